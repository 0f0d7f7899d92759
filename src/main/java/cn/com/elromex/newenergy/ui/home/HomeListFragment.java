/*
 * Shows the home screen's charging-station list and keeps the search filters for it. A drop-down
 * menu has three tabs (distance, sort order, and a screening panel) whose choices are stored as
 * string fields. Every query to the ViewModel sends all of those fields together with the
 * longitude and latitude saved in SPUtils. Distance and sort choices re-query at once. Screening
 * changes are only collected and are sent when the confirm button is pressed. ViewModel signals
 * trigger reloads and close the refresh or load-more indicators of the SmartRefreshLayout.
 */
package cn.com.elromex.newenergy.ui.home;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.adapter.GirdDropDownAdapter;
import cn.com.elromex.newenergy.adapter.ListDropDownAdapter;
import cn.com.elromex.newenergy.app.AppConstant;
import cn.com.elromex.newenergy.databinding.FragmentHomeListBinding;
import cn.com.elromex.newenergy.entity.ChargingStationInfo;
import cn.com.elromex.newenergy.view.DoubleSlideSeekBar;
import cn.com.elromex.newenergy.view.MyRadioGroup;
import cn.com.elromex.newenergy.viewmodel.home.HomeListViewModel;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Describe:  首页列表展示Fragment
 */

public class HomeListFragment extends BaseFragment<FragmentHomeListBinding, HomeListViewModel> {

    private List<ChargingStationInfo> mDatas = new ArrayList<>();
    /**
     * Current filter values, passed as strings in the exact order filterAppPortalInfo takes them;
     * the screening panel is filled from these same values and writes back into them.
     */
    private String nearbyDistance = "10",
            parkFee = "是",
            openAllDay = "1",
            operatorId = "395815801",
            payment = "线上",
            powerStartValue = "1",
            powerEndValue = "120",
            haveFree = "1",
            equipmentType = "1",
            dinstanceRange = "1";

    /**
     * Initial tab titles, in the same order as popupViews (distance, sorting, screening), so each
     * title sits over its own popup.
     */
    private String[] headers = {"10km", "距离升序", "筛选"};
    private List<View> popupViews = new ArrayList<>();

    /**
     * 距离数据
     */
    private String[] Distances = new String[]{"10km", "15km", "20km", "25km", "30km"};

    /**
     * 距离ListView
     */
    ListView distanceView;
    private GirdDropDownAdapter distanceAdapter;

    /**
     * 筛选View
     */
    View screeningView;
    private CheckBox cbHaveFree, cbParkFee, cbOpenAllDay;
    private RadioGroup rgDeviceType, rgPayment;
    private RadioButton rb1, rb2, rbFast, rbSlow, rbOnlinePayment, rbOtherPayment;
    private RadioButton rb3, rb4, rb5, rb6;
    private RadioButton rb7;
    private MyRadioGroup mrgOperator;
    private TextView tvReset, tvDetermine;
    private DoubleSlideSeekBar mDoubleslideWithrule;

    /**
     * 排序ListView
     */
    ListView sortingView;

    /**
     * Label of the current sort order, used to skip a re-query when the same entry is picked
     * again; it starts equal to sorting[0] to match dinstanceRange "1".
     */
    private String sortingText = "距离升序";
    private String[] sorting = new String[]{"距离升序", "距离降序"};
    private ListDropDownAdapter sortingAdapter;

