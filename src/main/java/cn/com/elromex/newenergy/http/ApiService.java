/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method's annotations give the
 * verb, the path and the query, body or multipart parts, and its return type picks the mode, Call
 * for login, photo upload and WXPay, Observable for the rest, which sends nothing until
 * subscribed. Relative paths are resolved against the Retrofit base URL; the violation and city
 * lookups and WXPay give absolute URLs, which replace it. Several endpoints are declared more than
 * once with different parameter sets, such as filterAppPortalInfo, getVehicleList and the
 * relieveVehicle path, so callers pick the overload matching the filters or identifier they hold.
 */
package cn.com.elromex.newenergy.http;

import cn.com.elromex.newenergy.base.BaseEntity;
import cn.com.elromex.newenergy.entity.ChargeEquipmentEntity;
import cn.com.elromex.newenergy.entity.ChargingStation;
import cn.com.elromex.newenergy.entity.ChargingStationDetail;
import cn.com.elromex.newenergy.entity.ChargingStationLocationEntity;
import cn.com.elromex.newenergy.entity.LoginEntity;
import cn.com.elromex.newenergy.entity.OperatorsEntity;
import cn.com.elromex.newenergy.entity.TrackListEntity;
import cn.com.elromex.newenergy.entity.TripListEntity;
import cn.com.elromex.newenergy.entity.VehicleListEntity;
import cn.com.elromex.newenergy.entity.VehiclesRealTimeEntity;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail.BalanceListEntity;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp.AliPlayEntity;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp.GetOrderResultEntity;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp.PlaceOrderEntity;
import cn.com.elromex.newenergy.ui.me.myAccount.myInfo.UploadImgEntity;
import cn.com.elromex.newenergy.ui.me.myOrder.OrderListEntity;
import cn.com.elromex.newenergy.ui.scanning.charging.ChargingEntity;
import cn.com.elromex.newenergy.ui.scanning.chargingPileDetail.StartChargingEntity;
import cn.com.elromex.newenergy.ui.scanning.generatedBills.BillEntity;
import cn.com.elromex.newenergy.ui.service.violationQuery.entity.QueryModel;
import cn.com.elromex.newenergy.ui.service.violationQuery.entity.ViolationProvinceModel;
import cn.com.elromex.newenergy.utils.AppUpdata.VersionEntity;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * @desc：api
 */
public interface ApiService {

    /**
     * 登录
     */
    @GET("appUser/login")
    Call<LoginEntity> login(@Query("phoneNo") String userName,
                            @Query("passWord") String password);


    /**
     * 免登录
     */
    @GET("appUser/loginByToken")
    Observable<LoginEntity> loginByToken();

    /**
     * 获取key
     */
    @GET("business/getORCode")
    Observable<JsonObject> getORCode(@Query("orCode") String or);

    /**
     * 查询充电站详情
     *
     * @param stationcode
     */
    @GET("internalApp/queryChargeStationDetail")
    Observable<ChargingStationDetail> queryChargeStationDetail(@Query("stationId") String stationcode);


    /**
     * 首页充电站筛选查询接口（外接app）
     */
    @GET("internalApp/filterAppPortalInfo")
    Observable<ChargingStation> filterAppPortalInfo(@Query("longitude") String longitude,
                                                    @Query("latitude") String latitude,
                                                    @Query("nearbyDistance") String nearbyDistance,
                                                    @Query("parkFee") String parkFee,
                                                    @Query("openAllDay") String openAllDay,
                                                    @Query("operatorId") String operatorId,
                                                    @Query("payment") String payment,
                                                    @Query("powerStartValue") String powerStartValue,
                                                    @Query("powerEndValue") String powerEndValue,
                                                    @Query("haveFree") String haveFree,
                                                    @Query("equipmentType") String equipmentType,
                                                    @Query("dinstanceRange") String dinstanceRange,
                                                    @Query("pageNo") String pageNo,
                                                    @Query("pageSize") String pageSize);

    /**
     * 首页充电站筛选查询接口（外接app）
     */
    @GET("internalApp/filterAppPortalInfo")
    Observable<ChargingStation> filterAppPortalInfo(@Query("longitude") String longitude,
                                                    @Query("latitude") String latitude,
                                                    @Query("nearbyDistance") String nearbyDistance,
                                                    @Query("parkFee") String parkFee,
                                                    @Query("openAllDay") String openAllDay,
                                                    @Query("operatorId") String operatorId,
                                                    @Query("payment") String payment,
                                                    @Query("powerStartValue") String powerStartValue,
                                                    @Query("powerEndValue") String powerEndValue);


