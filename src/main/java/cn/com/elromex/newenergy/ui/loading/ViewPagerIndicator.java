/*
 * Draws a centred horizontal row of dot ImageViews for a pager, one per page, with the selected
 * dot drawn wider and in a different drawable. setLength sets the dot count and draws the row.
 * Each setSelected call clears the row and redraws it.
 */
package cn.com.elromex.newenergy.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.elromex.newenergy.R;

public class ViewPagerIndicator extends LinearLayout {
    /**
     * Number of dots drawn. Zero draws nothing and makes setSelected fall back to index 0.
     */
    private int sum = 0;
    private int selected = 0;
    private int selected_id = R.drawable.icon_dot_over;
    /**
     * Both drawable ids stay in effect for later draws until the three-argument setSelected
     * replaces them.
     */
    private int unselected_id = R.drawable.icon_dot;
    private Context context;

    public ViewPagerIndicator(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void init() {
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 初始化长度
     *
     * @param sum
     */
    public void setLength(int sum) {
        this.sum = sum;
        this.selected = 0;
        draw();
    }


    /**
     * 设置当前选中第几个
     *
     * @param selected
     */
    public void setSelected(int selected) {
        this.removeAllViews();
        // The index wraps modulo the count: with sum 3, passing 4 selects index 1. The zero check
        // avoids an ArithmeticException from modulo by zero.
        this.selected = (this.sum == 0) ? 0 : selected % this.sum;
        draw();
    }

    /**
     * 设置当前选中第几个
     *
     * @param selected    当前选中
     * @param selected_id
     * @param un_selcted
     */
    public void setSelected(int selected, int selected_id, int un_selcted) {
        this.removeAllViews();
        // The new drawables are kept in the fields, so later two-argument setSelected calls go on
        // using them.
        this.selected_id = selected_id;
        this.unselected_id = un_selcted;
        this.selected = (this.sum == 0) ? 0 : selected % this.sum;
        draw();
    }


    /**
     * 绘制，
     */
    public void draw() {
        // draw only adds views. Callers that redraw must clear the old dots first, as both
        // setSelected overloads do.
        for (int i = 0; i < sum; i++) {
            ImageView item = new ImageView(context);
            item.setPadding(10, 0, 10, 0);
            if (i == selected) {
                // The selected dot is 70 by 40 pixels and the others are 40 by 40, with 10 pixels
                // of side padding each.
                item.setLayoutParams(new LayoutParams(70,40));
                item.setImageDrawable(getResources().getDrawable(selected_id));
            } else {
                item.setLayoutParams(new LayoutParams(40,40));
                item.setImageDrawable(getResources().getDrawable(unselected_id));
            }
            this.addView(item);
        }
    }


    /**
     * 得到两个圆点的距离
     *
     * @return
     */
    public float getDistance() {
        // Needs at least two drawn dots and a completed layout, since it subtracts the x positions
        // of the first two children.
        return this.getChildAt(1).getX() - this.getChildAt(0).getX();
    }

    /**
     * 获得当前选择项
     *
     * @return
     */
    public int getSelected() {
        return this.selected;
    }

    /**
     * 获取总长度
     *
     * @return
     */
    public int getSum() {
        return this.sum;
    }
}
