/*
 * Installs both listeners on every call, and each one runs its command only when that command was
 * bound.
 */
package cn.com.elromex.newenergy.binding.SmartRefreshLayout;

import android.databinding.BindingAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Binds a view model's refresh and load-more commands to a SmartRefreshLayout.
 */
public class ViewAdapter {

    /**
     * requireAll is false, so either attribute may be left out of the layout; the missing command
     * then arrives as null and its gesture does nothing.
     */
    @BindingAdapter(value = {"onRefreshCommand", "onLoadMoreCommand"}, requireAll = false)
    public static void onRefreshLoadMore(SmartRefreshLayout layout, final BindingCommand onRefreshCommand, final BindingCommand onLoadMoreCommand) {
        layout.setOnRefreshListener(refreshLayout -> {
            if (onRefreshCommand != null) {
                onRefreshCommand.execute();
            }
        });
        layout.setOnLoadMoreListener(refreshLayout -> {
            if (onLoadMoreCommand != null) {
                onLoadMoreCommand.execute();
            }
        });
    }
}
