/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh; no fitting version is served):
 * written from the app's callers, only what they use.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A container around a scrolling list. Pulling down while the list is at its top refreshes,
 * pulling up while it is at its end loads more; each fires its listener once until finished, and
 * no load starts during a refresh.
 */
public class SmartRefreshLayout extends FrameLayout {
    private final float pullDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        if (refreshing && listener != null) {
            listener.onRefresh(this);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Starts a refresh as if the user had pulled down; before a listener is set, it waits for one. */
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    private void loadMore() {
        if (!loading && !refreshing && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulled(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pulled(ev.getY() - downY);
            if (pull > 0) {
                autoRefresh();
            } else if (pull < 0) {
                loadMore();
            }
        }
        return true;
    }

    /** 1 for a pull down at the list's top, -1 for a pull up at its end, else 0. */
    private int pulled(float dy) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > pullDistance && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -pullDistance && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }
}
