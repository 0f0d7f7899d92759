/*
 * Stand-in for the app's backend, part of stubs/server (see BackendServer): the in-memory store and
 * the rules behind each endpoint, written from the app's callers and seeded from data.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    /** Added to the wall clock; the server's time moves forward with it (tests use it). */
    public static volatile long clockOffset;
    static final double BATTERY_KWH = 60;
    static final int START_SOC = 30;

    private final JsonObject seed;
    private final Random random = new Random();
    private int serial;
    public final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new LinkedHashMap<>();
    private final Map<String, JsonObject> operators = new LinkedHashMap<>();
    private final Map<String, Station> stations = new LinkedHashMap<>();
    private final Map<String, Pile> piles = new LinkedHashMap<>();
    public final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final Map<String, TopUp> topUps = new LinkedHashMap<>();
    /** Issued SMS codes by phone number. */
    public final Map<String, String[]> smsCodes = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();

    public static class User {
        public String id, phoneNumber, passWord, name, userType, registTime, userPhoto;
        public BigDecimal money;
        public final Map<String, String> vehicles = new LinkedHashMap<>();
        public final List<JsonObject> moneyLog = new ArrayList<>();
    }

    static class Station {
        JsonObject data;
        final List<Pile> piles = new ArrayList<>();
    }

    static class Pile {
        JsonObject data;
        Station station;
        int status;
        Session session;
    }

    public static class Vehicle {
        public JsonObject data;
        final List<long[]> trips = new ArrayList<>();
        final List<JsonObject> tripData = new ArrayList<>();
    }

    /** A charging session and, once ended, its order. */
    public static class Session {
        public String seq, userId;
        Pile pile;
        public long startedAt, endedAt;
        public boolean stopRequested;
    }

    /** A top-up order. Nothing here can pay it: paid and tradeNo are set by whoever took the payment. */
    public static class TopUp {
        public String outTradeNo, userId, tradeNo;
        public int fen;
        public boolean paid, credited;
    }

    public Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("operators")) {
            operators.put(str(e, "id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("stations")) {
            Station s = new Station();
            s.data = e.getAsJsonObject();
            for (JsonElement p : s.data.getAsJsonArray("piles")) {
                Pile pile = new Pile();
                pile.data = p.getAsJsonObject();
                pile.station = s;
                pile.status = pile.data.get("status").getAsInt();
                s.piles.add(pile);
                piles.put(str(p, "connectorId"), pile);
            }
            stations.put(str(e, "id"), s);
        }
        long start = now();
        for (JsonElement e : seed.getAsJsonArray("vehicles")) {
            Vehicle v = new Vehicle();
            v.data = e.getAsJsonObject();
            for (JsonElement t : v.data.getAsJsonArray("trips")) {
                long from = start - t.getAsJsonObject().get("minutesAgo").getAsLong() * 60000;
                v.trips.add(new long[]{from, from + t.getAsJsonObject().get("minutes").getAsLong() * 60000});
                v.tripData.add(t.getAsJsonObject());
            }
            vehicles.put(str(e, "vin"), v);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = newUser(str(u, "phoneNumber"), str(u, "passWord"), str(u, "userType"));
            user.id = str(u, "id");
            user.name = str(u, "name");
            user.money = new BigDecimal(str(u, "money"));
            user.registTime = str(u, "registTime");
            for (JsonElement vin : u.getAsJsonArray("vehicles")) {
                user.vehicles.put("UV" + (++serial), vin.getAsString());
            }
            for (JsonElement log : u.getAsJsonArray("moneyLog")) {
                JsonObject l = log.getAsJsonObject();
                addLog(user, str(l, "type"), l.get("money").getAsBigDecimal(), str(l, "content"), str(l, "businessScenarioId"),
                        start - l.get("minutesAgo").getAsLong() * 60000);
            }
            users.put(user.id, user);
        }
    }

    static long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    private static String str(JsonElement e, String key) {
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static String yuan(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject ok(String msg) {
        return fail(1, msg);
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("errMsg", msg);
        return o;
    }

    private static int num(Map<String, String> q, String key, int fallback) {
        try {
            return Integer.parseInt(q.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double dbl(Map<String, String> q, String key, double fallback) {
        try {
            return Double.parseDouble(q.get(key));
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    private User newUser(String phone, String password, String userType) {
        User user = new User();
        user.id = "U" + (1000 + users.size() + 1);
        user.phoneNumber = phone;
        user.passWord = password;
        user.userType = userType;
        user.name = "用户" + phone.substring(phone.length() - 4);
        user.money = BigDecimal.ZERO;
        user.registTime = format(now());
        return user;
    }

    private void addLog(User user, String type, BigDecimal money, String content, String scenario, long time) {
        JsonObject log = new JsonObject();
        log.addProperty("id", "ML" + (++serial));
        log.addProperty("userId", user.id);
        log.addProperty("type", type);
        log.addProperty("money", money.setScale(2, RoundingMode.HALF_UP));
        log.addProperty("content", content);
        log.addProperty("businessScenarioId", scenario);
        log.addProperty("productTime", format(time));
        log.addProperty("time", time);
        user.moneyLog.add(log);
    }

    /** A page of a list: pageNum counted from 1. */
    private static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private static JsonObject paged(List<JsonObject> all, int pageNum, int pageSize) {
        JsonObject o = ok("查询成功");
        o.addProperty("total", all.size());
        JsonArray list = new JsonArray();
        page(all, pageNum, pageSize).forEach(list::add);
        o.add("list", list);
        return o;
    }

    /** A page of a list as a JSON body asks for it: pageNum (from 1) and pageSize, by default 1 and 10. */
    private static JsonObject paged(List<JsonObject> all, JsonObject body) {
        return paged(all, body.has("pageNum") ? body.get("pageNum").getAsInt() : 1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 10);
    }

    // ---------------------------------------------------------------- routing

    /** The reply to an API path (after /APP/), or null when it isn't one. */
    public synchronized Object api(String path, Map<String, String> q, JsonObject body, String token) {
        User user = token == null ? null : tokens.get(token);
        switch (path) {
            case "appUser/login": return login(q.get("phoneNo"), q.get("passWord"));
            case "appUser/loginByToken": return user == null ? fail(0, "登录已失效，请重新登录") : loginEntity(user, token);
            case "appUser/productCode": return productCode(q.get("phoneNo"));
            case "appUser/judgeLoginCode": return judgeLoginCode(q.get("phoneNo"), q.get("verificationCode"));
            case "appUser/addAppUser": return addAppUser(body);
            case "appUser/getNewUserBean":
                return user == null || !user.id.equals(q.get("userId")) ? fail(0, "登录已失效，请重新登录") : loginEntity(user, token);
            case "appUser/updateById": return updateById(user, body);
            case "appVersion/remind": return appVersion();
            case "internalApp/queryDistanceNearbyStation": return nearby(q);
            case "internalApp/queryChargeStationDetail": return stationDetail(q.get("stationId"));
            case "internalApp/filterAppPortalInfo": return filter(q);
            case "internalApp/querychargeEquipmentDetail": return equipment(q.get("stationId"));
            case "appUserVehicle/selectAllOperators": return allOperators();
        }
        if (path.startsWith("appUserVehicle/") || path.startsWith("business/") || path.startsWith("appOrder/")
                || path.startsWith("appUserMoneyLog/") || path.startsWith("transaction/")) {
            if (user == null) {
                return fail(0, "登录已失效，请重新登录");
            }
            switch (path) {
                case "appUserVehicle/selectVehicleByUserId": return vehicleList(user);
                case "appUserVehicle/workingStatus": return workingStatus(user, q.get("vin"));
                case "appUserVehicle/userAddVehicle": return addVehicle(user, q.get("vin"));
                case "appUserVehicle/relieveVehicle": return user.vehicles.remove(String.valueOf(q.get("appUserVehicleId"))) == null
                        ? fail(0, "无该车辆信息") : ok("解绑成功");
                case "appUserVehicle/querySimpleTripByVin": return trips(user, q);
                case "appUserVehicle/selectVehicleTrack": return track(user, q);
                case "business/getORCode": return orCode(q.get("orCode"));
                case "business/queryResultOrder": return resultOrder(user, q.get("json"));
                case "appOrder/fetchAppOrder": return orders(user, body);
                case "appUserMoneyLog/fetchAppUserMoneyLog": return moneyLog(body);
                case "transaction/investMoney": return topUp(user, num(q, "money", 0), false);
                case "transaction/aliPlay": return topUp(user, num(q, "money", 0), true);
                case "transaction/getOrderResult": return topUpResult(user, q.get("outTradeNo"), null, num(q, "money", -1));
                case "transaction/getAlipayOrderResult": return topUpResult(user, q.get("outTradeNo"), q.get("tradeNo"), num(q, "money", -1));
            }
            if (path.startsWith("business/")) {
                if (!md5(user.id + token).equals(q.get("orCode"))) {
                    return fail(0, "身份校验失败");
                }
                switch (path) {
                    case "business/startCharging": return startCharging(user, q.get("operatorId"), q.get("connectId"));
                    case "business/getStartChargingResult": return startResult(user, q.get("json"));
                    case "business/appGetChargingStatusOnTime": return chargingStatus(user, q.get("json"));
                    case "business/stopCharging": return stopCharging(user, q.get("json"));
                    case "business/getStopChargingResult": return stopResult(user, q.get("json"));
                }
            }
        }
        return null;
    }

    public String page(String path) {
        JsonElement page = seed.getAsJsonObject("pages").get(path);
        return page == null ? null : page.getAsString();
    }

    // ---------------------------------------------------------------- account

    private JsonObject loginEntity(User user, String token) {
        JsonObject o = ok("登录成功");
        o.addProperty("token", token);
        JsonObject bean = new JsonObject();
        bean.addProperty("id", user.id);
        bean.addProperty("name", user.name);
        bean.addProperty("phoneNumber", user.phoneNumber);
        bean.addProperty("passWord", user.passWord);
        bean.addProperty("userPhoto", user.userPhoto);
        bean.addProperty("status", "1");
        bean.addProperty("registTime", user.registTime);
        bean.addProperty("userType", user.userType);
        bean.addProperty("money", yuan(user.money));
        o.add("appUserBean", bean);
        return o;
    }

    private JsonObject newSession(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return loginEntity(user, token);
    }

    private User byPhone(String phone) {
        return users.values().stream().filter(u -> u.phoneNumber.equals(phone)).findFirst().orElse(null);
    }

    private JsonObject login(String phone, String password) {
        User user = byPhone(phone);
        return user == null || !user.passWord.equals(password) ? fail(0, "账号或密码错误") : newSession(user);
    }

    private JsonObject productCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(0, "手机号格式不正确");
        }
        String[] last = smsCodes.get(phone);
        if (last != null && now() - Long.parseLong(last[1]) < 60000) {
            return fail(0, "验证码已发送，请稍后再试");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(now())});
        System.out.println("[sms] " + phone + ": 您的验证码是 " + code + "，5分钟内有效");
        return ok("验证码已发送");
    }

    /** Checks and uses up the SMS code of a phone number. */
    private boolean useCode(String phone, String code) {
        String[] issued = smsCodes.get(phone);
        if (issued == null || !issued[0].equals(code) || now() - Long.parseLong(issued[1]) > 5 * 60000) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    private JsonObject judgeLoginCode(String phone, String code) {
        User user = byPhone(phone);
        if (user == null) {
            return fail(0, "该手机号未注册");
        }
        return useCode(phone, code) ? newSession(user) : fail(0, "验证码错误");
    }

    private JsonObject addAppUser(JsonObject body) {
        String phone = str(body, "phoneNumber");
        if (phone == null || str(body, "passWord") == null) {
            return fail(0, "请填写手机号和密码");
        }
        if (byPhone(phone) != null) {
            return fail(0, "该手机号已注册");
        }
        if (!useCode(phone, str(body, "verificationCode"))) {
            return fail(0, "验证码错误");
        }
        User user = newUser(phone, str(body, "passWord"), str(body, "userType"));
        users.put(user.id, user);
        return ok("注册成功");
    }

    private JsonObject updateById(User user, JsonObject body) {
        if (user == null || !user.id.equals(str(body, "id"))) {
            return fail(0, "登录已失效，请重新登录");
        }
        if (body.has("name")) {
            user.name = str(body, "name");
        }
        if (body.has("passWord")) {
            user.passWord = str(body, "passWord");
        }
        if (body.has("userPhoto")) {
            user.userPhoto = str(body, "userPhoto");
        }
        return ok("修改成功");
    }

    /** Stores an uploaded image for the user of the token; null when there is none. */
    public synchronized Object singleImageUpload(String token, byte[] image) {
        if (token == null || tokens.get(token) == null || image == null) {
            return null;
        }
        String name = UUID.randomUUID().toString().replace("-", "") + ".png";
        uploads.put(name, image);
        JsonObject o = new JsonObject();
        o.addProperty("webAccessPath", "http://platform.example/APP/upload/" + name);
        o.addProperty("fileAcessPath", "/upload/" + name);
        o.addProperty("dbSavePath", "upload/" + name);
        o.addProperty("fileRealName", name);
        return o;
    }

    public synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    private JsonObject appVersion() {
        JsonObject v = seed.getAsJsonObject("appVersion");
        JsonObject o = ok("查询成功");
        JsonObject version = new JsonObject();
        version.add("versionNum", v.get("versionNum"));
        version.add("versionName", v.get("versionName"));
        version.addProperty("url", "http://platform.example/APP/download/" + str(v, "file"));
        version.add("content", v.get("content"));
        o.add("object", version);
        return o;
    }

    /** The update file named in appVersion: this stand-in has no signed build of the app to offer. */
    public byte[] download(String name) {
        return name.equals(str(seed.getAsJsonObject("appVersion"), "file"))
                ? ("update package " + name + " (not a signed build of the app)").getBytes(StandardCharsets.UTF_8) : null;
    }

    // ---------------------------------------------------------------- stations

    /** Great-circle distance in km. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static double lat(Station s) {
        return s.data.get("latitude").getAsDouble();
    }

    private static double lon(Station s) {
        return s.data.get("longitude").getAsDouble();
    }

    private JsonObject nearby(Map<String, String> q) {
        double lat = dbl(q, "latitude", 0), lon = dbl(q, "longitude", 0), km = dbl(q, "distance", 30);
        JsonArray data = new JsonArray();
        for (Station s : stations.values()) {
            if (distance(lat, lon, lat(s), lon(s)) <= km) {
                JsonObject o = new JsonObject();
                JsonArray location = new JsonArray();
                location.add(lon(s));
                location.add(lat(s));
                o.add("location", location);
                o.addProperty("operator_id", str(s.data, "operatorId"));
                o.addProperty("station_id", str(s.data, "id"));
                data.add(o);
            }
        }
        JsonObject o = ok("查询成功");
        o.add("data", data);
        return o;
    }

    /** A period's price string as the app reads it: "HH:MM~HH:MM price". */
    private static JsonArray electricityFee(Station s) {
        JsonArray fees = new JsonArray();
        for (JsonElement p : s.data.getAsJsonArray("periods")) {
            BigDecimal price = p.getAsJsonObject().get("elec").getAsBigDecimal().add(p.getAsJsonObject().get("service").getAsBigDecimal());
            fees.add(str(p, "start") + "~" + str(p, "end") + " " + yuan(price));
        }
        return fees;
    }

    private static boolean free(Pile p) {
        return p.status == 1 && p.session == null;
    }

    private JsonObject stationJson(Station s) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"stationType", "address", "latitude", "longitude", "serviceTel", "busineHours", "payment", "pictures"}) {
            o.add(key, s.data.get(key));
        }
        o.add("stationId", s.data.get("id"));
        o.add("stationName", s.data.get("name"));
        o.add("operatorName", operators.get(str(s.data, "operatorId")).get("smallName"));
        o.addProperty("fastChargeNum", s.piles.stream().filter(p -> p.data.get("fast").getAsBoolean() && free(p)).count());
        o.addProperty("fastChargeTotalNum", s.piles.stream().filter(p -> p.data.get("fast").getAsBoolean()).count());
        o.addProperty("slowChargeNum", s.piles.stream().filter(p -> !p.data.get("fast").getAsBoolean() && free(p)).count());
        o.addProperty("slowChargeTotalNum", s.piles.stream().filter(p -> !p.data.get("fast").getAsBoolean()).count());
        o.add("electricityFee", electricityFee(s));
        return o;
    }

    private JsonObject stationDetail(String id) {
        Station s = stations.get(id);
        JsonObject o = ok(s == null ? "无该充电站信息" : "查询成功");
        o.addProperty("totel", s == null ? 0 : 1);
        o.add("object", s == null ? null : stationJson(s));
        return o;
    }

    private static boolean allDay(Station s) {
        String fees = electricityFee(s).toString();
        return fees.contains("00:00") && fees.contains("24:00");
    }

    private JsonObject filter(Map<String, String> q) {
        double lat = dbl(q, "latitude", 0), lon = dbl(q, "longitude", 0), km = dbl(q, "nearbyDistance", 30);
        double powerFrom = dbl(q, "powerStartValue", 0), powerTo = dbl(q, "powerEndValue", Double.MAX_VALUE);
        boolean fast = !"2".equals(q.get("equipmentType"));
        Predicate<Pile> fits = p -> p.data.get("fast").getAsBoolean() == fast
                && p.data.get("power").getAsDouble() >= powerFrom && p.data.get("power").getAsDouble() <= powerTo;
        List<Station> found = stations.values().stream()
                .filter(s -> distance(lat, lon, lat(s), lon(s)) <= km)
                .filter(s -> q.get("operatorId") == null || q.get("operatorId").equals(str(s.data, "operatorId")))
                .filter(s -> q.get("payment") == null || q.get("payment").equals(str(s.data, "payment")))
                .filter(s -> q.get("parkFee") == null || q.get("parkFee").equals(str(s.data, "parkFee")))
                .filter(s -> !"1".equals(q.get("openAllDay")) || allDay(s))
                .filter(s -> s.piles.stream().anyMatch(fits))
                .filter(s -> !"1".equals(q.get("haveFree")) || s.piles.stream().anyMatch(p -> fits.test(p) && free(p)))
                .sorted(Comparator.comparingDouble((Station s) -> distance(lat, lon, lat(s), lon(s))))
                .collect(Collectors.toList());
        if ("0".equals(q.get("dinstanceRange"))) {
            java.util.Collections.reverse(found);
        }
        JsonObject o = ok("查询成功");
        o.addProperty("total", found.size());
        JsonArray list = new JsonArray();
        page(found, num(q, "pageNo", 1), num(q, "pageSize", 20)).forEach(s -> list.add(stationJson(s)));
        o.add("object", list);
        return o;
    }

    private JsonObject equipment(String stationId) {
        Station s = stations.get(stationId);
        if (s == null) {
            return fail(0, "无该充电站信息");
        }
        JsonArray list = new JsonArray();
        for (Pile p : s.piles) {
            JsonObject o = new JsonObject();
            o.add("equipmentId", p.data.get("id"));
            o.add("equipmentName", p.data.get("name"));
            o.addProperty("equipmentType", p.data.get("fast").getAsBoolean() ? "直流" : "交流");
            o.add("equipmentPower", p.data.get("power"));
            o.addProperty("equipmentStatus", p.session != null ? 2 : p.status);
            o.addProperty("isFastOrSlowEquipment", p.data.get("fast").getAsBoolean() ? "fast" : "slow");
            list.add(o);
        }
        JsonObject o = ok("查询成功");
        o.addProperty("total", list.size());
        o.add("object", list);
        return o;
    }

    private JsonObject allOperators() {
        JsonArray list = new JsonArray();
        for (JsonObject op : operators.values()) {
            JsonObject o = new JsonObject();
            o.add("operator_id", op.get("id"));
            o.add("small_name", op.get("smallName"));
            o.add("NAME", op.get("name"));
            list.add(o);
        }
        JsonObject o = ok("查询成功");
        o.addProperty("total", String.valueOf(list.size()));
        o.add("list", list);
        return o;
    }

    // ---------------------------------------------------------------- vehicles

    private JsonObject vehicleList(User user) {
        JsonArray list = new JsonArray();
        int working = 0, charging = 0;
        for (Map.Entry<String, String> bound : user.vehicles.entrySet()) {
            JsonObject v = vehicles.get(bound.getValue()).data;
            JsonObject o = new JsonObject();
            for (String key : new String[]{"vin", "plateNo", "status", "chargingStatus", "vehicleStatus", "vehicleType", "speed", "latitude", "longitude", "accumulativeMile"}) {
                o.add(key, v.get(key));
            }
            o.add("vehicleCompany", v.get("company"));
            o.addProperty("appUserVehicleId", bound.getKey());
            o.addProperty("collectTime", now());
            working += "行驶中".equals(str(v, "status")) ? 1 : 0;
            charging += "充电中".equals(str(v, "status")) ? 1 : 0;
            list.add(o);
        }
        JsonObject o = ok("查询成功");
        o.addProperty("total", list.size());
        o.addProperty("workVehicle", working);
        o.addProperty("chargingVehicle", charging);
        o.add("appUserVehicleList", list);
        return o;
    }

    private Vehicle bound(User user, String vin) {
        return user.vehicles.containsValue(vin) ? vehicles.get(vin) : null;
    }

    private JsonObject workingStatus(User user, String vin) {
        Vehicle vehicle = bound(user, vin);
        if (vehicle == null) {
            return fail(0, "无该车辆信息");
        }
        JsonObject v = vehicle.data, real = new JsonObject();
        for (String key : new String[]{"vin", "plateNo", "vehicleStatus", "chargingStatus", "hatchback", "latitude", "longitude", "speed", "accumulativeMile", "accumulativeDuration"}) {
            real.add(key, v.get(key));
        }
        real.addProperty("soc", String.valueOf(v.get("soc").getAsInt()));
        real.add("manufacturer", v.get("company"));
        real.addProperty("collectTime", format(now()));
        JsonObject o = ok("查询成功");
        o.add("realBean", real);
        return o;
    }

    private JsonObject addVehicle(User user, String vin) {
        if (vin == null || !vehicles.containsKey(vin)) {
            return fail(0, "车架号不存在");
        }
        if (user.vehicles.containsValue(vin)) {
            return fail(0, "该车辆已绑定");
        }
        user.vehicles.put("UV" + (++serial), vin);
        return ok("添加成功");
    }

    private static String duration(long millis) {
        long s = millis / 1000;
        return (s / 3600) + "小时" + (s % 3600 / 60) + "分" + (s % 60) + "秒";
    }

    private JsonObject trips(User user, Map<String, String> q) {
        Vehicle vehicle = bound(user, q.get("vin"));
        if (vehicle == null) {
            return fail(0, "无该车辆信息");
        }
        long from = parse(q.get("startTime")), to = parse(q.get("endTime"));
        List<JsonObject> found = new ArrayList<>();
        for (int i = 0; i < vehicle.trips.size(); i++) {
            long[] t = vehicle.trips.get(i);
            if (t[0] < from || t[0] > to) {
                continue;
            }
            JsonObject d = vehicle.tripData.get(i), o = new JsonObject();
            JsonArray route = d.getAsJsonArray("route");
            o.addProperty("id", str(vehicle.data, "vin") + "-" + i);
            o.add("vin", vehicle.data.get("vin"));
            o.addProperty("start_time", format(t[0]));
            o.addProperty("stop_time", format(t[1]));
            o.add("mile", d.get("mile"));
            o.add("start_soc", d.get("startSoc"));
            o.add("stop_soc", d.get("stopSoc"));
            o.addProperty("start_latitude", route.get(0).getAsJsonArray().get(0).getAsDouble());
            o.addProperty("start_longitude", route.get(0).getAsJsonArray().get(1).getAsDouble());
            o.addProperty("stop_latitude", route.get(route.size() - 1).getAsJsonArray().get(0).getAsDouble());
            o.addProperty("stop_longitude", route.get(route.size() - 1).getAsJsonArray().get(1).getAsDouble());
            o.addProperty("time", duration(t[1] - t[0]));
            found.add(o);
        }
        found.sort(Comparator.comparing((JsonObject o) -> str(o, "start_time")).reversed());
        return paged(found, num(q, "pageIndex", 1), num(q, "pageSize", 20));
    }

    /** The recorded points of the vehicle between two times: each trip's route, a point every minute. */
    private JsonObject track(User user, Map<String, String> q) {
        Vehicle vehicle = bound(user, q.get("vin"));
        if (vehicle == null) {
            return fail(0, "无该车辆信息");
        }
        // The app sends whole seconds, so the points are compared in whole seconds.
        long from = parse(q.get("startTime")) / 1000, to = parse(q.get("endTime")) / 1000;
        List<JsonObject> points = new ArrayList<>();
        for (int i = 0; i < vehicle.trips.size(); i++) {
            long[] t = vehicle.trips.get(i);
            JsonArray route = vehicle.tripData.get(i).getAsJsonArray("route");
            for (long time = t[0]; time <= t[1]; time += 60000) {
                if (time / 1000 < from || time / 1000 > to) {
                    continue;
                }
                double f = (double) (time - t[0]) / (t[1] - t[0]) * (route.size() - 1);
                int leg = Math.min((int) f, route.size() - 2);
                JsonArray a = route.get(leg).getAsJsonArray(), b = route.get(leg + 1).getAsJsonArray();
                JsonObject p = new JsonObject();
                p.addProperty("latitude", a.get(0).getAsDouble() + (b.get(0).getAsDouble() - a.get(0).getAsDouble()) * (f - leg));
                p.addProperty("longitude", a.get(1).getAsDouble() + (b.get(1).getAsDouble() - a.get(1).getAsDouble()) * (f - leg));
                p.add("plateNo", vehicle.data.get("plateNo"));
                p.addProperty("collectTime", format(time));
                points.add(p);
            }
        }
        return paged(points, 1, Integer.MAX_VALUE);
    }

    // ---------------------------------------------------------------- charging

    /** The QR text of a charging connector: "hlht://<connector>.<operator>/". */
    private JsonObject orCode(String text) {
        Pile pile = null;
        if (text != null && text.startsWith("hlht://") && text.endsWith("/") && text.contains(".")) {
            String[] ids = text.substring(7, text.length() - 1).split("\\.");
            pile = piles.get(ids[0]);
            pile = pile != null && ids[1].equals(str(pile.station.data, "operatorId")) ? pile : null;
        }
        if (pile == null) {
            return fail(0, "无效的充电桩二维码");
        }
        JsonObject operator = operators.get(str(pile.station.data, "operatorId"));
        if (!operator.get("supported").getAsBoolean()) {
            JsonObject o = fail(-3, "该运营商暂不支持扫码充电");
            JsonArray list = new JsonArray();
            for (JsonObject op : operators.values()) {
                JsonObject item = new JsonObject();
                item.add("smallName", op.get("smallName"));
                item.addProperty("lignet", op.get("supported").getAsBoolean() ? "1" : "2");
                list.add(item);
            }
            o.add("object", list);
            return o;
        }
        JsonObject info = new JsonObject();
        info.add("EquipBizSeq", pile.data.get("id"));
        info.add("ConnectorID", pile.data.get("connectorId"));
        info.add("stationName", pile.station.data.get("name"));
        info.add("OperatorId", operator.get("id"));
        info.add("OperatorName", operator.get("smallName"));
        info.addProperty("power", pile.data.get("power").getAsString());
        info.addProperty("SuccStat", 0);
        JsonArray policies = new JsonArray();
        for (JsonElement p : pile.station.data.getAsJsonArray("periods")) {
            JsonObject policy = new JsonObject();
            policy.addProperty("StartTime", str(p, "start").replace(":", "") + "00");
            policy.add("ElecPrice", p.getAsJsonObject().get("elec"));
            policy.add("SevicePrice", p.getAsJsonObject().get("service"));
            policies.add(policy);
        }
        info.addProperty("SumPeriod", policies.size());
        info.add("PolicyInfos", policies);
        JsonObject o = ok("查询成功");
        o.add("object", info);
        return o;
    }

    private Session session(User user, String json) {
        String seq;
        try {
            seq = str(com.google.gson.JsonParser.parseString(json), "StartChargeSeq");
        } catch (RuntimeException e) {
            return null;
        }
        Session s = sessions.get(seq);
        return s != null && s.userId.equals(user.id) ? s : null;
    }

    private JsonObject startCharging(User user, String operatorId, String connectorId) {
        Pile pile = piles.get(connectorId);
        if (pile == null || !str(pile.station.data, "operatorId").equals(operatorId)) {
            return fail(0, "无该充电枪信息");
        }
        if (pile.status == 255) {
            return fail(0, "该充电枪故障，请更换其他充电枪");
        }
        if (pile.session != null) {
            return fail(0, "该充电枪正在使用中");
        }
        if (sessions.values().stream().anyMatch(s -> s.userId.equals(user.id) && s.endedAt == 0)) {
            return fail(0, "您有正在进行的充电订单");
        }
        if (user.money.compareTo(seed.get("minStartBalance").getAsBigDecimal()) < 0) {
            return fail(-2, "账户可用余额不足，请及时充值");
        }
        Session s = new Session();
        s.seq = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(now())) + (++serial);
        s.userId = user.id;
        s.pile = pile;
        s.startedAt = now();
        pile.session = s;
        sessions.put(s.seq, s);
        JsonObject o = ok("充电指令已发送"), info = new JsonObject();
        info.addProperty("StartChargeSeq", s.seq);
        info.addProperty("OperatorId", operatorId);
        info.addProperty("ConnectorID", connectorId);
        o.add("object", info);
        return o;
    }

    private JsonObject startResult(User user, String json) {
        Session s = session(user, json);
        return s != null && s.endedAt == 0 ? ok("启动成功") : fail(0, "启动充电失败");
    }

    /** One stretch of a session within one price period. */
    static class Segment {
        long from, to;
        JsonObject period;
        BigDecimal kwh = BigDecimal.ZERO;
    }

    private static int minuteOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    /**
     * The session from start to end split at the station's period boundaries, with the energy
     * charged in each (the pile's power over the time, until the battery is full). Time outside
     * every period (a station closed at night) charges nothing.
     */
    static List<Segment> segments(Session s, long end) {
        double kw = s.pile.data.get("power").getAsDouble();
        double room = BATTERY_KWH * (100 - START_SOC) / 100;
        List<Segment> list = new ArrayList<>();
        for (long t = s.startedAt; t < end; ) {
            int minute = minuteOfDay(t);
            JsonObject period = null;
            int boundary = 24 * 60;
            for (JsonElement p : s.pile.station.data.getAsJsonArray("periods")) {
                if (minute >= minutes(str(p, "start")) && minute < minutes(str(p, "end"))) {
                    period = p.getAsJsonObject();
                } else if (minutes(str(p, "start")) > minute) {
                    boundary = Math.min(boundary, minutes(str(p, "start")));
                }
            }
            boundary = period != null ? minutes(str(period, "end")) : boundary;
            long next = Math.min(end, t - (t % 60000) + (boundary - minute) * 60000L);
            if (next <= t) {
                next = end;
            }
            if (period != null) {
                Segment seg = new Segment();
                seg.from = t;
                seg.to = next;
                seg.period = period;
                double kwh = Math.min(room, kw * (next - t) / 3600000.0);
                room -= kwh;
                seg.kwh = BigDecimal.valueOf(kwh);
                list.add(seg);
            }
            t = next;
        }
        return list;
    }

    static BigDecimal kwh(List<Segment> segments) {
        return segments.stream().map(g -> g.kwh).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    static BigDecimal money(List<Segment> segments, String part) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Segment g : segments) {
            BigDecimal price = part == null ? g.period.get("elec").getAsBigDecimal().add(g.period.get("service").getAsBigDecimal())
                    : g.period.get(part).getAsBigDecimal();
            sum = sum.add(g.kwh.multiply(price));
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    static int soc(List<Segment> segments) {
        return (int) Math.min(100, START_SOC + kwh(segments).doubleValue() / BATTERY_KWH * 100);
    }

    /** Ends the session: its order is charged to the balance and settles settleSeconds later. */
    private void close(Session s, long end) {
        s.endedAt = end;
        s.pile.session = null;
        User user = users.get(s.userId);
        BigDecimal money = money(segments(s, end), null).min(user.money);
        user.money = user.money.subtract(money);
        addLog(user, "2", money, "充电消费", s.seq, end);
    }

    private JsonObject chargingStatus(User user, String json) {
        Session s = session(user, json);
        if (s == null) {
            return fail(0, "无该充电订单");
        }
        List<Segment> segs = s.endedAt == 0 ? segments(s, now()) : null;
        if (segs != null && (soc(segs) >= 100 || money(segs, null).compareTo(user.money) >= 0)) {
            close(s, now());
        }
        if (s.endedAt != 0) {
            return fail(5, "充电已结束");
        }
        boolean fast = s.pile.data.get("fast").getAsBoolean();
        double volts = fast ? 400 : 220;
        JsonObject bean = new JsonObject();
        bean.addProperty("startChargeSeq", s.seq);
        bean.add("connectorID", s.pile.data.get("connectorId"));
        bean.add("stationName", s.pile.station.data.get("name"));
        bean.addProperty("startTime", format(s.startedAt));
        bean.addProperty("endTime", format(now()));
        bean.addProperty("soc", soc(segs));
        bean.addProperty("voltageA", volts);
        bean.addProperty("currentA", soc(segs) >= 100 ? 0 : Math.round(s.pile.data.get("power").getAsDouble() * 1000 / volts * 10) / 10.0);
        bean.addProperty("totalPower", kwh(segs).setScale(2, RoundingMode.HALF_UP).toPlainString());
        bean.addProperty("elecMoney", yuan(money(segs, "elec")));
        bean.addProperty("seviceMoney", yuan(money(segs, "service")));
        bean.addProperty("totalMoney", yuan(money(segs, null)));
        JsonObject o = ok("查询成功"), info = new JsonObject();
        info.add("appChargingStatusBean", bean);
        o.add("object", info);
        return o;
    }

    private JsonObject stopCharging(User user, String json) {
        Session s = session(user, json);
        if (s == null || s.endedAt != 0) {
            return fail(0, s == null ? "无该充电订单" : "充电已结束");
        }
        s.stopRequested = true;
        return ok("停止指令已发送");
    }

    private JsonObject stopResult(User user, String json) {
        Session s = session(user, json);
        if (s == null || !s.stopRequested) {
            return fail(0, "停止充电失败");
        }
        if (s.endedAt == 0) {
            close(s, now());
        }
        return ok("停止成功");
    }

    private boolean settled(Session s) {
        return s.endedAt != 0 && now() - s.endedAt >= seed.get("settleSeconds").getAsLong() * 1000;
    }

    private JsonObject orderBean(Session s) {
        List<Segment> segs = segments(s, s.endedAt == 0 ? now() : s.endedAt);
        JsonObject o = new JsonObject();
        o.addProperty("id", s.seq);
        o.add("operatorId", s.pile.station.data.get("operatorId"));
        o.add("operatorName", operators.get(str(s.pile.station.data, "operatorId")).get("smallName"));
        o.add("stationId", s.pile.station.data.get("id"));
        o.add("stationName", s.pile.station.data.get("name"));
        o.add("gunHead", s.pile.data.get("connectorId"));
        o.add("chargingPile", s.pile.data.get("name"));
        o.addProperty("startTime", format(s.startedAt));
        o.addProperty("productTime", format(s.startedAt));
        o.addProperty("type", s.endedAt == 0 ? "1" : "2");
        o.addProperty("status", s.endedAt == 0 ? "1" : settled(s) ? "2" : "4");
        o.addProperty("startSoc", String.valueOf(START_SOC));
        if (s.endedAt != 0) {
            o.addProperty("endTime", format(s.endedAt));
            o.addProperty("actualTime", BigDecimal.valueOf((s.endedAt - s.startedAt) / 3600000.0).setScale(4, RoundingMode.HALF_UP).toPlainString());
            o.addProperty("endSoc", String.valueOf(soc(segs)));
            o.addProperty("allSoc", String.valueOf(soc(segs) - START_SOC));
            o.addProperty("actualMonetary", yuan(money(segs, null)));
        }
        return o;
    }

    private JsonObject resultOrder(User user, String json) {
        Session s = session(user, json);
        if (s == null) {
            return fail(0, "无该充电订单");
        }
        if (!settled(s)) {
            return fail(0, s.endedAt == 0 ? "充电进行中" : "订单结算中");
        }
        JsonArray details = new JsonArray();
        for (Segment g : segments(s, s.endedAt)) {
            JsonObject d = new JsonObject();
            d.addProperty("orderId", s.seq);
            d.addProperty("startTime", format(g.from));
            d.addProperty("endTime", format(g.to));
            d.addProperty("chargingElectric", g.kwh.setScale(2, RoundingMode.HALF_UP).toPlainString());
            d.addProperty("marketUnitPrice", g.period.get("elec").getAsString());
            d.addProperty("marketUnitService", g.period.get("service").getAsString());
            d.addProperty("timeElecMoney", yuan(g.kwh.multiply(g.period.get("elec").getAsBigDecimal())));
            d.addProperty("timeServiceMoney", yuan(g.kwh.multiply(g.period.get("service").getAsBigDecimal())));
            details.add(d);
        }
        JsonObject o = ok("结算完成"), info = new JsonObject();
        info.add("appOrderBean", orderBean(s));
        info.add("appOrderDetailBean", details);
        o.add("object", info);
        return o;
    }

    private JsonObject orders(User user, JsonObject body) {
        String type = str(body, "type");
        List<JsonObject> list = sessions.values().stream()
                .filter(s -> s.userId.equals(user.id))
                .sorted(Comparator.comparingLong((Session s) -> s.startedAt).reversed())
                .map(this::orderBean)
                .filter(o -> type == null || type.equals(str(o, "type")))
                .collect(Collectors.toList());
        return paged(list, body);
    }

    private JsonObject moneyLog(JsonObject body) {
        User user = users.get(str(body, "userId"));
        if (user == null) {
            return fail(0, "无该用户");
        }
        String type = str(body, "type");
        List<JsonObject> list = user.moneyLog.stream()
                .filter(l -> type == null || type.equals(str(l, "type")))
                .sorted(Comparator.comparingLong((JsonObject l) -> l.get("time").getAsLong()).reversed())
                .collect(Collectors.toList());
        return paged(list, body);
    }

    // ---------------------------------------------------------------- top-up

    private JsonObject topUp(User user, int fen, boolean alipay) {
        if (fen <= 0) {
            return fail(0, "充值金额有误");
        }
        TopUp t = new TopUp();
        t.outTradeNo = "TU" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(now())) + (++serial);
        t.userId = user.id;
        t.fen = fen;
        topUps.put(t.outTradeNo, t);
        JsonObject o = ok("下单成功");
        String amount = yuan(BigDecimal.valueOf(fen, 2));
        if (alipay) {
            o.addProperty("object", "app_id=2019000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + t.outTradeNo
                    + "&total_amount=" + amount + "&subject=余额充值");
        } else {
            JsonObject order = new JsonObject();
            order.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
            order.addProperty("mch_id", "1000000001");
            order.addProperty("prepay_id", "wx" + t.outTradeNo);
            order.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("timeString", String.valueOf(now() / 1000));
            order.addProperty("out_trade_no", t.outTradeNo);
            order.addProperty("sign", md5(order.toString()).toUpperCase(Locale.ROOT));
            o.add("object", order);
        }
        return o;
    }

    private JsonObject topUpResult(User user, String outTradeNo, String tradeNo, int fen) {
        TopUp t = topUps.get(outTradeNo);
        if (t == null || !t.userId.equals(user.id) || t.fen != fen) {
            return fail(0, "无该充值订单");
        }
        if (!t.paid || (tradeNo != null && !tradeNo.equals(t.tradeNo))) {
            return fail(0, "订单未支付");
        }
        if (!t.credited) {
            t.credited = true;
            BigDecimal amount = BigDecimal.valueOf(t.fen, 2);
            user.money = user.money.add(amount);
            addLog(user, "1", amount, tradeNo == null ? "微信充值" : "支付宝充值", t.outTradeNo, now());
        }
        JsonObject o = ok("充值成功");
        o.addProperty("object", yuan(user.money));
        return o;
    }

    // ---------------------------------------------------------------- violation service

    public synchronized JsonObject violation(String path, Map<String, String> q) {
        JsonObject o = new JsonObject();
        if (!seed.get("violationKey").getAsString().equals(q.get("key"))) {
            o.addProperty("resultcode", "101");
            o.addProperty("reason", "错误的请求KEY");
            return o;
        }
        if (path.equals("citys")) {
            o.addProperty("resultcode", "200");
            o.addProperty("reason", "查询成功");
            o.add("result", seed.getAsJsonObject("violationCities"));
            return o;
        }
        JsonObject city = null;
        for (Map.Entry<String, JsonElement> p : seed.getAsJsonObject("violationCities").entrySet()) {
            for (JsonElement c : p.getValue().getAsJsonObject().getAsJsonArray("citys")) {
                city = str(c, "city_code").equals(q.get("city")) ? c.getAsJsonObject() : city;
            }
        }
        if (city == null) {
            o.addProperty("resultcode", "203");
            o.addProperty("reason", "暂不支持该城市");
            return o;
        }
        JsonObject vehicle = null;
        for (JsonElement v : seed.getAsJsonArray("violationVehicles")) {
            vehicle = str(v, "hphm").equals(q.get("hphm")) && str(v, "hpzl").equals(q.get("hpzl")) ? v.getAsJsonObject() : vehicle;
        }
        if (vehicle != null && (!matches(city, "engine", "engineno", str(vehicle, "engineno"), q.get("engineno"))
                || !matches(city, "classa", "classno", str(vehicle, "classno"), q.get("classno")))) {
            o.addProperty("resultcode", "204");
            o.addProperty("reason", "车辆信息有误，请核对发动机号或车架号");
            return o;
        }
        JsonObject result = new JsonObject();
        result.addProperty("hphm", q.get("hphm"));
        result.add("lists", vehicle == null ? new JsonArray() : vehicle.getAsJsonArray("records"));
        o.addProperty("resultcode", "200");
        o.addProperty("reason", "查询成功");
        o.add("result", result);
        return o;
    }

    /** A city that needs the number checks its last n characters (n "0": all of it). */
    private static boolean matches(JsonObject city, String needed, String digits, String actual, String given) {
        if (!"1".equals(str(city, needed))) {
            return true;
        }
        int n = Integer.parseInt(str(city, digits));
        String expected = n == 0 || n >= actual.length() ? actual : actual.substring(actual.length() - n);
        return given != null && given.equalsIgnoreCase(expected);
    }
}
