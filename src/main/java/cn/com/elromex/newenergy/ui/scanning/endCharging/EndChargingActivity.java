/*
 * Shows a finished charging order passed in as the "data" extra. The order bean goes to the view
 * model, the actual duration in hours is formatted as hour, minute and second text, and the cost
 * segments fill a RecyclerView that does not scroll by itself. initViewObservable listens to the
 * view model's isShow flag to switch the arrow icon and show or hide that list. An analytics event
 * is sent once the data is set up.
 */
package cn.com.elromex.newenergy.ui.scanning.endCharging;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.AcEndChargingBinding;
import cn.com.elromex.newenergy.ui.scanning.generatedBills.AppOrderDetailBean;
import cn.com.elromex.newenergy.ui.scanning.generatedBills.BillEntity;

import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Random;

import me.goldze.mvvmhabit.base.BaseActivity;

public class EndChargingActivity extends BaseActivity<AcEndChargingBinding, EndChargingViewModel> {

    /**
     * Set in initParam from the intent and read by initData.
     */
    private BillEntity.BillInfoEntity mData;
    private ChargingCostDetailAdapter mAdapter;
    private List<AppOrderDetailBean> mDatas;

    @Override
    public void initParam() {
        super.initParam();
        mData = (BillEntity.BillInfoEntity) getIntent().getExtras().getSerializable("data");
    }

    @Override
    public void initData() {
        super.initData();
        // Gives the view model a reference to this activity.
        viewModel.activity = this;
        viewModel.appOrderBean.set(mData.appOrderBean);
        // actualTime is in hours: split into whole hours, minutes and seconds
        double dd = Double.valueOf(mData.appOrderBean.actualTime);
        // byteValue truncates to the whole hour and holds it in a byte, so the hour part must stay
        // within 0 to 127.
        byte b = Double.valueOf(mData.appOrderBean.actualTime).byteValue();
        // For actualTime "2.25": b = 2, yu = 15.0, fen = 15, miao = 0, giving "2时15分".
        double yu = (dd - b)*60;
        int fen = (int) yu;
        int miao = (int) ((yu - fen) * 60);
        StringBuilder sb = new StringBuilder();
        if(b > 0){
            sb.append(b + "时");
        }
        if(fen > 0){
            sb.append(fen + "分");
        }
        if(miao > 0){
            sb.append(miao + "秒");
        }
        // When every part is zero the text becomes "0秒", so the displayed time is never empty.
        if(b == 0 && fen == 0 && miao == 0){
            sb.append("0秒");
        }
        viewModel.time.set(sb.toString());
        // nextInt(80) gives 0 to 79, so the seal is rotated between -10 and 69 degrees.
        binding.ivSeal.setRotation(new Random().nextInt(80) - 10);
        mDatas = mData.appOrderDetailBean;
        initAdapter();

        // Reports the "to_order_detail" event to Umeng analytics.
        MobclickAgent.onEvent(this,"to_order_detail");

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Runs each time isShow changes. True shows icon_on and the list; false shows icon_under
        // and uses GONE so the list takes no space.
        viewModel.uc.isShow.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if(viewModel.uc.isShow.get()){
                    binding.ivDownUpward.setImageResource(R.drawable.icon_on);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }else{
                    binding.ivDownUpward.setImageResource(R.drawable.icon_under);
                    binding.recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initAdapter() {
        mAdapter = new ChargingCostDetailAdapter(this,mDatas);
        // Vertical scrolling and nested scrolling are both turned off, so the list never scrolls
        // by itself.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Tells RecyclerView that adapter changes do not change its own size.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setFocusable(false);
        mAdapter.openLoadAnimation(4);
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.ac_end_charging;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
