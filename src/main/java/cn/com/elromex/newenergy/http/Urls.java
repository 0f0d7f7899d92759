/*
 * Holds the server endpoint strings for the app's HTTP calls. Interface fields are implicitly
 * public static final, so each entry is a compile-time constant that any class can read. Most
 * entries are relative paths with no leading slash, meant to go after BASE_URL. A few entries are
 * complete addresses of their own and must not be prefixed.
 */
package cn.com.elromex.newenergy.http;

public interface Urls {

    /**
     * The trailing slash is what separates the base from each relative path. For example, BASE_URL
     * followed by "appUser/login" gives ".../APP/appUser/login", so removing it here or adding a
     * leading slash to a path breaks every joined URL.
     */
    String BASE_URL = "http://platform.example/APP/";

    String APP_VERSION = "appVersion/remind";

    String add_app_user = "appUser/addAppUser";

    String product_code = "appUser/productCode";

    String judge_code = "appUser/judgeLoginCode";

    String login = "appUser/login";

    String login_by_token = "appUser/loginByToken";

    String trajectory = "appUserVehicle/selectVehicleTrack";

    String trip = "appUserVehicle/querySimpleTripByVin";

    /**
     * This entry names a page rather than an appUser or business action, but it still sits under
     * the same base.
     */
    String user_agreement = "serverCenter.html";

    String CHANGE_USER_INFO = "appUser/updateById";

    String QUERY_RESULT_ORDER = "business/queryResultOrder";

    String GET_START_CHARGING_RESULT = "business/getStartChargingResult";

    String GET_NEW_USER_BEAN = "appUser/getNewUserBean";

    String GET_CHARGING_STATUS_ON_TIME = "business/appGetChargingStatusOnTime";

    String GET_MONEY_DETAIL_LIST = "appUserMoneyLog/fetchAppUserMoneyLog";

    String get_vehicle_list = "appUserVehicle/selectVehicleByUserId";

    String working_status = "appUserVehicle/workingStatus";

    String delete_vehicle = "appUserVehicle/relieveVehicle";

    String INVEST_MONEY = "transaction/investMoney";

    String GET_ORDER_RESULT = "transaction/getOrderResult";

    String GET_ALIPAY_ORDER_RESULT = "transaction/getAlipayOrderResult";

    String GET_OR_CODE = "business/getORCode";

    String START_CHARGING = "business/startCharging";

    String STOP_CHARGING = "business/stopCharging";

    String GET_STOP_CHARGING_RESULT = "business/getStopChargingResult";

    String GET_ORDER_LIST = "appOrder/fetchAppOrder";

    String queryChargeStationDetail = "internalApp/queryChargeStationDetail";

    String querychargeEquipmentDetail = "internalApp/querychargeEquipmentDetail";

    String selectAllOperators = "appUserVehicle/selectAllOperators";

    String filterAppPortalInfo = "internalApp/filterAppPortalInfo";

    String add_vehicle = "appUserVehicle/userAddVehicle";

    String queryDistanceNearbyStation = "internalApp/queryDistanceNearbyStation";

    String SINGLE_FILE_UPLOAD = "uploadFile/singleImageUpload";

    String ALI_PLAY = "transaction/aliPlay";

    /**
     * This is an absolute address on a different host, unlike the relative entries above.
     */
    String WX_TOTAL_ORDER = "https://api.mch.weixin.qq.com/pay/unifiedorder";

    /**
     * This is absolute as well, so it must not be joined to BASE_URL.
     */
    String DF_MALL_URL = "http://www.mall.example/index.htm";

    /**
     * Both violation entries are absolute addresses on another host and are used as given.
     */
    String VIOLATION_QUERY = "http://v.juhe.cn/wz/query";
    String VIOLATION_PROVINCE = "http://v.juhe.cn/wz/citys";


}
