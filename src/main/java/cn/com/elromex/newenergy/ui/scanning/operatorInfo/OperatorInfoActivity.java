/*
 * Lists the charging operators passed in as an OpertorInfoEntity under the "data" extra. Entries
 * whose lignet is "1" are moved toward the front, and the list is then handed to
 * OperatorInfoAdapter. The RecyclerView is set up so that it does not scroll by itself.
 */
package cn.com.elromex.newenergy.ui.scanning.operatorInfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.AcOperatorInfoBinding;
import cn.com.elromex.newenergy.ui.scanning.scanerCode.OpertorInfoEntity;
import cn.com.elromex.newenergy.utils.EmptyUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class OperatorInfoActivity extends BaseActivity<AcOperatorInfoBinding, OperatorInfoViewModel> {

    private OperatorInfoAdapter mAdapter;
    private List<OpertorInfoEntity.OpertorInfo> mDatas;

    @Override
    public void initParam() {
        super.initParam();
        Bundle extras = getIntent().getExtras();
        // The extra must be present and must hold an OpertorInfoEntity. Its object list is used
        // directly and reordered in place.
        mDatas = ((OpertorInfoEntity) extras.getSerializable("data")).object;
    }

    @Override
    public void initData() {
        super.initData();

        initAdapter();
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // Lists with fewer than two items are left as they are, and lignet must be non-null. The
        // loop starts at 1 and moves each match to index 0. This shifts earlier entries right but
        // leaves later ones at their indexes, so none is skipped. Matches end up in reverse order:
        // [A, B1, C1] becomes [B1, A, C1], then [C1, B1, A].
        if (EmptyUtils.isNotEmpty(mDatas) && mDatas.size()>1){
            for (int i=1;i<mDatas.size();i++){
                if (mDatas.get(i).lignet.equals("1")){
                    OpertorInfoEntity.OpertorInfo opertorInfo = mDatas.get(i);
                    mDatas.remove(i);
                    mDatas.add(0,opertorInfo);
                }
            }
        }

        mAdapter = new OperatorInfoAdapter(this, mDatas);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager in effect reports that it cannot scroll vertically, so the list does
        // not scroll on its own.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setFocusable(false);
        mAdapter.openLoadAnimation(4);
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.ac_operator_info;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
