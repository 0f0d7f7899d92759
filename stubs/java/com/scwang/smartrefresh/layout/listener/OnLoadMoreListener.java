/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh; no fitting version is served):
 * written from the app's callers, only what they use.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(SmartRefreshLayout refreshLayout);
}
