package cn.com.elromex.newenergy.adapter;

import android.content.Context;

import java.util.List;

/**
 * The same single-choice list as ListDropDownAdapter, used by the distance and filter tabs.
 */
public class GirdDropDownAdapter extends ListDropDownAdapter {

    public GirdDropDownAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
