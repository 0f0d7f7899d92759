package cn.com.elromex.newenergy.view.dialog;

/**
 * What the list picker reports: its two buttons, a picked or long-pressed row, and cancelling.
 */
public interface PickDialogListener {
    void onLeftBtnClick();

    void onRightBtnClick();

    void onListItemClick(int position, String name);

    void onListItemLongClick(int position, String name);

    void onCancel();
}
