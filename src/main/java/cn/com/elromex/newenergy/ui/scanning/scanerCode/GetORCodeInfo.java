/*
 * Holds the server reply for a scanned code; ScanerCodeViewModel builds it with Gson when the
 * reply's code is 1 and passes only the Serializable nested object to the detail screen in a
 * Bundle.
 */
package cn.com.elromex.newenergy.ui.scanning.scanerCode;

import cn.com.elromex.newenergy.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class GetORCodeInfo extends BaseEntity implements Serializable {
    public GetORCodeInfoObject object;

    public static class GetORCodeInfoObject implements Serializable {
        public String EquipBizSeq;//设备标识
        public String ConnectorID;//枪号
        public String stationName;//站点名
        public String OperatorId;//运营商ID
        public String OperatorName;//运营商名
        public String power;//功率kw

        public int SuccStat;
        public int FailReason;//失败原因 SuccStat== 0为必填项，其它为空
        public int SumPeriod;//消费计数
        public List<PolicyInfos> PolicyInfos;
    }
}
