/*
 * Third and last intro page of the first-start pager. Unlike the first two pages, it extends the
 * mvvmhabit BaseFragment, so it gets a data-bound layout with a LoadingLastViewModel instead of a
 * plain inflated view.
 */
package cn.com.elromex.newenergy.ui.loading;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.FragmentLoadingLastBinding;
import cn.com.elromex.newenergy.viewmodel.loading.LoadingLastViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class LoadingLastFragment extends BaseFragment<FragmentLoadingLastBinding,LoadingLastViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_loading_last;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
