/*
 * A plain holder of ProvinceResult values, one slot per region code, followed by a group of
 * historical-plate slots and two slots with an _NER suffix. Every slot starts null and changes
 * only through its own setter. No method reads or writes more than one field, so the slots share
 * no state and need no call order. Callers must null-check each getter, because a slot that was
 * never set stays null.
 */
package cn.com.elromex.newenergy.ui.service.violationQuery.entity;

/**
 * No constructor is declared, so the implicit no-argument one leaves all 33 slots null until their
 * setters are called.
 */
public class Province {
    private ProvinceResult BJ; //北京市
    private ProvinceResult SH; //上海市
    private ProvinceResult GD; //广东省
    private ProvinceResult SC; //四川省
    /**
     * FB carries no region note, unlike its neighbours; like the others it is reached only through
     * getFB and setFB.
     */
    private ProvinceResult FB;
    /**
     * HAN and HN further down are separate slots with different regions per their notes, so
     * passing a result to the wrong one of the two setters files it under the wrong region with no
     * error.
     */
    private ProvinceResult HAN; //河南省
    private ProvinceResult ZJ; //浙江省
    private ProvinceResult FJ; //福建省
    private ProvinceResult JL; //吉林省
    private ProvinceResult XJ; //新疆
    private ProvinceResult LN; //辽宁省
    private ProvinceResult SD; //山东省
    private ProvinceResult HN; //海南省
    private ProvinceResult JS; //江苏省
    /**
     * HUN is a third slot next to HAN and HN and is stored independently of both.
     */
    private ProvinceResult HUN; //湖南省
    private ProvinceResult SX; //山西省
    private ProvinceResult QH; //青海省
    private ProvinceResult AH; //安徽省
    private ProvinceResult GZ; //贵州省
    private ProvinceResult XZ; //西藏
    private ProvinceResult NMG; //内蒙古
    private ProvinceResult CQ; //重庆市
    private ProvinceResult JX; //江西省
    private ProvinceResult TJ; //天津市
    private ProvinceResult GX; //广西

    //历史车辆
    private ProvinceResult SD_LISHI; //历史山东车牌
    private ProvinceResult AH_LISHI; //历史安徽车牌
    private ProvinceResult GD_LISHI; //历史广东车牌
    private ProvinceResult FJ_LISHI; //历史福建车牌
    private ProvinceResult SH_LISHI; //历史上海车牌
    private ProvinceResult JX_LISHI; //历史江西车牌
    /**
     * JL_NER and SC_NER have no LISHI suffix and are independent of JL and SC, so setting one
     * never changes the other.
     */
    private ProvinceResult JL_NER;
    private ProvinceResult SC_NER;

    public ProvinceResult getBJ() {
        return BJ;
    }

    /**
     * The parameter is named bj while the field is BJ; the assignment still lands on the field
     * through this.BJ.
     */
    public void setBJ(ProvinceResult bj) {
        this.BJ = bj;
    }

    public ProvinceResult getSH() {
        return SH;
    }

    public void setSH(ProvinceResult sh) {
        this.SH = sh;
    }

    public ProvinceResult getGD() {
        return GD;
    }

    /**
     * From here on each parameter has exactly the field's name, so the this. qualifier is what
     * makes the value reach the field; without it the parameter would be assigned to itself and
     * the field would stay null.
     */
    public void setGD(ProvinceResult GD) {
        this.GD = GD;
    }

    public ProvinceResult getSC() {
        return SC;
    }

    public void setSC(ProvinceResult SC) {
        this.SC = SC;
    }

    public ProvinceResult getFB() {
        return FB;
    }

    public void setFB(ProvinceResult FB) {
        this.FB = FB;
    }

    public ProvinceResult getHAN() {
        return HAN;
    }

    public void setHAN(ProvinceResult HAN) {
        this.HAN = HAN;
    }

    public ProvinceResult getZJ() {
        return ZJ;
    }

    public void setZJ(ProvinceResult ZJ) {
        this.ZJ = ZJ;
    }

    public ProvinceResult getFJ() {
        return FJ;
    }

    public void setFJ(ProvinceResult FJ) {
        this.FJ = FJ;
    }

    public ProvinceResult getJL() {
        return JL;
    }

