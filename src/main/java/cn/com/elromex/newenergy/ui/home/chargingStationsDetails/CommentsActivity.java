/*
 * Opens the comments screen: the layout and view model do the work, and this activity only binds
 * them and sets the title "评论".
 */
package cn.com.elromex.newenergy.ui.home.chargingStationsDetails;

import android.os.Bundle;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityCommentsBinding;
import cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails.CommentsViewModel;
import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * A station's comments and ratings.
 */
public class CommentsActivity extends BaseActivity<ActivityCommentsBinding, CommentsViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_comments;
    }

    @Override
    public int initVariableId() {
        // Data-binding variable id that the base class binds the view model to.
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("评论");
    }
}
