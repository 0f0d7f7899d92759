/*
 * Shows the violation query result passed in as the Parcelable extra "model". Each record in the
 * result's list becomes a group header (date, handled flag, and the plate from hphm) with one
 * child row holding the whole record. With no records it only shows a toast and sets no adapter.
 * initParam must run before initData, because initData dereferences queryModel.
 */
package cn.com.elromex.newenergy.ui.service.violationQuery;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityViolationListBinding;
import cn.com.elromex.newenergy.ui.service.violationQuery.entity.QueryModel;
import cn.com.elromex.newenergy.ui.service.violationQuery.entity.ResultList;
import cn.com.elromex.newenergy.ui.service.violationQuery.entity.ViolationGroup;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 违章详情
 */
public class ViolationListActivity extends BaseActivity<ActivityViolationListBinding, ViolationListViewModel> {
    ViolationEListViewAdapter mAdapter;
    private QueryModel queryModel;
    private ArrayList<ViolationGroup> groups = null;
    private ArrayList<ArrayList<ResultList>> childs = null;
    private ArrayList<ResultList> items = null;

    @Override
    public void initParam() {
        super.initParam();
        // If the extra is absent, queryModel is null and initData throws a NullPointerException at
        // its first use.
        queryModel=getIntent().getParcelableExtra("model");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_violation_list;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        groups = new ArrayList();
        childs = new ArrayList();
        if (queryModel.getResult().getLists().isEmpty()) {
            ToastUtils.showLong("暂无违法记录，请继续保持");
        } else {
            for (int i = 0; i < queryModel.getResult().getLists().size(); i++) {
                groups.add(new ViolationGroup(queryModel.getResult().getLists().get(i).getDate(),
                        queryModel.getResult().getLists().get(i).getHandled(), queryModel.getResult().getHphm()));
                // A new list for each record gives every group exactly one child, so three records
                // give three groups of one child each.
                items = new ArrayList<ResultList>();
                items.add(queryModel.getResult().getLists().get(i));
                childs.add(items);
            }
            mAdapter = new ViolationEListViewAdapter(this, groups, childs);
            binding.elvViolation.setAdapter(mAdapter);

/*子项的点击事件*/
            binding.elvViolation.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Returning true marks the tap as handled, and nothing else is done with it.
                    return true;
                }
            });
        }

    }
}
