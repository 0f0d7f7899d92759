/*
 * Runs a vehicle lookup form: five pickers (province, city, province abbreviation, letter, vehicle
 * type) open a list dialog whose choice is written into the view model's observable fields, and a
 * query button validates the typed text and calls one of four view model query methods. Picking a
 * province or city replaces violationCityModel, whose flags decide through setView whether the
 * engine number and frame number fields are shown and what their hints say. The view model's
 * parallel lists (names, codes, province list) and the province and city indexes are the state
 * shared between the dialog handlers, setView and query.
 */
package cn.com.elromex.newenergy.ui.service.violationQuery;

import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityViolationQueryBinding;
import cn.com.elromex.newenergy.ui.service.violationQuery.entity.ViolationCityModel;
import cn.com.elromex.newenergy.view.dialog.PickDialog;
import cn.com.elromex.newenergy.view.dialog.PickDialogListener;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ViolationQueryActivity extends BaseActivity<ActivityViolationQueryBinding, ViolationQueryViewModel> {

    /**
     * Holds the most recently created dialog; each showPickDialog call replaces it with a new one.
     */
    PickDialog pickDialog;

    @Override
    public void initData() {
        super.initData();
        // Sends a MobclickAgent analytics event once the data setup of the base class has run.
        MobclickAgent.onEvent(this,"to_violation_query");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each uc field is used only as a click signal: the callback runs on any change and
        // ignores the value. The title passed in is later matched by exact string in
        // onListItemClick, so a title changed here must also be changed there.
        viewModel.uc.onClickProvince.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //开启弹窗
                showPickDialog("选择省份",viewModel.provinceName.get());
            }
        });

        viewModel.uc.onClickCity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //开启弹窗
                showPickDialog("选择城市",viewModel.cityName.get());
            }
        });

        viewModel.uc.onClickSfjc.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //开启弹窗
                showPickDialog("选择省份简称",viewModel.sfjc.get());
            }
        });

        viewModel.uc.onClickZm.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //开启弹窗
                showPickDialog("选择字母",viewModel.zm.get());
            }
        });

        viewModel.uc.onClickVehicleType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //开启弹窗
                showPickDialog("选择汽车类型",viewModel.vehicleType.get());
            }
        });

        viewModel.uc.onClickQuery.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                query();
            }
        });

        // Fires on every change of isShow, in either direction, so toggling the flag is enough to
        // rerun setView; the city branch of the dialog depends on this.
        viewModel.uc.isShow.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //监听视图显示状况
                setView();
            }
        });
    }

    /**
     * Needs a non-null violationCityModel, since get() is dereferenced directly and a null would
     * throw a NullPointerException.
     */
    private void setView() {
        String engine = viewModel.violationCityModel.get().getEngine();
        String engineno = viewModel.violationCityModel.get().getEngineno();
        String classa = viewModel.violationCityModel.get().getClassa();
        String classno = viewModel.violationCityModel.get().getClassno();

        // "1" shows the field and "0" hides it. A count of "0" asks for the whole number, and any
        // other count is put into the hint, so an engineno of "6" asks for the last 6 digits. Any
        // other engine value, null included, only shows an error toast and leaves visibility as it
        // was.
        if ("1".equals(engine)) {
            binding.etEngineno.setVisibility(View.VISIBLE);
            if ("0".equals(engineno)){
                binding.etEngineno.setHint("请输入全部发动机号");
            }else {
                binding.etEngineno.setHint("请输入发动机号后"+engineno+"位");
            }
        }else if ("0".equals(engine)) {
            binding.etEngineno.setVisibility(View.GONE);
        }else {
            ToastUtils.showShort("接口错误");
        }

        // Same rules as the engine block, applied to the frame number flags classa and classno.
        if ("1".equals(classa)) {
            binding.etClassno.setVisibility(View.VISIBLE);
            if ("0".equals(classno)){
                binding.etClassno.setHint("请输入全部车架号");
            }else {
                binding.etClassno.setHint("请输入车架号后"+classno+"位");
            }
        }else if ("0".equals(classa)) {
            binding.etClassno.setVisibility(View.GONE);
        }else {
            ToastUtils.showShort("接口错误");
        }
    }

    /**
     * The position passed back indexes into data, so data must be the same list the branch reads
     * from, and it must line up index by index with the parallel code and model lists. The left,
     * right, long-click and cancel events are ignored.
     */
    public void showPickDialog(final String title, ArrayList<String> data) {
        pickDialog = new PickDialog(this,title, new PickDialogListener() {
            @Override
            public void onLeftBtnClick() {
            }

            @Override
            public void onRightBtnClick() {
            }

            @Override
            public void onListItemClick(int position, String name) {
                // The order matters here: indexProvince is set first because the model lookup
                // below reads it, and the city lists are rebuilt before indexCity is reset. A
                // province with no cities throws at get(0) here and in setCity.
                if (title.equals("选择省份")){
                    viewModel.indexProvince.set(position);
                    viewModel.currentProvinceName.set(viewModel.provinceName.get().get(position));
                    viewModel.currentProvinceCode.set(viewModel.provinceCode.get().get(position));
                    viewModel.currentAbbr.set(viewModel.provinceList.get().get(position).getCitys().get(0).getAbbr());
                    setCity(viewModel.provinceList.get().get(position).getCitys());
                    // the new province starts at its first city
                    viewModel.indexCity.set(0);
                    viewModel.violationCityModel.set(viewModel.provinceList.get().get(viewModel.indexProvince.get()).getCitys().get(viewModel.indexCity.get()));

                    // Calls setView directly, whereas the city branch toggles isShow and lets the
                    // registered callback call setView.
                    setView();
                } else if (title.equals("选择城市")){
                    viewModel.currentCityName.set(viewModel.cityName.get().get(position));
                    viewModel.currentCityCode.set(viewModel.cityCode.get().get(position));
                    viewModel.indexCity.set(position);
                    viewModel.violationCityModel.set(viewModel.provinceList.get().get(viewModel.indexProvince.get()).getCitys().get(viewModel.indexCity.get()));

                    // Flips isShow rather than setting it to true, so that a second city pick
                    // still counts as a change and triggers setView.
                    viewModel.uc.isShow.set(!viewModel.uc.isShow.get());
                } else if (title.equals("选择省份简称")){
                    // The abbreviation, letter and vehicle type pickers only store the chosen
                    // value and do not touch the field visibility.
                    viewModel.currentAbbr.set(viewModel.sfjc.get().get(position));
                } else if (title.equals("选择字母")){
                    viewModel.currentZm.set(viewModel.zm.get().get(position));
                } else if (title.equals("选择汽车类型")){
                    viewModel.currentVehicleType.set(viewModel.vehicleType.get().get(position));
                    viewModel.currentVehicleTypeCode.set(viewModel.vehicleTypeCode.get().get(position));
                }

            }

            @Override
            public void onListItemLongClick(int position, String name) {
            }

            @Override
            public void onCancel() {

            }
        });
        pickDialog.show();
        pickDialog.initListViewData(data);
    }

    /**
     * Selects the first city, then empties and refills both lists in place and in the same order,
     * so cityName and cityCode stay aligned by index with citys.
     */
    private void setCity(List<ViolationCityModel> citys) {
        viewModel.currentCityName.set(citys.get(0).getCity_name());
        viewModel.currentCityCode.set(citys.get(0).getCity_code());
        viewModel.cityName.get().clear();
        viewModel.cityCode.get().clear();
        for (int i = 0; i < citys.size(); i++) {
            viewModel.cityName.get().add(citys.get(i).getCity_name());
            viewModel.cityCode.get().add(citys.get(i).getCity_code());
        }
    }

    /**
     * Validation stops at the first failure: the plate first, then the engine field, then the
     * frame field. Whether a field is required depends only on its visibility, so text left in a
     * hidden field is never sent.
     */
    private void query() {
        if (binding.etLpn.getText().toString().isEmpty()){
            ToastUtils.showShort("请输入车牌号后5位！");
            return;
        }

        boolean engine = false;
        if (binding.etEngineno.getVisibility() == View.VISIBLE) {
            if (binding.etEngineno.getText().toString().isEmpty()){
                ToastUtils.showShort("请输入发动机号！");
                // Puts back the length hint taken from the current city model alongside the toast,
                // using the same rule as setView.
                if ("0".equals(viewModel.violationCityModel.get().getEngineno())){
                    binding.etEngineno.setHint("请输入全部发动机号");
                }else {
                    binding.etEngineno.setHint("请输入发动机号后"+viewModel.violationCityModel.get().getEngineno()+"位");
                }
                return;
            }
            // Set only when the field is both visible and non-empty, since the empty case has
            // already returned.
            engine = true;
        }

        boolean classno = false;
        if (binding.etClassno.getVisibility() == View.VISIBLE) {
            if (binding.etClassno.getText().toString().isEmpty()){
                ToastUtils.showShort("请输入车架号！");
                if ("0".equals(viewModel.violationCityModel.get().getClassno())){
                    binding.etClassno.setHint("请输入全部车架号");
                }else {
                    binding.etClassno.setHint("请输入车架号后"+viewModel.violationCityModel.get().getClassno()+"位");
                }
                return;
            }
            classno = true;
        }

        // Each combination of shown fields has its own call.
        if (engine&&classno){
            viewModel.queryWithEngineAndClassNo(
                    binding.etLpn.getText().toString(), binding.etEngineno.getText().toString(),binding.etClassno.getText().toString());
        }else if (engine&&!classno){
            // For example, a visible engine field with a hidden frame field reaches this branch
            // and sends the plate and engine texts only.
            viewModel.queryWithEngineNo(
                    binding.etLpn.getText().toString(), binding.etEngineno.getText().toString());
        }else if (!engine&&classno){
            viewModel.queryWithClassNo(
                    binding.etLpn.getText().toString(),binding.etClassno.getText().toString());
        }else {
            viewModel.queryWithPlateOnly(
                    binding.etLpn.getText().toString());
        }


    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_violation_query;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
