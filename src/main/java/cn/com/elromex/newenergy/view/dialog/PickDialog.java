/*
 * Shows an AlertDialog with a title, a cancel button and a plain text list backed by one adapter.
 * initListViewData replaces the rows, and show opens the dialog. A tap closes the dialog and
 * reports the row; a long press reports the row but leaves the dialog open.
 */
package cn.com.elromex.newenergy.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * A titled list to pick one row from; picking closes it.
 */
public class PickDialog {
    private final AlertDialog dialog;
    private final ArrayAdapter<String> adapter;

    public PickDialog(Context context, String title, final PickDialogListener listener) {
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(list)
                .setNegativeButton("取消", (d, which) -> listener.onLeftBtnClick())
                .setOnCancelListener(d -> listener.onCancel())
                .create();
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissing first means the picker is already closed by the time the listener runs.
            dialog.dismiss();
            listener.onListItemClick(position, adapter.getItem(position));
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            listener.onListItemLongClick(position, adapter.getItem(position));
            // Returning true consumes the long press, so it is not also treated as a tap.
            return true;
        });
    }

    public void show() {
        dialog.show();
    }

    public void initListViewData(ArrayList<String> data) {
        adapter.clear();
        adapter.addAll(data);
    }
}