    public void setJL(ProvinceResult JL) {
        this.JL = JL;
    }

    public ProvinceResult getXJ() {
        return XJ;
    }

    public void setXJ(ProvinceResult XJ) {
        this.XJ = XJ;
    }

    public ProvinceResult getLN() {
        return LN;
    }

    public void setLN(ProvinceResult LN) {
        this.LN = LN;
    }

    public ProvinceResult getSD() {
        return SD;
    }

    public void setSD(ProvinceResult SD) {
        this.SD = SD;
    }

    public ProvinceResult getHN() {
        return HN;
    }

    public void setHN(ProvinceResult HN) {
        this.HN = HN;
    }

    public ProvinceResult getJS() {
        return JS;
    }

    public void setJS(ProvinceResult JS) {
        this.JS = JS;
    }

    public ProvinceResult getHUN() {
        return HUN;
    }

    public void setHUN(ProvinceResult HUN) {
        this.HUN = HUN;
    }

    public ProvinceResult getSX() {
        return SX;
    }

    public void setSX(ProvinceResult SX) {
        this.SX = SX;
    }

    public ProvinceResult getQH() {
        return QH;
    }

    public void setQH(ProvinceResult QH) {
        this.QH = QH;
    }

    public ProvinceResult getAH() {
        return AH;
    }

    public void setAH(ProvinceResult AH) {
        this.AH = AH;
    }

    public ProvinceResult getGZ() {
        return GZ;
    }

    public void setGZ(ProvinceResult GZ) {
        this.GZ = GZ;
    }

    public ProvinceResult getXZ() {
        return XZ;
    }

    public void setXZ(ProvinceResult XZ) {
        this.XZ = XZ;
    }

    public ProvinceResult getNMG() {
        return NMG;
    }

    public void setNMG(ProvinceResult NMG) {
        this.NMG = NMG;
    }

    public ProvinceResult getCQ() {
        return CQ;
    }

    public void setCQ(ProvinceResult CQ) {
        this.CQ = CQ;
    }

    public ProvinceResult getJX() {
        return JX;
    }

    public void setJX(ProvinceResult JX) {
        this.JX = JX;
    }

    public ProvinceResult getTJ() {
        return TJ;
    }

    public void setTJ(ProvinceResult TJ) {
        this.TJ = TJ;
    }

    public ProvinceResult getGX() {
        return GX;
    }

    public void setGX(ProvinceResult GX) {
        this.GX = GX;
    }

    /**
     * The underscore names of these accessors mirror their fields exactly, so a renamed field
     * needs its getter and setter renamed alongside it to keep the pair matched.
     */
    public ProvinceResult getSD_LISHI() {
        return SD_LISHI;
    }

    public void setSD_LISHI(ProvinceResult SD_LISHI) {
        this.SD_LISHI = SD_LISHI;
    }

    public ProvinceResult getAH_LISHI() {
        return AH_LISHI;
    }

    public void setAH_LISHI(ProvinceResult AH_LISHI) {
        this.AH_LISHI = AH_LISHI;
    }

    public ProvinceResult getGD_LISHI() {
        return GD_LISHI;
    }

    public void setGD_LISHI(ProvinceResult GD_LISHI) {
        this.GD_LISHI = GD_LISHI;
    }

    public ProvinceResult getFJ_LISHI() {
        return FJ_LISHI;
    }

    public void setFJ_LISHI(ProvinceResult FJ_LISHI) {
        this.FJ_LISHI = FJ_LISHI;
    }

    public ProvinceResult getSH_LISHI() {
        return SH_LISHI;
    }

    public void setSH_LISHI(ProvinceResult SH_LISHI) {
        this.SH_LISHI = SH_LISHI;
    }

    public ProvinceResult getJX_LISHI() {
        return JX_LISHI;
    }

    public void setJX_LISHI(ProvinceResult JX_LISHI) {
        this.JX_LISHI = JX_LISHI;
    }

    public ProvinceResult getJL_NER() {
        return JL_NER;
    }

    public void setJL_NER(ProvinceResult JL_NER) {
        this.JL_NER = JL_NER;
    }

    public ProvinceResult getSC_NER() {
        return SC_NER;
    }

    public void setSC_NER(ProvinceResult SC_NER) {
        this.SC_NER = SC_NER;
    }
}
