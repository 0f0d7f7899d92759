/*
 * Screen whose layout and view model are bound by the MVVM base activity; this class only supplies
 * the layout resource and the binding id, and its initData adds nothing to the base behavior.
 */
package cn.com.elromex.newenergy.ui.me.InviteFriends;

import android.os.Bundle;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityInviteFriendsBinding;
import cn.com.elromex.newenergy.viewmodel.me.InviteFriends.InviteFriendsViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

public class InviteFriendsActivity extends BaseActivity<ActivityInviteFriendsBinding, InviteFriendsViewModel> {
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_invite_friends;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