    /**
     * 当前位置
     */
    private LatLng currentLatLng;
    private String currentAddress;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_list;
    }

    @Override
    public int initVariableId() {
        // 布局中绑定ViewModel的变量id
        return 2;
    }

    @Override
    public void initData() {
        // The first query runs with the default field values, before the popup views exist.
        super.initData();
        //加载数据
        viewModel.filterAppPortalInfo(SPUtils.getInstance().getString("current_longitude"),
                SPUtils.getInstance().getString("current_latitude"), nearbyDistance,parkFee,openAllDay,operatorId,payment,powerStartValue,powerEndValue,haveFree,equipmentType,dinstanceRange);

        initPopupViews();
        View contentView = new View(getActivity());
        // The drop-down menu takes a blank View as its content, so it only supplies the tabs and
        // popups; the list itself comes from the layout binding.
        binding.dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    /**
     * 初始化控件
     */
    private void initPopupViews() {
        // Order matters: views and adapters are created first, then put into popupViews, and only
        // then are listeners attached. Because of this, the setChecked calls made while the
        // screening panel is first filled do not reach any RadioGroup listener.
        initAdapter();
        addPopupView();
        initListener();

    }

    /**
     *  初始化控件适配器
     */
    private void initAdapter() {
        distanceView = new ListView(getActivity());
        sortingView = new ListView(getActivity());

        // Distances are shown as labels such as "15km"; the number sent to the query is cut out of
        // the label later, in the item-click listener.
        distanceAdapter = new GirdDropDownAdapter(getActivity(), Arrays.asList(Distances));
        distanceView.setDividerHeight(0);
        distanceView.setAdapter(distanceAdapter);

        sortingView.setDividerHeight(0);
        sortingAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(sorting));
        sortingView.setAdapter(sortingAdapter);

        initScreening();
    }

    /**
     *  初始化筛选框
     */
    private void initScreening() {
        initScreeningView();
        initScreeningData();

    }

    private void initScreeningView(){
        // Inflated with no parent because the drop-down menu adds this view to its own container.
        screeningView = getLayoutInflater().inflate(R.layout.layout_screening, null);
        cbHaveFree = screeningView.findViewById(R.id.cb_have_free);
        cbParkFee = screeningView.findViewById(R.id.cb_park_fee);
        cbOpenAllDay = screeningView.findViewById(R.id.cb_open_all_day);

        rgDeviceType = screeningView.findViewById(R.id.rg_device_type);
        rbFast= screeningView.findViewById(R.id.rb_fast);
        rbSlow= screeningView.findViewById(R.id.rb_slow);

        mrgOperator= screeningView.findViewById(R.id.mrg_operator);

        rb1= screeningView.findViewById(R.id.rb1);
        rb2= screeningView.findViewById(R.id.rb2);
        rb3= screeningView.findViewById(R.id.rb3);
        rb4= screeningView.findViewById(R.id.rb4);
        rb5= screeningView.findViewById(R.id.rb5);
        rb6= screeningView.findViewById(R.id.rb6);
        rb7= screeningView.findViewById(R.id.rb7);
        rgPayment= screeningView.findViewById(R.id.rg_payment);
        rbOnlinePayment= screeningView.findViewById(R.id.rb_online_payment);
        rbOtherPayment= screeningView.findViewById(R.id.rb_other_payment);
        tvReset = screeningView.findViewById(R.id.tv_reset);
        tvDetermine = screeningView.findViewById(R.id.tv_determine);
        mDoubleslideWithrule = screeningView.findViewById(R.id.seekBar);
    }
    /**
     *  初始化筛选框数据
     */
    private void initScreeningData() {
        // Copies the current field values onto the widgets. This runs at start-up and again after
        // reset. CheckBoxes have no listeners, so their state is only read back when confirm is
        // pressed.
        if(haveFree.equals("1")){
            cbHaveFree.setChecked(true);
        }else{cbHaveFree.setChecked(false);}
        if(parkFee.equals("是")){
            cbParkFee.setChecked(true);
        }else{cbParkFee.setChecked(false);}
        if(openAllDay.equals("1")){
            cbOpenAllDay.setChecked(true);
        }else{cbOpenAllDay.setChecked(false);}
        // Any equipmentType other than "1" selects slow, and any payment other than "线上" selects
        // the other-payment button.
        if(equipmentType.equals("1")){
            rbFast.setChecked(true);
        }else{
            rbSlow.setChecked(true);
        }

        if(payment.equals("线上")){
            rbOnlinePayment.setChecked(true);
        }else{
            rbOtherPayment.setChecked(true);
        }

        // Finds the index of operatorId in AppConstant.OperatorId and checks the radio button at
        // that index (rb1 for 0 through rb7 for 6). If the id is not in the array, no operator
        // button is checked.
        for (int i = 0; i < AppConstant.OperatorId.length; i++) {
            if(operatorId.equals(AppConstant.OperatorId[i])){
                if(i==0){
                    rb1.setChecked(true);
                }else if(i==1){
                    rb2.setChecked(true);
                }else if(i==2){
                    rb3.setChecked(true);
                }else if(i==3){
                    rb4.setChecked(true);
                }else if(i==4){
                    rb5.setChecked(true);
                }else if(i==5){
                    rb6.setChecked(true);
                }else if(i==6){
                    rb7.setChecked(true);
                }
                break;
            }
        }

    }
    /**
     * 把控件添加到列表中
     */
    private void addPopupView() {
        // The add order must match headers: distance tab, sort tab, screening tab.
        popupViews.add(distanceView);
        popupViews.add(sortingView);
        popupViews.add(screeningView);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Whenever the ViewModel flips isLoad, the list is queried again with the filters as they
        // stand now, including any distance or sort changed since start-up.
        viewModel.uc.isLoad.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //加载数据
                viewModel.filterAppPortalInfo(SPUtils.getInstance().getString("current_longitude"),
                        SPUtils.getInstance().getString("current_latitude"), nearbyDistance,parkFee,openAllDay,operatorId,payment,powerStartValue,powerEndValue,haveFree,equipmentType,dinstanceRange);
            }
        });
        //刷新
        viewModel.uc.finishRefreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Ends the pull-to-refresh animation once the ViewModel reports the refresh is
                // done.
                binding.smartRefreshLayout.finishRefresh();
            }
        });


        //加载完成
        viewModel.uc.finishLoadmore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Ends the load-more footer animation when the ViewModel reports paging is done.
                binding.smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    private void initListener() {
        distanceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The number is everything before "km". For example, picking "15km" gives "15".
                // isone is true when that matches the distance already in use.
                boolean isone = nearbyDistance.equals(Distances[i].substring(0,Distances[i].indexOf("km")));
                distanceAdapter.setCheckItem(i);
                // The tab title and checked row are updated and the menu is closed even when the
                // choice is unchanged; only the query is skipped.
                binding.dropDownMenu.setTabText(Distances[i]);

                binding.dropDownMenu.closeMenu();
                if(!isone){
                    nearbyDistance = Distances[i].substring(0,Distances[i].indexOf("km"));
                    viewModel.filterAppPortalInfo(SPUtils.getInstance().getString("current_longitude"),
                            SPUtils.getInstance().getString("current_latitude"), nearbyDistance,parkFee,openAllDay,operatorId,payment,powerStartValue,powerEndValue,haveFree,equipmentType,dinstanceRange);
                }

            }
        });
        sortingView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Compares labels rather than indexes, so tapping the sort order already in use
                // neither changes dinstanceRange nor re-queries.
                boolean isone = sortingText.equals(sorting[i]);
                sortingAdapter.setCheckItem(i);
                binding.dropDownMenu.setTabText(sorting[i]);
                binding.dropDownMenu.closeMenu();
                if (!isone){
                    sortingText = sorting[i];
                    // Maps the sort choice to dinstanceRange: index 0 ("距离升序") gives "1", and
                    // index 1 ("距离降序") gives "0".
                    if(sortingText.equals(sorting[0])){
                        dinstanceRange = "1";
                    }else{
                        dinstanceRange = "0";
                    }
                    viewModel.filterAppPortalInfo(SPUtils.getInstance().getString("current_longitude"),
                            SPUtils.getInstance().getString("current_latitude"), nearbyDistance,parkFee,openAllDay,operatorId,payment,powerStartValue,powerEndValue,haveFree,equipmentType,dinstanceRange);
                }

            }
        });
        // The screening RadioGroups only update their fields; nothing is queried until confirm is
        // pressed. If the checked id is none of the listed buttons, the field keeps its old value.
        rgDeviceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // For example, checking rb_slow sets equipmentType to "2". Checking rb_fast, which
                // reset does through initScreeningData, sets it back to "1".
                switch (i) {
                    case R.id.rb_fast:
                        equipmentType = "1";
                        break;
                    case R.id.rb_slow:
                        equipmentType = "2";
                        break;
                }
            }
        });

        rgPayment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_online_payment:
                        payment = "线上";

                        break;
                    case R.id.rb_other_payment:
                        payment = "其他";

                        break;
                }
            }
        });
        // Maps each button rb1 to rb7 to the operator id at the same index in
        // AppConstant.OperatorId, the reverse of the lookup in initScreeningData.
        mrgOperator.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb1:
                        operatorId = AppConstant.OperatorId[0];
                        break;
                    case R.id.rb2:
                        operatorId = AppConstant.OperatorId[1];
                        break;
                    case R.id.rb3:
                        operatorId = AppConstant.OperatorId[2];
                        break;
                    case R.id.rb4:
                        operatorId = AppConstant.OperatorId[3];
                        break;
                    case R.id.rb5:
                        operatorId = AppConstant.OperatorId[4];
                        break;
                    case R.id.rb6:
                        operatorId = AppConstant.OperatorId[5];
                        break;
                    case R.id.rb7:
                        operatorId = AppConstant.OperatorId[6];
                        break;
                }
            }
        });
        // Puts the screening fields back to their defaults and redraws the panel without sending a
        // query. Distance, sort order and nearbyDistance are left as they are. The redraw's
        // setChecked calls now reach the RadioGroup listeners, which write the same default values
        // again.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parkFee  = "是";
                openAllDay  = "1";
                // Uses the first entry of AppConstant.OperatorId as the default, so after reset
                // rb1 is the button checked.
                operatorId  = AppConstant.OperatorId[0];
                payment  = "线上";
                powerStartValue  = "1";
                powerEndValue  = "120";
                haveFree  = "1";
                equipmentType  = "1";
                initScreeningData();
            }
        });

        // Confirm applies the panel. The three CheckBox fields are read here because they have no
        // listeners of their own, while radio and seek-bar fields were already updated as the user
        // changed them.
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked box becomes "1" or "是", and an unchecked one becomes "0" or "否", the
                // same encodings initScreeningData reads back.
                haveFree = cbHaveFree.isChecked() ? "1" : "0";
                parkFee = cbParkFee.isChecked() ? "是" : "否";
                openAllDay = cbOpenAllDay.isChecked() ? "1" : "0";
                binding.dropDownMenu.closeMenu();
                // Sends one query carrying every current filter, including any distance and sort
                // choices made earlier.
                viewModel.filterAppPortalInfo(SPUtils.getInstance().getString("current_longitude"),
                        SPUtils.getInstance().getString("current_latitude"), nearbyDistance,parkFee,openAllDay,operatorId,payment,powerStartValue,powerEndValue,haveFree,equipmentType,dinstanceRange);
            }
        });

        mDoubleslideWithrule.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float left, float right) {
                // Rounds each slider end to a whole number with no decimals. For example, left
                // 37.6 and right 119.2 are stored as "38" and "119".
                powerStartValue = String.format("%.0f", left);
                powerEndValue = String.format("%.0f", right);
            }
        });
    }

}
