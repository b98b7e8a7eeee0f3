// Stand-in for the app's backend (api.example, api.songapp.example, api.vipapp.example, paths /yg-api/...): answers from data/ and stored requests
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {

    private static final Gson GSON = new Gson();
    private final File dataDir = new File(System.getProperty("user.dir"), "stubs/backend/data");
    private final HttpServer server;
    private final JsonArray songs, ads, products;
    private final JsonObject promote, config;
    private volatile JsonObject update;
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>(); // token -> user
    private final Map<Long, String> paid = new ConcurrentHashMap<>(); // userId -> endTime
    private final Map<String, byte[]> uploaded = new ConcurrentHashMap<>();
    private final List<JsonObject> feedback = new CopyOnWriteArrayList<>(), reviews = new CopyOnWriteArrayList<>(),
            uploads = new CopyOnWriteArrayList<>(), activations = new CopyOnWriteArrayList<>(),
            orders = new CopyOnWriteArrayList<>();
    private long nextUserId;

    private BackendServer() throws IOException {
        songs = read("songs.json").getAsJsonArray();
        ads = read("ads.json").getAsJsonArray();
        products = read("products.json").getAsJsonArray();
        promote = read("promote.json").getAsJsonObject();
        update = read("update.json").getAsJsonObject();
        config = read("config.json").getAsJsonObject();
        nextUserId = config.get("firstUserId").getAsLong();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    public static BackendServer start() {
        try {
            BackendServer s = new BackendServer();
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** 测试用：把用户(token或userId)标记为已付费会员 */
    public void markPaid(String tokenOrUserId, String endTime) {
        JsonObject user = users.get(tokenOrUserId);
        paid.put(user != null ? user.get("userId").getAsLong() : Long.parseLong(tokenOrUserId), endTime);
    }

    /** 测试用：发布比应用更新的版本 */
    public void setUpdate(boolean force) {
        JsonObject u = update.deepCopy();
        u.addProperty("versionCode", u.get("versionCode").getAsInt() + 1);
        u.addProperty("isForce", force ? 1 : 0);
        update = u;
    }

    /** 测试用：打开(1)或关闭(0)一个广告位 */
    public void setAd(String name, int status) {
        for (JsonElement e : ads) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) e.getAsJsonObject().addProperty("status", status);
        }
    }

    public List<JsonObject> feedback() { return feedback; }
    public List<JsonObject> reviews() { return reviews; }
    public List<JsonObject> uploads() { return uploads; }
    public List<JsonObject> activations() { return activations; }
    public List<JsonObject> orders() { return orders; }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("/files/")) {
            String name = path.substring(7);
            byte[] bytes = uploaded.get(name);
            File f = new File(dataDir, "files/" + name);
            if (bytes == null && !name.contains("..") && f.isFile()) {
                bytes = Files.readAllBytes(f.toPath());
            }
            String type = URLConnection.guessContentTypeFromName(name);
            type = type == null ? "application/octet-stream" : type;
            String range = ex.getRequestHeaders().getFirst("Range");
            if (bytes != null && range != null && range.matches("bytes=\\d+-\\d*")) { // 文件服务器一样回应分段请求
                String[] r = range.substring(6).split("-", -1);
                int from = Math.min(Integer.parseInt(r[0]), bytes.length), to = r[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(r[1]), bytes.length - 1);
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
                bytes = Arrays.copyOfRange(bytes, from, Math.max(from, to + 1));
                send(ex, 206, type, bytes);
                return;
            }
            send(ex, bytes == null ? 404 : 200, type, bytes == null ? new byte[0] : bytes);
            return;
        }
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (path.equals("/pay/wxH5")) {
            JsonObject order = find(orders, "orderNo", q.get("orderNo"));
            String text = order == null ? "订单不存在" : "订单" + order.get("orderNo").getAsString() + " 金额"
                    + order.get("amount").getAsString() + "元：" + (paid.containsKey(order.get("userId").getAsLong()) ? "已支付" : "未支付");
            send(ex, 200, "text/html; charset=utf-8", ("<html><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject in = new JsonObject();
        if (ct != null && ct.startsWith("multipart/")) {
            in.addProperty("url", upload(ct, body));
        } else if (body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                in = e.getAsJsonObject();
            }
        }
        String token = ex.getRequestHeaders().getFirst("token");
        JsonObject user = token == null ? null : users.get(token);
        JsonObject out = route(path.startsWith("/yg-api/") ? path.substring(8) : path, in, q, token, user);
        send(ex, out == null ? 404 : 200, "application/json; charset=utf-8",
                GSON.toJson(out == null ? answer(404, "接口不存在", null) : out).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject route(String p, JsonObject in, Map<String, String> q, String token, JsonObject user) {
        if (p.startsWith("pay/placeWx")) {
            JsonObject product = find(products, "id", str(in, "productId"));
            if (product == null) {
                return answer(500, "商品不存在", null);
            }
            JsonObject order = order(Long.parseLong(p.substring(p.lastIndexOf('/') + 1)), product, p.contains("Discount"), "wx");
            JsonObject data = new JsonObject();
            data.addProperty("orderNo", order.get("orderNo").getAsString());
            data.addProperty("url", url() + "/pay/wxH5?userId=" + order.get("userId").getAsLong());
            return ok(data);
        }
        switch (p) {
            case "common/music/getMusicData":
                JsonArray list = new JsonArray();
                for (JsonElement s : songs) {
                    if (!in.has("type") || s.getAsJsonObject().get("type").getAsInt() == in.get("type").getAsInt()) {
                        list.add(s);
                    }
                }
                return ok(list);
            case "advertising/configuration/list":
                return ok(promote);
            case "app/common/getAdvertOaid":
                return ok(ads);
            case "app/promote/getPromote":
                JsonObject u = update;
                return ok(u.get("versionCode").getAsInt() > Integer.parseInt(q.getOrDefault("appVersion", "0")) ? u : null);
            case "base/team/getLoginInfo":
                return ok(config.get("loginInfo"));
            case "cheating/getAliyunSdkSwitch":
                return ok(config.get("aliyunSdkSwitch"));
            case "cheating/getAliyunTime":
                JsonArray dict = new JsonArray();
                for (JsonElement v : config.getAsJsonArray("dictValues")) {
                    JsonObject d = new JsonObject();
                    d.add("dictValue", v);
                    dict.add(d);
                }
                return ok(dict);
            case "cheating/checkUserInfo":
                return answer(200, config.getAsJsonArray("flaggedDeviceTokens").contains(in.get("deviceToken")) ? "设备异常" : "", null);
            case "advertisementController/prefix/active":
                JsonElement channel = config.getAsJsonObject("oaidChannels").get(str(in, "oaid"));
                return answer(200, channel == null ? "操作成功" : channel.getAsString(), null);
            case "advertisementController/user/active":
                activations.add(stamp(in, user));
                return ok(config.get("activeData"));
            case "advertisementController/income/record":
            case "newAdAccountManager/reportUserInfo":
            case "newAdAccountManager/reportQualified":
                return ok(null);
            case "pay/getProductList":
                return ok(products);
            case "common/file/upload":
                return ok(in);
            case "validate/app/submitFeedback":
                feedback.add(stamp(in, user));
                return ok(null);
            case "validate/app/commitReview":
                JsonObject review = stamp(in, user);
                review.addProperty("status", "1");
                reviews.add(review);
                return ok(null);
            case "validate/app/getCommitReviewList":
                JsonArray mine = new JsonArray();
                for (JsonObject rv : reviews) {
                    if (rv.has("userId") && in.has("userId") && rv.get("userId").getAsLong() == in.get("userId").getAsLong()) {
                        mine.add(rv);
                    }
                }
                return ok(mine);
            case "wechatApp/visitorLogin":
                long id = nextUserId++;
                JsonObject nu = new JsonObject();
                nu.addProperty("userId", id);
                nu.addProperty("userNumber", String.valueOf(id));
                nu.addProperty("nickName", config.get("visitorName").getAsString() + id);
                nu.addProperty("avator", "/files/avatar.png");
                nu.addProperty("loginChannel", "YK");
                nu.addProperty("channel", str(in, "channel"));
                nu.addProperty("packageName", str(in, "packageName"));
                String newToken = UUID.randomUUID().toString().replace("-", "");
                users.put(newToken, nu);
                return login(newToken, nu);
        }
        if (!p.startsWith("wechatApp/") && !p.startsWith("pay/")) {
            return null;
        }
        if (user == null) {
            return answer(401, "登录已过期，请重新登录", null);
        }
        long userId = user.get("userId").getAsLong();
        switch (p) {
            case "wechatApp/userLogin":
                return login(token, user);
            case "wechatApp/userLogout":
                users.remove(token);
                return ok(null);
            case "wechatApp/deleteUser":
                users.values().removeIf(x -> x.get("userId").getAsLong() == userId);
                paid.remove(userId);
                return ok(null);
            case "pay/getUserVipStatus":
                JsonObject vip = new JsonObject();
                vip.addProperty("status", paid.containsKey(userId) ? 1 : 0);
                vip.addProperty("endTime", paid.get(userId));
                return ok(vip);
            case "pay/placeOrderAppStoreByAli":
            case "pay/placeOrderAppStoreDiscountByAli":
                JsonObject product = find(products, "id", str(in, "productId"));
                if (product == null) {
                    return answer(500, "商品不存在", null);
                }
                JsonObject order = order(userId, product, p.contains("Discount"), "ali");
                JsonObject biz = new JsonObject();
                biz.addProperty("out_trade_no", order.get("orderNo").getAsString());
                biz.addProperty("total_amount", order.get("amount").getAsString());
                biz.addProperty("subject", product.get("productName").getAsString());
                JsonObject data = new JsonObject();
                data.addProperty("body", "app_id=" + config.get("alipayAppId").getAsString() + "&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                        + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8));
                return ok(data);
        }
        return null;
    }

    private JsonObject login(String token, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", token);
        data.add("user", user);
        return ok(data);
    }

    private JsonObject order(long userId, JsonObject product, boolean discount, String payType) {
        double amount = product.get("productPrice").getAsDouble() - (discount ? product.get("discount").getAsDouble() : 0);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (orders.size() + 1));
        order.addProperty("userId", userId);
        order.addProperty("productId", product.get("id").getAsLong());
        order.addProperty("amount", String.format("%.2f", amount));
        order.addProperty("payType", payType);
        orders.add(order);
        return order;
    }

    /** multipart: 保存第一个文件，返回其地址 */
    private String upload(String ct, byte[] body) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
        int f = s.indexOf("filename=\"");
        int start = s.indexOf("\r\n\r\n", f) + 4;
        int end = s.indexOf("\r\n" + boundary, start);
        String filename = s.substring(f + 10, s.indexOf('"', f + 10));
        int dot = filename.lastIndexOf('.');
        String name = "up/" + (uploads.size() + 1) + (dot < 0 ? "" : filename.substring(dot));
        byte[] bytes = Arrays.copyOfRange(body, start, end);
        uploaded.put(name, bytes);
        String url = url() + "/files/" + name;
        JsonObject rec = new JsonObject();
        rec.addProperty("url", url);
        rec.addProperty("name", URLDecoder.decode(filename, StandardCharsets.UTF_8));
        rec.addProperty("size", bytes.length);
        uploads.add(rec);
        return url;
    }

    private JsonObject stamp(JsonObject in, JsonObject user) {
        JsonObject r = in.deepCopy();
        if (user != null && !r.has("userId")) {
            r.add("userId", user.get("userId"));
        }
        r.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return r;
    }

    private JsonObject ok(JsonElement data) {
        return answer(200, "操作成功", data);
    }

    private JsonObject answer(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : abs(data.deepCopy()));
        return o;
    }

    /** 数据文件里的 /files/ 相对路径换成本服务的绝对地址 */
    private JsonElement abs(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(url() + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, abs(a.get(i)));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(abs(en.getValue()));
            }
        }
        return e;
    }

    private static JsonObject find(Iterable<? extends JsonElement> list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    map.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
