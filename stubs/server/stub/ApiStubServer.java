package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's API server, which cannot be had. It serves every path of
 * {@code unnamed.ApiService} on 127.0.0.1 with answers {"code","msg","data"} (200 = success),
 * working from its own in-memory state seeded by data.json: accounts by mobile with SMS and image
 * codes, tokens, tasks and their records, daily sign-in, goods and exchanges, gold records, invites,
 * copy texts, problems, version check with a fake download, uploads. It also stands in for
 * WeChat's OAuth token endpoint (/sns/oauth2/access_token). SMS codes are printed, not sent.
 * Standalone: {@code java -cp gson-2.8.5.jar stubs/server/stub/ApiStubServer.java [port]} from the project root.
 */
public class ApiStubServer {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final String[] USER_FIELDS = {"userId", "userNo", "mobile", "nickname", "profilePicture",
            "openid", "userType", "currentGold", "totalGold", "inviteUserId", "lastLoginTime"};
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final SecureRandom random = new SecureRandom();
    private final String baseUrl;
    private final JsonObject data;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> records = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> imageCodes = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextUserId = 10001;
    private int nextTrId = 1;

    private ApiStubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        InputStream in = ApiStubServer.class.getResourceAsStream("data.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get(System.getProperty("stub.data", "stubs/server/stub/data.json")));
        }
        try (InputStream s = in) {
            data = new JsonParser().parse(new String(s.readAllBytes(), UTF_8).replace("{base}", baseUrl)).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            users.add(e.getAsJsonObject());
            nextUserId = Math.max(nextUserId, Integer.parseInt(str(e.getAsJsonObject(), "userId")) + 1);
        }
        http.start();
    }

    public static ApiStubServer start(int port) {
        try {
            return new ApiStubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized String imageCode(String imageKey) {
        return imageCodes.get(imageKey);
    }

    /** The location last uploaded for this mobile, as "latitude,longitude". */
    public synchronized String location(String mobile) {
        JsonObject u = byField("mobile", mobile);
        return u == null || !u.has("latitude") ? null : u.get("latitude") + "," + u.get("longitude");
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        ApiStubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in listening on " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                byte[] b = file(path.substring(7));
                send(ex, b == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg", b == null ? new byte[0] : b);
            } else if (path.startsWith("/download/")) {
                byte[] line = ("PK\u0003\u0004 fake apk " + path.substring(10) + " from the API stand-in, not a real package\n").getBytes(ISO_8859_1);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                while (out.size() < 64 * 1024) out.write(line);
                send(ex, 200, "application/vnd.android.package-archive", out.toByteArray());
            } else if (path.startsWith("/h5/")) {
                send(ex, 200, "text/html;charset=utf-8", ("<html><body><h3>" + path + "</h3></body></html>").getBytes(UTF_8));
            } else if (path.equals("/sns/oauth2/access_token")) {
                sendJson(ex, wxToken(ex.getRequestURI().getRawQuery()));
            } else {
                JsonObject out = new JsonObject();
                try {
                    JsonElement d = api(path, ex.getRequestHeaders(), body);
                    if (d == null) {
                        send(ex, 404, "text/plain", ("no such path " + path).getBytes(UTF_8));
                        return;
                    }
                    out.addProperty("code", 200);
                    out.addProperty("msg", "success");
                    out.add("data", d);
                } catch (Fail f) {
                    out.addProperty("code", f.code);
                    out.addProperty("msg", f.getMessage());
                    out.add("data", null);
                }
                sendJson(ex, out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private synchronized JsonElement api(String path, Headers headers, byte[] body) {
        JsonObject q = path.equals("/api/file/upload") || body.length == 0 ? new JsonObject()
                : new JsonParser().parse(new String(body, UTF_8)).getAsJsonObject();
        switch (path) {
            case "/api/sms/send": return sendCode(q, true);
            case "/api/sms/validate": return sendCode(q, false);
            case "/api/user/login": return login(q);
            case "/api/user/imageCode": return newImageCode();
            case "/api/advertise/start": return data.get("startAdvertise");
            case "/api/copywriter": return find(data.getAsJsonArray("copywriters"), "copywriterType", str(q, "copywriterType"), "文案不存在");
        }
        String token = headers.getFirst("Authorization");
        JsonObject u = token == null ? null : tokens.get(token.replaceFirst("^Bearer ", ""));
        if (u == null) {
            throw new Fail(401, "请先登录");
        }
        switch (path) {
            case "/api/user/detail": return userBean(u);
            case "/api/user/update": return updateUser(u, q);
            case "/api/file/upload": return upload(u, headers.getFirst("Content-Type"), body);
            case "/api/user/location":
                u.add("latitude", q.get("latitude"));
                u.add("longitude", q.get("longitude"));
                return obj("latitude", q.get("latitude"), "longitude", q.get("longitude"));
            case "/api/user/bindWx": return bindWx(u, str(q, "openid"));
            case "/api/user/signIn": return signIn(u);
            case "/api/task/list": {
                JsonArray a = new JsonArray();
                for (JsonElement t : data.getAsJsonArray("tasks")) a.add(taskView(u, t.getAsJsonObject()));
                return a;
            }
            case "/api/task/detail": return taskView(u, task(str(q, "taskId")));
            case "/api/task/participate": return participate(u, task(str(q, "taskId")));
            case "/api/task/record/submit": {
                JsonObject r = record(u, str(q, "trId"));
                if (!str(r, "taskId").equals(str(q, "taskId"))) throw new Fail(1014, "任务记录不存在");
                r.addProperty("trStatus", 0);
                r.addProperty("updateTime", System.currentTimeMillis());
                return r;
            }
            case "/api/task/record/detail": return record(u, str(q, "trId"));
            case "/api/task/record/list": {
                int s = q.has("trStatus") ? num(q, "trStatus") : -1;
                JsonArray a = new JsonArray();
                for (int i = records.size() - 1; i >= 0; i--) {
                    JsonObject r = records.get(i);
                    int rs = num(r, "trStatus");
                    if (owns(u, r) && rs >= 0 && (s == -1 || rs == s)) a.add(r);
                }
                return a;
            }
            case "/api/goods/list": return data.get("goods");
            case "/api/goods/exchange": return exchange(u, find(data.getAsJsonArray("goods"), "goodsId", str(q, "goodsId"), "商品不存在"));
            case "/api/goods/records": return newestFirst(list(u, "exchanges"), r -> true);
            case "/api/gold/records": {
                int type = num(q, "type");
                return newestFirst(list(u, "goldRecords"), r -> type == 0 || (type == 1) == (num(r, "goldAmount") > 0));
            }
            case "/api/invite/qr": {
                String id = u.has("inviteId") ? str(u, "inviteId") : "INV" + str(u, "userId");
                return obj("h5RegisterUrl", u.has("h5RegisterUrl") ? str(u, "h5RegisterUrl") : baseUrl + "h5/register?inviteId=" + id, "inviteId", id);
            }
            case "/api/invite/records": return newestFirst(list(u, "inviteRecords"), r -> true);
            case "/api/invite/commissions": return newestFirst(list(u, "commissionRecords"), r -> true);
            case "/api/advertise/banner": return data.get("banners");
            case "/api/problem/list": {
                JsonArray a = new JsonArray();
                for (JsonElement p : data.getAsJsonArray("problems")) a.add(obj("problemId", p.getAsJsonObject().get("problemId"), "problemTitle", p.getAsJsonObject().get("problemTitle")));
                return a;
            }
            case "/api/problem/detail": return find(data.getAsJsonArray("problems"), "problemId", str(q, "problemId"), "问题不存在");
            case "/api/version/check": {
                JsonObject v = data.getAsJsonObject("version");
                return obj("notLastVersion", num(q, "appVersionNum") < num(v, "appVersionNum"),
                        "appVersionNum", v.get("appVersionNum"), "appDownloadUrl", baseUrl + "download/" + str(v, "fileName"));
            }
            default: return null;
        }
    }

    private JsonElement sendCode(JsonObject q, boolean login) {
        String mobile = str(q, "mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail(1005, "请输入正确的手机号");
        if (login && failures.getOrDefault(mobile, 0) >= 2) checkImageCode(q);
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("SMS " + mobile + " " + code);
        return new JsonPrimitive("");
    }

    private void checkImageCode(JsonObject q) {
        String code = imageCodes.get(str(q, "imageKey"));
        if (code == null || !code.equalsIgnoreCase(str(q, "imageCode"))) throw new Fail(1076, "请输入图形验证码");
    }

    private JsonElement login(JsonObject q) {
        String mobile = str(q, "mobile");
        int failed = failures.getOrDefault(mobile, 0);
        if (failed >= 2) checkImageCode(q);
        if (!str(q, "validateCode").equals(smsCodes.get(mobile))) {
            failures.put(mobile, failed + 1);
            throw new Fail(1002, "验证码错误");
        }
        failures.remove(mobile);
        smsCodes.remove(mobile);
        JsonObject u = byField("mobile", mobile);
        if (u == null) {
            String id = String.valueOf(nextUserId++);
            u = obj("userId", id, "userNo", "YLH" + id, "mobile", mobile, "nickname", "用户" + mobile.substring(7),
                    "profilePicture", "", "openid", "", "userType", 0, "currentGold", 0, "totalGold", 0, "inviteUserId", 0);
            users.add(u);
        }
        u.addProperty("lastLoginTime", System.currentTimeMillis() / 1000);
        String token = hex(16);
        tokens.put(token, u);
        return obj("token", token, "userId", str(u, "userId"));
    }

    private JsonElement newImageCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        String key = hex(8);
        imageCodes.put(key, code.toString());
        return obj("imageKey", key, "imageCode", Base64.getEncoder().encodeToString(png(code.toString(), 100, 40)));
    }

    private JsonElement updateUser(JsonObject u, JsonObject q) {
        if (q.has("nickname")) {
            String name = str(q, "nickname").trim();
            if (name.isEmpty()) throw new Fail(1006, "昵称不能为空");
            u.addProperty("nickname", name);
        }
        if (q.has("profilePicture")) u.addProperty("profilePicture", str(q, "profilePicture"));
        if (q.has("openid")) u.addProperty("openid", str(q, "openid"));
        if (q.has("mobile")) {
            String mobile = str(q, "mobile");
            if (!str(q, "validateCode").equals(smsCodes.get(mobile))) throw new Fail(1002, "验证码错误");
            JsonObject other = byField("mobile", mobile);
            if (other != null && other != u) throw new Fail(1007, "该手机号已被使用");
            smsCodes.remove(mobile);
            u.addProperty("mobile", mobile);
        }
        return userBean(u);
    }

    private JsonElement upload(JsonObject u, String contentType, byte[] body) {
        String s = new String(body, ISO_8859_1);
        int i = s.indexOf("name=\"file\"");
        if (contentType == null || !contentType.contains("boundary=") || i < 0) throw new Fail(1008, "请选择文件");
        String boundary = "\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        int start = s.indexOf("\r\n\r\n", i) + 4;
        int end = s.indexOf(boundary, start);
        Matcher m = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(s.substring(i, start));
        String ext = m.find() && m.group(1) != null ? m.group(1) : ".jpg";
        String name = "u" + str(u, "userId") + "_" + hex(4) + ext;
        files.put(name, s.substring(start, end < 0 ? s.length() : end).getBytes(ISO_8859_1));
        return new JsonPrimitive(baseUrl + "files/" + name);
    }

    private JsonElement bindWx(JsonObject u, String openid) {
        if (openid.isEmpty()) throw new Fail(1009, "openid不能为空");
        JsonObject other = byField("openid", openid);
        if (other != null && other != u) throw new Fail(1003, "该微信已绑定其他账号");
        u.addProperty("openid", openid);
        return userBean(u);
    }

    private JsonElement signIn(JsonObject u) {
        long today = LocalDate.now().toEpochDay();
        long last = u.has("lastSignDay") ? u.get("lastSignDay").getAsLong() : Long.MIN_VALUE;
        if (last == today) throw new Fail(1010, "今日已签到");
        int count = last == today - 1 ? num(u, "signCount") % 7 + 1 : 1;
        JsonArray configs = data.getAsJsonArray("signConfigs");
        int gold = num(configs.get(count - 1).getAsJsonObject(), "signGold");
        u.addProperty("signCount", count);
        u.addProperty("lastSignDay", today);
        addGold(u, "签到奖励（第" + count + "天）", gold);
        return obj("signCount", count, "signConfigs", configs, "currentGold", u.get("currentGold"), "totalGold", u.get("totalGold"),
                "userId", Integer.parseInt(str(u, "userId")), "signed", true, "coin", gold, "day", count);
    }

    private JsonElement exchange(JsonObject u, JsonObject good) {
        int amount = num(good, "goodsAmount");
        if (num(u, "currentGold") < amount) throw new Fail(1001, "金币不足");
        addGold(u, "兑换：" + str(good, "goodsTitle"), -amount);
        JsonObject order = good.deepCopy();
        order.addProperty("orderStatus", 0);
        order.addProperty("orderAmount", String.valueOf(amount));
        order.addProperty("updateTime", System.currentTimeMillis());
        list(u, "exchanges").add(order);
        return order;
    }

    private void addGold(JsonObject u, String title, int amount) {
        u.addProperty("currentGold", num(u, "currentGold") + amount);
        if (amount > 0) u.addProperty("totalGold", num(u, "totalGold") + amount);
        list(u, "goldRecords").add(obj("goldTitle", title, "goldAmount", amount, "createTime", System.currentTimeMillis()));
    }

    private JsonObject task(String taskId) {
        return find(data.getAsJsonArray("tasks"), "taskId", taskId, "任务不存在");
    }

    /** 0 available, 1 a record in review, 2 a daily task already submitted today. */
    private int taskStatus(JsonObject u, JsonObject task) {
        boolean review = false;
        for (JsonObject r : records) {
            if (!owns(u, r) || !str(r, "taskId").equals(str(task, "taskId"))) continue;
            int s = num(r, "trStatus");
            if (num(task, "taskRuleType") == 2 && s >= 0 && isToday(r.get("updateTime").getAsLong())) return 2;
            review |= s == 0;
        }
        return review ? 1 : 0;
    }

    private JsonObject taskView(JsonObject u, JsonObject task) {
        JsonObject t = task.deepCopy();
        t.addProperty("taskIdX", num(task, "taskId"));
        t.addProperty("taskStatus", taskStatus(u, task));
        return t;
    }

    private JsonElement participate(JsonObject u, JsonObject task) {
        long now = System.currentTimeMillis();
        if (taskStatus(u, task) == 2) throw new Fail(1011, "今日任务已完成，明天再来");
        if (now < task.get("taskStartTime").getAsLong() || now > task.get("taskEndTime").getAsLong()) throw new Fail(1012, "任务不在有效期内");
        int done = 0;
        for (JsonObject r : records) if (str(r, "taskId").equals(str(task, "taskId")) && num(r, "trStatus") >= 0) done++;
        if (done >= num(task, "taskSum")) throw new Fail(1013, "任务名额已满");
        JsonObject r = taskView(u, task);
        r.remove("taskStatus");
        String trId = String.valueOf(nextTrId++);
        r.addProperty("trId", trId);
        r.addProperty("userId", str(u, "userId"));
        r.addProperty("trStatus", -1);
        r.addProperty("createTime", now);
        r.addProperty("updateTime", now);
        records.add(r);
        return obj("trId", trId);
    }

    private JsonObject record(JsonObject u, String trId) {
        for (JsonObject r : records) if (owns(u, r) && str(r, "trId").equals(trId)) return r;
        throw new Fail(1014, "任务记录不存在");
    }

    private JsonObject userBean(JsonObject u) {
        JsonObject b = new JsonObject();
        for (String k : USER_FIELDS) b.add(k, u.get(k));
        b.addProperty("todaySignFlag", u.has("lastSignDay") && u.get("lastSignDay").getAsLong() == LocalDate.now().toEpochDay() ? 1 : 0);
        return b;
    }

    private JsonObject wxToken(String rawQuery) {
        Map<String, String> q = new HashMap<>();
        for (String kv : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
        }
        String code = q.getOrDefault("code", "");
        if (code.isEmpty()) return obj("errcode", 40029, "errmsg", "invalid code");
        return obj("access_token", hex(16), "expires_in", 7200, "refresh_token", hex(16),
                "openid", "wx_" + Integer.toHexString(code.hashCode()), "scope", "snsapi_userinfo");
    }

    private byte[] file(String name) {
        byte[] b;
        synchronized (this) {
            b = files.get(name);
        }
        return b != null || !name.endsWith(".png") ? b : png(name.replace(".png", ""), 200, 120);
    }

    private static byte[] png(String text, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2E6D0));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(0xB05A1E));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, h / 2));
        g.drawString(text, 6, h * 2 / 3);
        g.drawLine(0, h / 2, w, h / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private JsonObject byField(String key, String value) {
        for (JsonObject u : users) if (str(u, key).equals(value)) return u;
        return null;
    }

    private static JsonObject find(JsonArray array, String key, String value, String missing) {
        for (JsonElement e : array) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        throw new Fail(1004, missing);
    }

    private static boolean owns(JsonObject u, JsonObject r) {
        return str(r, "userId").equals(str(u, "userId"));
    }

    private static JsonArray list(JsonObject u, String key) {
        if (!u.has(key)) u.add(key, new JsonArray());
        return u.getAsJsonArray(key);
    }

    private static JsonArray newestFirst(JsonArray a, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) if (keep.test(a.get(i).getAsJsonObject())) out.add(a.get(i));
        return out;
    }

    private static boolean isToday(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
    }

    /** A request value as text; numbers without a fraction read as integers ("1.0" -> "1"). */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsBigDecimal().stripTrailingZeros().toPlainString();
        return e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s.isEmpty() ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new Fail(1000, "参数错误：" + key);
        }
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement || v == null) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }

    private String hex(int bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes; i++) s.append(String.format("%02x", random.nextInt(256)));
        return s.toString();
    }

    private static void sendJson(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json;charset=utf-8", o.toString().getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
