/*
 * Carries a violation query reply between screens: resultcode, reason and a nested Result with the
 * plate and its list of ResultList entries, all written to and read from a Parcel. In each class
 * the constructor must read fields in exactly the order writeToParcel writes them.
 */
package cn.com.elromex.newenergy.ui.service.violationQuery.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of a violation query: resultcode "200" with the plate and its violations, else the reason.
 * Parcelable, to reach the list screen.
 */
public class QueryModel implements Parcelable {
    private String resultcode;
    private String reason;
    /**
     * If null, writeParcelable records a null and readParcelable gives null back.
     */
    private Result result;

    public String getResultcode() {
        return resultcode;
    }

    public String getReason() {
        return reason;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Parcelable {
        private String hphm;
        private List<ResultList> lists;

        public String getHphm() {
            return hphm;
        }

        public List<ResultList> getLists() {
            return lists;
        }

        /**
         * Reads hphm then the list, the same order writeToParcel writes them.
         */
        protected Result(Parcel in) {
            hphm = in.readString();
            lists = in.createTypedArrayList(ResultList.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(hphm);
            // Writes the size, then each entry through its own writeToParcel; a null list is
            // written as size -1 and read back as null.
            dest.writeTypedList(lists);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    protected QueryModel(Parcel in) {
        resultcode = in.readString();
        reason = in.readString();
        // Result's class loader lets the Parcel find Result's CREATOR while reading.
        result = in.readParcelable(Result.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resultcode);
        dest.writeString(reason);
        // flags are passed on so the nested object is written in the same mode.
        dest.writeParcelable(result, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild a QueryModel, so it must stay public static
     * final and be named CREATOR.
     */
    public static final Creator<QueryModel> CREATOR = new Creator<QueryModel>() {
        @Override
        public QueryModel createFromParcel(Parcel in) {
            return new QueryModel(in);
        }

        @Override
        public QueryModel[] newArray(int size) {
            return new QueryModel[size];
        }
    };
}