    /**
     * 充电枪查询
     *
     * @param stationcode 充电站ID
     */
    @GET("internalApp/querychargeEquipmentDetail")
    Observable<ChargeEquipmentEntity> querychargeEquipmentDetail(@Query("stationId") String stationcode);

    /**
     * 查询所有运营商
     */
    @GET("appUserVehicle/selectAllOperators")
    Observable<OperatorsEntity> selectAllOperators();



    /**
     * 车辆实时状态
     */
    @GET("appUserVehicle/workingStatus")
    Observable<VehiclesRealTimeEntity> workingStatus(@Query("vin") String vin);

    /**
     * 获取车列表
     */
    @GET("appUserVehicle/selectVehicleByUserId")
    Observable<VehicleListEntity> getVehicleList();

    /**
     * 获取车列表(分页)
     */
    @GET("appUserVehicle/selectVehicleByUserId")
    Observable<VehicleListEntity> getVehicleList(@Query("pageIndex") int pageIndex,
                                                 @Query("offset") int offset);

    /**
     * 添加车
     *
     * @param vin
     */
    @GET("appUserVehicle/userAddVehicle")
    Observable<BaseEntity> addVehicle(@Query("vin") String vin);

    /**
     * 删除车
     */
    @GET("appUserVehicle/relieveVehicle")
    Observable<BaseEntity> deleteVehicle();

    /**
     * 删除车
     */
    @GET("appUserVehicle/relieveVehicle")
    Observable<BaseEntity> deleteVehicleByAppUserVehicleId(@Query("appUserVehicleId") String appUserVehicleId);

    /**
     * 删除车
     */
    @GET("appUserVehicle/relieveVehicle")
    Observable<BaseEntity> deleteVehicleByVin(@Query("vin") String vin);

    /**
     * 实时获取充电状态
     *
     * @param orcode
     */
    @GET("business/appGetChargingStatusOnTime")
    Observable<ChargingEntity> getChargingStatusOnTime(@Query("orCode") String orcode,
                                                       @Query("json") String json);

    /**
     * 开始充电（开始按钮）
     *
     * @param orcode
     * @param operatorId
     */
    @GET("business/startCharging")
    Observable<StartChargingEntity> startCharging(@Query("orCode") String orcode,
                                                  @Query("operatorId") String operatorId,
                                                  @Query("connectId") String connectId);

    /**
     * 停止充电获取消息根据electricPileSecretKey (App获取消息)
     *
     * @param orcode
     * @param json
     */
    @GET("business/getStopChargingResult")
    Observable<BaseEntity> getStopChargingResult(@Query("orCode") String orcode,
                                                 @Query("json") String json);

    /**
     * 开始充电获取消息根据electricPileSecretKey (App获取消息：卡充模式)
     */
    @GET("business/getStartChargingResult")
    Observable<BaseEntity> getStartChargingResult(@Query("orCode") String orcode,
                                                  @Query("json") String json);


    /**
     * 根据electric_pile_secret_key查询(订单,支付宝显示）
     *
     * @param json
     */
    @GET("business/queryResultOrder")
    Observable<BillEntity> queryResultOrder(@Query("json") String json);


    /**
     * 发送手机号码获取验证码
     *
     * @param phoneNo
     */
    @GET("appUser/productCode")
    Observable<BaseEntity> getCode(@Query("phoneNo") String phoneNo);

    /**
     * 验证验证码是否正确
     *
     * @param phoneNo
     * @param verificationCode
     */
    @GET("appUser/judgeLoginCode")
    Observable<LoginEntity> confirmCode(@Query("phoneNo") String phoneNo,
                                        @Query("verificationCode") String verificationCode);

    /**
     * 注册用户
     */
    @POST("appUser/addAppUser")
    Observable<BaseEntity> addAppUser(@Body RequestBody requestBody);

    /**
     * 支付宝充值
     *
     * @param money
     */
    @GET("transaction/aliPlay")
    Observable<AliPlayEntity> aliPlay(@Query("money") int money);

    /**
     * 获取支付宝订单支付结果
     *
     * @param outTradeNo
     * @param money
     */
    @GET("transaction/getAlipayOrderResult")
    Observable<AliPlayEntity> getAlipayResult(@Query("tradeNo") String tradeNo,
                                              @Query("outTradeNo") String outTradeNo,
                                              @Query("money") int money);

    /**
     * 获取个人订单列表
     *
     * @param requestBody
     */
    @POST("appOrder/fetchAppOrder")
    Observable<OrderListEntity> getOrderList(@Body RequestBody requestBody);

