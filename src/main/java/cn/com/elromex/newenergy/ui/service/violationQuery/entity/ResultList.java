/*
 * One violation record, parcelled as eight strings: the constructor reads them in the order
 * writeToParcel writes them, date, area, act, fen, money, handled, archiveno, wzcity.
 */
package cn.com.elromex.newenergy.ui.service.violationQuery.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One traffic violation: when, where, what, the fine and points, whether it was handled ("1") or
 * not ("0"), and the decision number.
 */
public class ResultList implements Parcelable {
    private String date;
    private String area;
    private String act;
    /**
     * Kept as strings as received; nothing here parses or checks them as numbers.
     */
    private String fen;
    private String money;
    private String handled;
    private String archiveno;
    private String wzcity;

    public String getDate() {
        return date;
    }

    public String getArea() {
        return area;
    }

    public String getAct() {
        return act;
    }

    public String getFen() {
        return fen;
    }

    public String getMoney() {
        return money;
    }

    public String getHandled() {
        return handled;
    }

    public String getArchiveno() {
        return archiveno;
    }

    public String getWzcity() {
        return wzcity;
    }

    /**
     * Fields come back purely by position, so adding, removing or reordering one means changing
     * this constructor and writeToParcel together, or later values land in the wrong fields.
     */
    protected ResultList(Parcel in) {
        date = in.readString();
        area = in.readString();
        act = in.readString();
        fen = in.readString();
        money = in.readString();
        handled = in.readString();
        archiveno = in.readString();
        wzcity = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(area);
        dest.writeString(act);
        dest.writeString(fen);
        dest.writeString(money);
        dest.writeString(handled);
        dest.writeString(archiveno);
        dest.writeString(wzcity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by createTypedArrayList in QueryModel.Result to rebuild each list entry.
     */
    public static final Creator<ResultList> CREATOR = new Creator<ResultList>() {
        @Override
        public ResultList createFromParcel(Parcel in) {
            return new ResultList(in);
        }

        @Override
        public ResultList[] newArray(int size) {
            return new ResultList[size];
        }
    };
}
