/*
 * Community tab screen that only returns its layout and its binding variable id to the
 * BaseFragment it extends.
 */
package cn.com.elromex.newenergy.ui.community;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.FragmentCommunityBinding;
import cn.com.elromex.newenergy.viewmodel.community.CommuntyViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class CommunityFragment extends BaseFragment<FragmentCommunityBinding, CommuntyViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_community;
    }

    @Override
    public int initVariableId() {
        // Returns the same binding variable id as the home screens in this document, so changing
        // it here alone would break the match with them.
        return 2;
    }
}
