/*
 * Shows a list of strings as plain text rows and draws the checked row in the accent colour, the
 * others in text_3. A caller moves the highlight with setCheckItem, which redraws the list, and
 * getView picks each row's colour by comparing its position with the stored one.
 */
package cn.com.elromex.newenergy.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.com.elromex.newenergy.R;

/**
 * The choices of a drop-down menu, one per row; the checked one is shown in the accent colour.
 */
public class ListDropDownAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;
    /**
     * Starts at 0, so the first row is highlighted before any call to setCheckItem; a position
     * outside the list highlights no row.
     */
    private int checkItemPosition = 0;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused rows are cast to TextView, so this adapter must only get back rows it built
        // itself; the 12dp padding becomes 24 pixels at a display density of 2.
        TextView text = (TextView) convertView;
        if (text == null) {
            text = new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            text.setPadding(padding, padding, padding, padding);
            text.setGravity(Gravity.CENTER_VERTICAL);
        }
        text.setText(list.get(position));
        text.setTextColor(ContextCompat.getColor(context, position == checkItemPosition ? R.color.colorAccent : R.color.text_3));
        return text;
    }
}
