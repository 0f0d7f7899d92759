/*
 * Paging happens only from code: touch never moves the pager, and jumps by index skip the scroll
 * animation.
 */
package cn.com.elromex.newenergy.view.viewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that swipes never change: pages change only through setCurrentItem.
 */
public class NoSlidingViewPager extends ViewPager {

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Not intercepting leaves every touch to the current page's children, and onTouchEvent
     * declines them too, so a swipe never pages.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Only this overload drops the animation; a caller using setCurrentItem(item, true) still gets
     * a smooth scroll.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
