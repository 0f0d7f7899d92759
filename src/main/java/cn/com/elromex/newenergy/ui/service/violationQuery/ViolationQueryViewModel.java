/*
 * Drives a violation-lookup screen: on creation it fetches a province and city catalogue, fills
 * parallel name and code lists for pickers and preselects a default province, city, plate letter
 * and vehicle type. The view reacts to the boolean flags in UIChangeObservable, which click
 * commands flip and which initData flips once the catalogue is ready. Each query method builds a
 * plate string from the current abbreviation, the letter and the typed number, then sends it with
 * the current city and vehicle type codes. A result code of "200" opens ViolationListActivity with
 * the parcelled result; any other code is shown as a toast.
 */
package cn.com.elromex.newenergy.ui.service.violationQuery;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.ui.service.violationQuery.entity.Province;
import cn.com.elromex.newenergy.ui.service.violationQuery.entity.ProvinceResult;
import cn.com.elromex.newenergy.ui.service.violationQuery.entity.QueryModel;
import cn.com.elromex.newenergy.ui.service.violationQuery.entity.ViolationCityModel;
import cn.com.elromex.newenergy.ui.service.violationQuery.entity.ViolationProvinceModel;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import java.util.ArrayList;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ViolationQueryViewModel extends ToolbarViewModel {

    /**
     * Holds every non-empty province returned by the catalogue, in the fixed order
     * spinner_province_setting adds them; provinceName and provinceCode are filled in step with
     * it, so index i in each refers to the same province.
     */
    public ObservableField<ArrayList<ProvinceResult>> provinceList = new ObservableField<>();//所有对象集合
    public ObservableField<ArrayList<String>> provinceName = new ObservableField<>();//省份
    public ObservableField<ArrayList<String>> provinceCode = new ObservableField<>();//省编码

    /**
     * Filled from the first province only by defaultCity; cityName and cityCode share indexes.
     */
    public ObservableField<ArrayList<String>> cityName = new ObservableField<>();//城市
    public ObservableField<ArrayList<String>> cityCode = new ObservableField<>();//城市编码
    /**
     * initData adds a single entry here: the abbreviation of the first province's first city.
     */
    public ObservableField<ArrayList<String>> abbr = new ObservableField<>();//车牌简称编码
    public ObservableField<ArrayList<String>> zm = new ObservableField<>();//字母
    /**
     * Parallel to vehicleTypeCode: the label at index i pairs with the code at the same index.
     */
    public ObservableField<ArrayList<String>> vehicleType = new ObservableField<>();//车辆类型
    public ObservableField<ArrayList<String>> vehicleTypeCode = new ObservableField<>();//车辆类型编码
    public ObservableField<ArrayList<String>> sfjc = new ObservableField<>();//中文简称

    public ObservableField<ViolationCityModel> violationCityModel = new ObservableField<>();
    public ObservableField<String> currentProvinceName = new ObservableField<>();//当前省份名称
    public ObservableField<String> currentProvinceCode = new ObservableField<>();//当前省份编码
    public ObservableField<String> currentCityName = new ObservableField<>();//当前城市
    public ObservableField<String> currentCityCode = new ObservableField<>();//当前城市编码
    public ObservableField<String> currentAbbr = new ObservableField<>();//当前缩写
    public ObservableField<String> currentZm = new ObservableField<>();//字母
    public ObservableField<String> currentVehicleType = new ObservableField<>();//当前车辆类型
    public ObservableField<String> currentVehicleTypeCode = new ObservableField<>();//当前车辆类型编码
    /**
     * Both indexes are reset to 0 by defaultCity, which matches the first province and its first
     * city.
     */
    public ObservableInt indexProvince = new ObservableInt(0);
    public ObservableInt indexCity = new ObservableInt(0);
    /**
     * The view observes these flags to open pickers, run a query or reveal the form.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Flips rather than sets the flag, because an ObservableBoolean only notifies when its value
     * changes; setting true twice would leave a second click unseen.
     */
    public BindingCommand onClickProvince = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.onClickProvince.set(!uc.onClickProvince.get());
        }
    });

    public BindingCommand onClickCity = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.onClickCity.set(!uc.onClickCity.get());
        }
    });

    public BindingCommand onClickZm = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.onClickZm.set(!uc.onClickZm.get());
        }
    });


    public BindingCommand onClickSfjc = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.onClickSfjc.set(!uc.onClickSfjc.get());
        }
    });

    public BindingCommand onClickVehicleType = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.onClickVehicleType.set(!uc.onClickVehicleType.get());
        }
    });

    /**
     * Only signals the view; the view is expected to read the inputs and pick one of the query
     * methods below.
     */
    public BindingCommand query = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.onClickQuery.set(!uc.onClickQuery.get());
        }
    });

    /**
     * Each field is a toggle whose new value carries no meaning; only the change event matters.
     */
    public class UIChangeObservable {
        public ObservableBoolean onClickProvince = new ObservableBoolean(false);
        public ObservableBoolean onClickCity = new ObservableBoolean(false);
        public ObservableBoolean onClickSfjc = new ObservableBoolean(false);
        public ObservableBoolean onClickZm = new ObservableBoolean(false);
        public ObservableBoolean onClickVehicleType = new ObservableBoolean(false);
        public ObservableBoolean onClickQuery = new ObservableBoolean(false);
        public ObservableBoolean isShow = new ObservableBoolean(false);
    }

    public ViolationQueryViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * The lists must be set to empty lists before citys runs, since the success path calls add on
     * each of them and would fail on an unset field.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText("违章查询");

        provinceList.set(new ArrayList<>());
        provinceName.set(new ArrayList<>());
        provinceCode.set(new ArrayList<>());
        cityName.set(new ArrayList<>());
        cityCode.set(new ArrayList<>());
        abbr.set(new ArrayList<>());
        sfjc.set(new ArrayList<>());
        zm.set(new ArrayList<>());
        vehicleType.set(new ArrayList<>());
        vehicleTypeCode.set(new ArrayList<>());

        citys();


    }

    /**
     * Shows a loading dialog on subscribe; the stream is bound to the lifecycle so the result is
     * dropped once the view goes away.
     */
    public void citys() {
        //请求网络
        RetrofitClient.getInstance().create(ApiService.class)
                .citys("YOUR_API_KEY")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    showDialog();
                })
                .subscribe(this::citysSuccess, t -> citysFailed((ResponseThrowable) t));
    }

    /**
     * Nothing is filled when the code is not "200" or the result is empty, so the pickers stay
     * empty and isShow is not flipped.
     */
    private void citysSuccess(ViolationProvinceModel model) {
        dismissDialog();
        if (model.getResultcode().equals("200")) {
            if (EmptyUtils.isNotEmpty(model.getResult())) {
                spinner_province_setting(model.getResult());
            }

        }
    }

    /**
     * Also used as the failure handler for every query method, so any request error ends the same
     * way: the dialog closes and the message is toasted.
     */
    private void citysFailed(ResponseThrowable throwable) {
        dismissDialog();
        ToastUtils.showShort(throwable.message);
    }


    /**
     * Adds provinces in this fixed order and skips empty ones, so the province at index 0, which
     * becomes the default, is the first non-empty one in this sequence.
     */
    private void spinner_province_setting(Province result) {

        addProvinceList(result.getBJ());
        addProvinceList(result.getSH());
        addProvinceList(result.getGD());
        addProvinceList(result.getSC());
        addProvinceList(result.getFB());
        addProvinceList(result.getHAN());
        addProvinceList(result.getZJ());
        addProvinceList(result.getFJ());
        addProvinceList(result.getJL());
        addProvinceList(result.getXJ());
        addProvinceList(result.getLN());
        addProvinceList(result.getSD());
        addProvinceList(result.getHN());

        addProvinceList(result.getJS());
        addProvinceList(result.getHUN());
        addProvinceList(result.getSX());
        addProvinceList(result.getQH());
        addProvinceList(result.getAH());
        addProvinceList(result.getGZ());
        addProvinceList(result.getXZ());
        addProvinceList(result.getNMG());
        addProvinceList(result.getCQ());
        addProvinceList(result.getJX());
        addProvinceList(result.getTJ());
        addProvinceList(result.getGX());


        initData();
        dismissDialog();
    }

    /**
     * Fills every picker list and sets the default selections, then flips isShow so the view knows
     * the data is ready.
     */
    private void initData() {
        /**初始化省份**/
        for (int i = 0; i < provinceList.get().size(); i++) {
            provinceName.get().add(provinceList.get().get(i).getProvince());
            provinceCode.get().add(provinceList.get().get(i).getProvince_code());
            // Only at i == 0 is an abbreviation added, taken from the first province's first city,
            // which matches currentAbbr set in defaultCity.
            if (i == 0) abbr.get().add(provinceList.get().get(i).getCitys().get(i).getAbbr());
        }

        /**初始化城市**/
        defaultCity();

        /**初始化字母**/
        String[] zmS = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        // Plate letters A to Z; the default is "A", index 0.
        for (int i = 0; i < zmS.length; i++) {
            zm.get().add(zmS[i]);
        }
        currentZm.set(zm.get().get(0));

        /**初始化中国简称**/
        String[] sfjcString = new String[]{"京", "津", "渝", "沪", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼"};
        // Fixed list of province short names, filled independently of the server catalogue.
        for (int i = 0; i < sfjcString.length; i++) {
            sfjc.get().add(sfjcString[i]);
        }

        /***添加车辆类型**/
        vehicleType.get().add("大型车");
        vehicleType.get().add("小型车");
        vehicleType.get().add("新能源-大型汽车");
        vehicleType.get().add("教练车");
        vehicleType.get().add("新能源-小型汽车");


        // Codes are added in the same order as the labels above, so "大型车" pairs with "01" and
        // "新能源-小型汽车" with "52".
        vehicleTypeCode.get().add("01");
        vehicleTypeCode.get().add("02");
        vehicleTypeCode.get().add("51");
        vehicleTypeCode.get().add("16");
        vehicleTypeCode.get().add("52");

        // Defaults to the last entry: with five entries, index 4 gives "新能源-小型汽车" and code "52".
        currentVehicleType.set(vehicleType.get().get(vehicleType.get().size() - 1));
        currentVehicleTypeCode.set(vehicleTypeCode.get().get(vehicleTypeCode.get().size() - 1));

        // Flipping rather than setting true means a second call would notify again with the
        // opposite value.
        uc.isShow.set(!uc.isShow.get());
    }

    /**
     * 默认选中第一个省份的第一个城市
     **/
    private void defaultCity() {
        // Needs provinceList to hold at least one province whose city list is non-empty, since
        // every lookup below reads index 0.
        indexProvince.set(0);
        indexCity.set(0);

        currentProvinceName.set(provinceList.get().get(0).getProvince());
        currentProvinceCode.set(provinceList.get().get(0).getProvince_code());

        currentCityName.set(provinceList.get().get(0).getCitys().get(0).getCity_name());
        currentCityCode.set(provinceList.get().get(0).getCitys().get(0).getCity_code());
        currentAbbr.set(provinceList.get().get(0).getCitys().get(0).getAbbr());
        // Keeps the whole first-city object alongside the separate name, code and abbreviation
        // fields set above.
        violationCityModel.set(provinceList.get().get(0).getCitys().get(0));

        /**初始化市**/
        for (int i = 0; i < provinceList.get().get(0).getCitys().size(); i++) {
            cityName.get().add(provinceList.get().get(0).getCitys().get(i).getCity_name());
            cityCode.get().add(provinceList.get().get(0).getCitys().get(i).getCity_code());
        }
    }

    /**
     * Empty or missing provinces are dropped here, so provinceList only holds entries that can be
     * shown.
     */
    private void addProvinceList(ProvinceResult result) {
        if (EmptyUtils.isNotEmpty(result)) {
            provinceList.get().add(result);
        }

    }


    /**
     * The plate sent is currentAbbr + currentZm + carNo; with abbreviation "X", letter "B" and
     * carNo "1234" the request carries "XB1234". City and vehicle type come from the current
     * selections, so defaults apply if the user changed nothing.
     */
    public void queryWithEngineAndClassNo(String carNo, String engineNo, String classNo) {
        RetrofitClient.getInstance().create(ApiService.class)
                .violationQueryWithEngineAndClassNo(currentCityCode.get(), currentAbbr.get() + currentZm.get() + carNo, currentVehicleTypeCode.get(), engineNo, classNo, "YOUR_API_KEY")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    showDialog();
                })
                .subscribe(this::querySuccess, t -> citysFailed((ResponseThrowable) t));
    }

    /**
     * Same request shape as queryWithEngineAndClassNo, with the engine number and without the
     * class number.
     */
    public void queryWithEngineNo(String carNo, String engineNo) {
        RetrofitClient.getInstance().create(ApiService.class)
                .violationQueryWithEngineNo(currentCityCode.get(), currentAbbr.get() + currentZm.get() + carNo, currentVehicleTypeCode.get(), engineNo, "YOUR_API_KEY")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    showDialog();
                })
                .subscribe(this::querySuccess, t -> citysFailed((ResponseThrowable) t));
    }


    /**
     * Same request shape, sending the class number and not the engine number.
     */
    public void queryWithClassNo(String carNo, String classNo) {
        RetrofitClient.getInstance().create(ApiService.class)
                .violationQueryWithClassNo(currentCityCode.get(), currentAbbr.get() + currentZm.get() + carNo, currentVehicleTypeCode.get(), classNo, "YOUR_API_KEY")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    showDialog();
                })
                .subscribe(this::querySuccess, t -> citysFailed((ResponseThrowable) t));
    }


    /**
     * Sends only the city, the assembled plate and the vehicle type code.
     */
    public void queryWithPlateOnly(String carNo) {
        RetrofitClient.getInstance().create(ApiService.class)
                .violationQueryWithPlateOnly(currentCityCode.get(), currentAbbr.get() + currentZm.get() + carNo, currentVehicleTypeCode.get(), "YOUR_API_KEY")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    showDialog();
                })
                .subscribe(this::querySuccess, t -> citysFailed((ResponseThrowable) t));
    }

    /**
     * Uses "200".equals, so a missing result code takes the else branch and toasts the reason
     * instead of opening the list.
     */
    private void querySuccess(QueryModel model) {
        dismissDialog();
        if ("200".equals(model.getResultcode())) {
            Bundle bundle = new Bundle();
            // The whole QueryModel is passed under the key "model", so ViolationListActivity must
            // read the same key.
            bundle.putParcelable("model", model);
            startActivity(ViolationListActivity.class, bundle);
        } else {
            ToastUtils.showLong(model.getReason());
        }

    }

}