    /**
     * 获取微信充值流水号
     */
    @POST("https://api.mch.weixin.qq.com/pay/unifiedorder")
    Call<String> WXPay();

    /**
     * 充值下单
     *
     * @param money
     */
    @GET("transaction/investMoney")
    Observable<PlaceOrderEntity> placeOrder(@Query("money") int money);

    /**
     * 获取微信订单支付结果
     *
     * @param outTradeNo
     * @param money
     */
    @GET("transaction/getOrderResult")
    Observable<GetOrderResultEntity> getOrderResult(@Query("outTradeNo") String outTradeNo,
                                                    @Query("money") int money);

    /**
     * 上传照片
     *
     * @param requestBody
     */
    @Multipart
    @POST("uploadFile/singleImageUpload")
    Call<UploadImgEntity> upImg(@Part MultipartBody.Part requestBody);

    /**
     * 修改个人信息
     *
     * @param requestBody
     */
    @POST("appUser/updateById")
    Observable<BaseEntity> changeUserInfo(@Body RequestBody requestBody);


    /**
     * 违章查询
     */
    @GET("http://v.juhe.cn/wz/query")
    Observable<QueryModel> violationQueryWithEngineAndClassNo(@Query("city") String city,
                                           @Query("hphm") String hphm,
                                           @Query("hpzl") String hpzl,
                                           @Query("engineno") String engineno,
                                           @Query("classno") String classno,
                                           @Query("key") String key);

    /**
     * 违章查询
     */
    @GET("http://v.juhe.cn/wz/query")
    Observable<QueryModel> violationQueryWithEngineNo(@Query("city") String city,
                                           @Query("hphm") String hphm,
                                           @Query("hpzl") String hpzl,
                                           @Query("engineno") String engineno,
                                           @Query("key") String key);

    /**
     * 违章查询
     */
    @GET("http://v.juhe.cn/wz/query")
    Observable<QueryModel> violationQueryWithClassNo(@Query("city") String city,
                                           @Query("hphm") String hphm,
                                           @Query("hpzl") String hpzl,
                                           @Query("classno") String classno,
                                           @Query("key") String key);

    /**
     * 违章查询
     */
    @GET("http://v.juhe.cn/wz/query")
    Observable<QueryModel> violationQueryWithPlateOnly(@Query("city") String city,
                                           @Query("hphm") String hphm,
                                           @Query("hpzl") String hpzl,
                                           @Query("key") String key);

    /**
     * 获取省信息
     */
    @GET("http://v.juhe.cn/wz/citys")
    Observable<ViolationProvinceModel> citys(@Query("key") String key);

    /**
     * 版本升级
     */
    @GET("appVersion/remind")
    Observable<VersionEntity> appVersion(@Query("appType") int appType, @Query("versionNum") int versionNum);

    /**
     * Fetches a user record by the userId query parameter and reuses LoginEntity as its response
     * type, so the result is read through the same token and appUserBean fields as the login,
     * loginByToken and confirmCode responses. As with every Observable method here, the request is
     * only sent once the caller subscribes.
     */
    @GET("appUser/getNewUserBean")
    Observable<LoginEntity> getNewUserBean(@Query("userId") String userId);

    /**
     * 历程查询
     */
    @GET("appUserVehicle/querySimpleTripByVin")
    Observable<TripListEntity> trip(@Query("vin") String vin,
                                    @Query("startTime") String startTime,
                                    @Query("endTime") String endTime,
                                    @Query("pageIndex") int pageIndex,
                                    @Query("pageSize") int pageSize);

    /**
     * 获取轨迹
     *
     * @param vin
     * @param startTime
     * @param endTime
     */
    @GET("appUserVehicle/selectVehicleTrack")
    Observable<TrackListEntity> trajectory(@Query("vin") String vin,
                                           @Query("startTime") String startTime,
                                           @Query("endTime") String endTime);

    /**
     * 获取附近充电站
     */
    @GET("internalApp/queryDistanceNearbyStation")
    Observable<ChargingStationLocationEntity> queryDistanceNearbyStation(@Query("longitude") String longitude,
                                                                         @Query("latitude") String latitude,
                                                                         @Query("distance") String distance);

    /**
     * 获取消费记录
     *
     * @param requestBody
     */
    @POST("appUserMoneyLog/fetchAppUserMoneyLog")
    Observable<BalanceListEntity> getMoneyDetailList(@Body RequestBody requestBody);

    /**
     * 停止充电
     *
     * @param orcode
     * @param json
     */
    @GET("business/stopCharging")
    Observable<BaseEntity> stopCharging(@Query("orCode") String orcode,
                                        @Query("json") String json);
}
