/*
 * Stand-in for the app's backend, which cannot be had: the API servers https://api.brushcare.example and
 * https://api.brushhub.example (one service under two names), the blog host https://brushcare.example
 * (blog/api/dump_url) and the image host http://oss-images.example that the object-storage upload and
 * UploadPhotoActivity name. It listens on the loopback address, port 80 (http) and 443 (https, with the
 * self-signed certificate in backend.p12 beside this tree), keeps everything in memory and answers each
 * call in the envelope the app's BaseResponse parses: {"code":"success"|..., "msg", "status", "resultCode",
 * "data"}. The app reaches it through JVM settings only: -Djdk.net.hosts.file=stubs/host/hosts maps the host
 * names to the loopback address, -Djavax.net.ssl.trustStore=stubs/host/backend.p12 trusts its certificate.
 * Data the app only reads (articles, videos, doctors, methods, care plans, rules, medals, versions, pages)
 * comes from seed.json beside this tree; everything else is what the app sent. The doctors' own app is
 * not part of this project: what it would send comes in as POST /api/doctor/reply (doctorId, msgId or
 * dentalMethodId, content). Tests call Backend.start() (once per JVM), Backend.smsCode(areaCode, phone)
 * to read the "SMS", Backend.members() and Backend.records(memberId) to read the members and the brushing
 * records it holds, and Backend.stop().
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    /** Folder holding hosts, backend.p12 and seed.json; system property "backend.dir", default stubs/host. */
    static final String DIR = System.getProperty("backend.dir", "stubs/host");
    static final String PASS = "brushstub";
    static final String FILES = "http://api.brushcare.example/files/";

    private static Backend instance;

    /**
     * Starts the stand-in once per JVM (later calls do nothing). Robolectric loads test-side classes again
     * in each sandbox; every copy hands the call to the one the system class loader holds, so there is
     * one server and one state.
     */
    public static synchronized void start() {
        if (!home()) {
            delegate("start");
        } else if (instance == null) {
            try {
                instance = new Backend();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
    }

    public static synchronized void stop() {
        if (!home()) {
            delegate("stop");
        } else if (instance != null) {
            instance.http.stop(0);
            instance.https.stop(0);
            instance = null;
        }
    }

    /** The code the last "SMS" to this phone carried (what the user reads on the phone), or null. */
    public static String smsCode(String areaCode, String telephone) {
        if (!home()) return (String) delegate("smsCode", areaCode, telephone);
        synchronized (instance) {
            return instance.sms.get(areaCode + telephone);
        }
    }

    /** What the stand-in holds of its members, as a JSON array (for tests to read what the app saved). */
    public static String members() {
        if (!home()) return (String) delegate("members");
        synchronized (instance) {
            return JSON.toJSONString(instance.members.values());
        }
    }

    /** The brushing records held for a member (newest first), as a JSON array (for tests to read what the app uploaded). */
    public static String records(String memberId) {
        if (!home()) return (String) delegate("records", memberId);
        synchronized (instance) {
            return JSON.toJSONString(instance.recordsOf(memberId));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend stand-in listening on 127.0.0.1:80 and :443");
        Thread.currentThread().join();
    }

    private static boolean home() {
        return Backend.class.getClassLoader() == ClassLoader.getSystemClassLoader();
    }

    private static Object delegate(String name, Object... args) {
        try {
            for (java.lang.reflect.Method m : ClassLoader.getSystemClassLoader().loadClass(Backend.class.getName()).getMethods()) {
                if (m.getName().equals(name)) return m.invoke(null, args);
            }
            throw new NoSuchMethodException(name);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in: " + name, e);
        }
    }

    // ---------------------------------------------------------------- state

    final JSONObject seed;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, JSONObject> members = new LinkedHashMap<>();
    final Map<String, JSONObject> devices = new LinkedHashMap<>();      // by 12-char code (the MAC as the app sends it)
    final List<JSONObject> connections = new ArrayList<>();            // member <-> device
    final Map<String, JSONObject> records = new LinkedHashMap<>();
    final Map<String, JSONObject> families = new LinkedHashMap<>();
    final Map<String, JSONObject> applications = new LinkedHashMap<>(); // "from>to" -> {status}
    final Map<String, JSONObject> activities = new LinkedHashMap<>();
    final Map<String, JSONObject> advisories = new LinkedHashMap<>();
    final Map<String, JSONObject> plans = new LinkedHashMap<>();        // treatment plans (dental methods)
    final List<JSONObject> notices = new ArrayList<>();
    final List<JSONObject> coins = new ArrayList<>();                  // dug coin bubbles
    final List<JSONObject> calculated = new ArrayList<>();             // computing-power records
    final List<JSONObject> ratings = new ArrayList<>();
    final Map<String, byte[]> stored = new HashMap<>();                // uploaded files by name
    final Map<String, Integer> views = new HashMap<>();                // article/video views
    int seq = 1000;

    final HttpServer http;
    final HttpsServer https;

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** A reply the app shows as an error: code other than "success", with the message. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** Fields that go to the top level of the reply instead of "data". */
    static final class Top extends JSONObject {
    }

    final class Call {
        final String path, url;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final HttpExchange x;
        JSONObject me;

        Call(HttpExchange x, String url, byte[] body) {
            this.x = x;
            this.url = url;
            this.path = x.getRequestURI().getPath();
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim(), body);
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
            if (x.getRequestURI().getRawQuery() != null) form(x.getRequestURI().getRawQuery());
        }

        // name=value&... as LibBaseRequest.fetchPostWithoutJSON sends it (values URL-encoded)
        void form(String s) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.putIfAbsent(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        void multipart(String boundary, byte[] body) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), content = part.substring(h + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attr(head, "name"), file = attr(head, "filename");
                if (file != null) files.put(file, content.getBytes(StandardCharsets.ISO_8859_1));
                else if (name != null) p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }

        String attr(String head, String key) {
            int i = head.indexOf(key + "=\"");
            return i < 0 ? null : head.substring(i + key.length() + 2, head.indexOf('"', i + key.length() + 2));
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String k) {
            return x.getRequestHeaders().getFirst(k);
        }

        /** The member named by memberId, whose token must have signed the call (BaseTokenRequest). */
        JSONObject me() {
            if (me != null) return me;
            JSONObject m = members.get(s("memberId"));
            if (m == null || p.get("sign") == null) throw new Fail(401, "登录已失效，请重新登录");
            if (!p.get("sign").equals(sign(m.getString("accessToken")))) throw new Fail(401, "登录已失效，请重新登录");
            return me = m;
        }

        /** MD5(path + secret + timestamp), upper case. */
        String sign(String secret) {
            return md5(path + secret + s("timestamp")).toUpperCase();
        }

        String viewId() {
            return s("viewMemberId").isEmpty() ? me().getString("memberId") : s("viewMemberId");
        }
    }

    Backend() throws Exception {
        seed = JSON.parseObject(new String(Files.readAllBytes(new File(DIR, "seed.json").toPath()), StandardCharsets.UTF_8));
        for (Object a : seed.getJSONArray("activities")) {
            JSONObject act = ((JSONObject) a).clone();
            act.put("members", new JSONArray());
            act.put("reminds", new JSONArray());
            activities.put(act.getString("activityId"), act);
        }
        routes();
        // members from before the stand-in started, in the activities they took part in
        for (Object o : seed("pastMembers")) {
            JSONObject p = (JSONObject) o, m = newMember(p.getString("name"), null);
            m.putAll(o("telephone", p.getString("telephone"), "areaCode", "86"));
            for (Object id : p.getJSONArray("activities")) activities.get(id).getJSONArray("members").add(m.getString("memberId"));
        }
        // the address the hosts file gives the API host (127.0.0.1 in stubs/host/hosts)
        InetAddress lo = InetAddress.getByName("api.brushcare.example");
        http = HttpServer.create(new InetSocketAddress(lo, 80), 50);
        https = HttpsServer.create(new InetSocketAddress(lo, 443), 50);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(DIR, "backend.p12"))) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", x -> serve(x, s == https));
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
    }

    void serve(HttpExchange x, boolean secure) throws IOException {
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int code = 200;
        try (InputStream in = x.getRequestBody()) {
            byte[] body = in.readAllBytes();
            String host = String.valueOf(x.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            String path = x.getRequestURI().getPath();
            byte[] file = null;
            synchronized (this) {
                if (host.startsWith("oss-images.")) {
                    // object storage: POST stores the multipart file under its name, GET /<name> returns it
                    Call c = new Call(x, "", body);
                    if (x.getRequestMethod().equals("POST")) c.files.forEach(stored::put);
                    file = x.getRequestMethod().equals("POST") ? new byte[0] : stored.get(path.substring(1));
                    type = "application/octet-stream";
                    out = file;
                } else if (seed.getJSONObject("appVersion").getString("downloadUrl").endsWith(path)) {
                    // the release's package: the stand-in has no build of it, its bytes are the release record
                    out = seed.getJSONObject("appVersion").toJSONString().getBytes(StandardCharsets.UTF_8);
                    type = "application/vnd.android.package-archive";
                } else if (path.startsWith("/files/")) {
                    file = path.endsWith(".zip") ? otaZip(path.substring(7)) : stored.get(path.substring(7));
                    type = path.endsWith(".zip") ? "application/zip" : "image/jpeg";
                    out = file;
                } else {
                    out = answer(x, (secure ? "https://" : "http://") + host + path, body).getBytes(StandardCharsets.UTF_8);
                }
            }
            if (out == null) {
                code = 404;
                out = new byte[0];
            }
        } catch (RuntimeException e) {
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    String answer(HttpExchange x, String url, byte[] body) {
        Call c = new Call(x, url, body);
        Handler h = routes.get(c.path);
        JSONObject r = new JSONObject();
        try {
            if (h == null) throw new Fail(404, "接口不存在: " + c.path);
            Object data = h.handle(c);
            r.put("code", "success");
            r.put("status", 200);
            r.put("resultCode", 200);
            r.put("msg", c.p.getOrDefault("_msg", "操作成功"));
            if (data instanceof Top) r.putAll((Top) data);
            else if (data != null) r.put("data", data);
        } catch (Fail f) {
            r.put("code", f.status == 401 ? "tokenInvalid" : "fail");
            r.put("status", f.status);
            r.put("resultCode", f.status);
            r.put("msg", f.getMessage());
        } catch (Exception e) {
            r.put("code", "error");
            r.put("status", 500);
            r.put("resultCode", 500);
            r.put("msg", "服务器错误: " + e);
        }
        return JSON.toJSONString(r, SerializerFeature.DisableCircularReferenceDetect);
    }

    // ---------------------------------------------------------------- helpers

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static JSONArray arr(Collection<?> c) {
        return new JSONArray(new ArrayList<>(c));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static long ms(String t) {
        try {
            return new SimpleDateFormat(t.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : t.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(t).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    static Top top(Object... kv) {
        Top t = new Top();
        t.putAll(o(kv));
        return t;
    }

    static Object ok(Call c, String msg, Object data) {
        c.p.put("_msg", msg);
        return data;
    }

    static void need(boolean ok, String msg) {
        if (!ok) throw new Fail(500, msg);
    }

    JSONArray seed(String k) {
        return seed.getJSONArray(k);
    }

    JSONObject seedItem(String list, String key, String value) {
        for (Object o : seed(list)) if (Objects.equals(((JSONObject) o).getString(key), value)) return (JSONObject) o;
        return null;
    }

    static List<JSONObject> page(List<JSONObject> all, int pageNo, int size) {
        int from = Math.max(0, (Math.max(pageNo, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    static <T> List<T> where(Collection<T> c, Predicate<T> p) {
        return c.stream().filter(p).collect(Collectors.toList());
    }

    JSONObject member(String id) {
        JSONObject m = members.get(id);
        need(m != null, "用户不存在");
        return m;
    }

    JSONObject method(String id) {
        JSONObject m = seedItem("brushingMethods", "brushingMethodId", id);
        return m != null ? m : seed("brushingMethods").getJSONObject(0);
    }

    JSONObject doctor(String id) {
        JSONObject d = seedItem("doctors", "doctorId", id);
        need(d != null, "医生不存在");
        return d;
    }

    String upd(JSONObject target, Call c, String... keys) {
        for (String k : keys) if (c.p.get(k) != null && !"null".equals(c.p.get(k))) target.put(k, c.p.get(k));
        return "修改成功";
    }

    void notify(String to, int type, JSONObject from, String title, String intro, String dataId, String otherJson) {
        notices.add(o("noticeId", id("n"), "memberId", to, "sendMemberId", from == null ? "" : from.getString("memberId"),
                "sendMemberName", from == null ? "" : from.getString("name"), "headPic", from == null ? "" : from.getString("headPic"),
                "title", title, "intro", intro, "webLinks", "", "viewType", "", "pushType", "", "otherJson", otherJson,
                "createTime", now(), "dataId", dataId, "noticeTypeCode", type, "isHaveNewNotify", 1, "read", false));
    }

    // ---------------------------------------------------------------- members and families

    /** A new member: the first brushing method, and the daily care plan (the seed's first). */
    JSONObject newMember(String name, String parentId) {
        String id = id("m");
        JSONObject m = o("memberId", id, "userId", id, "identityId", "ID" + id, "accessToken", UUID.randomUUID().toString().replace("-", ""),
                "name", name, "headPic", "", "sex", 0, "age", "", "intro", "", "city", "", "handHeldHabit", 1,
                "brushingMethodId", method(null).getString("brushingMethodId"), "dentalCareId", seed("dentalCares").getJSONObject(0).getString("dentalCareId"), "noticeStatus", 1,
                "isPerfectInformation", 0, "isFirstLogin", 1, "isPolicy", 0, "parentId", parentId, "doctorId", "",
                "praises", new JSONArray(), "behaviors", new JSONArray(), "points", 0, "createTime", now(), "lastNoticeRead", "");
        members.put(id, m);
        if (parentId == null) {
            JSONObject f = o("familyId", id("f"), "familyName", name + "的家庭", "createTime", now(), "members", new JSONArray(), "points", new JSONArray());
            families.put(f.getString("familyId"), f);
            join(f, m);
        } else {
            join(family(members.get(parentId)), m);
        }
        return m;
    }

    JSONObject family(JSONObject m) {
        return families.get(m.getString("familyId"));
    }

    void join(JSONObject f, JSONObject m) {
        JSONObject old = families.get(m.getString("familyId"));
        if (old != null) {
            old.getJSONArray("members").remove(m.getString("memberId"));
            if (old.getJSONArray("members").isEmpty()) families.remove(old.getString("familyId"));
        }
        f.getJSONArray("members").add(m.getString("memberId"));
        m.put("familyId", f.getString("familyId"));
        // children follow their parent
        for (JSONObject child : where(members.values(), k -> m.getString("memberId").equals(k.getString("parentId")))) if (child != m) join(f, child);
    }

    List<JSONObject> familyMembers(JSONObject m) {
        List<JSONObject> l = new ArrayList<>();
        for (Object id : family(m).getJSONArray("members")) l.add(members.get(id));
        return l;
    }

    int familyPoints(JSONObject f) {
        return f.getJSONArray("points").stream().mapToInt(p -> ((JSONObject) p).getIntValue("points")).sum();
    }

    int relation(JSONObject me, JSONObject other) {
        if (me.getString("familyId").equals(other.getString("familyId"))) return 1;
        JSONObject mine = applications.get(me.getString("memberId") + ">" + other.getString("memberId"));
        JSONObject theirs = applications.get(other.getString("memberId") + ">" + me.getString("memberId"));
        if (theirs != null && theirs.getIntValue("status") == 0) return 3;
        if (mine != null) return mine.getIntValue("status") == 2 ? 2 : 0;
        return family(me).getJSONArray("members").size() > 1 && family(other).getJSONArray("members").size() > 1 ? -2 : -1;
    }

    JSONObject loginData(JSONObject m) {
        return o("accessToken", m.getString("accessToken"), "memberId", m.getString("memberId"), "userId", m.getString("userId"),
                "identityId", m.getString("identityId"), "familyId", m.getString("familyId"), "name", m.getString("name"),
                "headPic", m.getString("headPic"), "age", m.getString("age"), "brushingMethodId", m.getString("brushingMethodId"),
                "brushingMethodCode", method(m.getString("brushingMethodId")).get("code"), "handHeldHabit", m.get("handHeldHabit"), "isUnreadMessage", unread(m),
                "isPolicy", m.get("isPolicy"), "noticeStatus", m.get("noticeStatus"), "totalPoints", familyPoints(family(m)),
                "isPerfectInformation", m.get("isPerfectInformation"), "isFirstLogin", m.get("isFirstLogin"),
                "visibleFamily", true, "visibleNeighbor", true, "friendsVerification", true);
    }

    int unread(JSONObject m) {
        return where(notices, n -> n.getString("memberId").equals(m.getString("memberId")) && !n.getBooleanValue("read")).isEmpty() ? 0 : 1;
    }

    JSONObject memberBean(JSONObject me, JSONObject m) {
        JSONObject method = method(m.getString("brushingMethodId"));
        return o("neighborId", m.getString("memberId"), "memberId", m.getString("memberId"), "name", m.getString("name"),
                "headPic", m.getString("headPic"), "intro", m.getString("intro"), "sex", m.get("sex"), "city", m.getString("city"),
                "identityId", m.getString("identityId"), "age", m.getString("age"), "brushingMethodName", method.getString("name"),
                "brushingMethodId", method.getString("brushingMethodId"), "brushingMethodCode", method.get("code"),
                "handHeldHabit", m.get("handHeldHabit"), "relationStatus", relation(me, m), "fractionList", new JSONArray(),
                "familyId", m.getString("familyId"), "familyRemark", family(m).getString("familyName"),
                "praiseCount", m.getJSONArray("praises").size(), "isPraise", m.getJSONArray("praises").contains(me.getString("memberId")) ? 1 : 0,
                "totalGold", (int) Math.floor(received(m)), "remark", m.getString("intro"));
    }

    // ---------------------------------------------------------------- devices

    JSONObject deviceByCode(String code) {
        return devices.get(code.replace(":", "").toUpperCase());
    }

    JSONObject deviceById(String id) {
        for (JSONObject d : devices.values()) if (d.getString("deviceId").equals(id)) return d;
        throw new Fail(500, "设备不存在");
    }

    JSONObject connect(JSONObject m, JSONObject d) {
        for (JSONObject c : connections) if (c.getString("memberId").equals(m.getString("memberId")) && c.getString("code").equals(d.getString("code"))) return c;
        JSONObject c = o("connectionId", id("c"), "memberId", m.getString("memberId"), "code", d.getString("code"), "connectedTime", now());
        connections.add(c);
        return c;
    }

    void bind(JSONObject d, JSONObject owner, JSONObject brusher) {
        d.put("boundMemberId", brusher.getString("memberId"));
        d.put("ownerId", owner.getString("memberId"));
        connect(owner, d);
        if (brusher != owner) connect(brusher, d);
        addCalculated(owner, "0002");
    }

    JSONObject deviceBean(JSONObject d, JSONObject c, String actionType) {
        JSONObject b = members.get(d.getString("boundMemberId"));
        JSONObject method = method(d.getString("brushingMethodId"));
        return o("state", false, "deviceId", d.getString("deviceId"), "macAddress", d.getString("code"), "version", d.getString("version"),
                "userId", b == null ? "" : b.getString("memberId"), "sex", b == null ? "" : String.valueOf(b.get("sex")),
                "memberId", c == null ? "" : c.getString("memberId"), "userName", b == null ? "" : b.getString("name"),
                "deviceNote", d.getString("deviceNote"), "brushingMethodCode", method.get("code"), "brushingMethodId", method.getString("brushingMethodId"),
                "basicInformation", "", "userHeadPic", b == null ? "" : b.getString("headPic"), "actionType", actionType,
                "deviceType", d.getString("model"), "deviceName", d.getString("name"), "qrCode", d.getString("code"),
                "connectionId", c == null ? "" : c.getString("connectionId"), "model", d.getString("model"), "power", d.getIntValue("power"),
                "handHeldHabit", d.getIntValue("handHeldHabit"), "isDelete", 1, "isFactoryActivation", d.getIntValue("isFactoryActivation"),
                "createTime", d.getString("createTime"), "boundMemberName", b == null ? "" : b.getString("name"),
                "boundMemberId", b == null ? "" : b.getString("memberId"), "connectedTime", c == null ? "" : c.getString("connectedTime"),
                "synTime", d.getString("synTime"));
    }

    List<JSONObject> myDevices(JSONObject m) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : connections) if (c.getString("memberId").equals(m.getString("memberId")) && devices.containsKey(c.getString("code"))) l.add(devices.get(c.getString("code")));
        return l;
    }

    // ---------------------------------------------------------------- brushing records and scores

    /** Works a record out from the counts and times one BrushData carries (one entry per tooth surface in seed "toothSurfaces"). */
    JSONObject score(JSONObject rec) {
        JSONObject raw = rec.getJSONObject("raw");
        JSONArray added = rec.getJSONArray("added");
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        int sum = 0, n = 0, deg45 = 0, outer = 0, worstScore = 101;
        JSONObject worst = null;
        for (Object o : seed("toothSurfaces")) {
            JSONObject s = (JSONObject) o;
            String f = s.getString("field");
            int count = 0;
            for (String k : raw.keySet()) {
                if (k.startsWith(f) && k.endsWith("Count") && !k.contains("Whisk")) {
                    count += raw.getIntValue(k);
                    if (k.contains("45")) deg45 += raw.getIntValue(k);
                    if (f.startsWith("out")) outer += raw.getIntValue(k);
                }
            }
            int target = s.getIntValue("qualifiedLessCount");
            int sc = Math.min(100, Math.round(100f * count / Math.max(1, target)));
            sum += sc;
            n++;
            JSONObject d = o("code", s.getString("code"), "name", s.getString("name"), "pic", s.getString("pic"), "score", sc,
                    "brushCount", count, "addBrushTime", s.get("addBrushTime"), "qualifiedLessCount", target,
                    "qualifiedMoreCount", s.get("qualifiedMoreCount"), "isAdd", added.contains(s.getString("code")) ? 1 : 0,
                    "videoUrl", s.getString("videoUrl"), "videoPic", s.getString("videoPic"), "brushTime", raw.getIntValue(f + "BrushTime"));
            groups.computeIfAbsent(s.getString("code").substring(0, 1), k -> new JSONArray()).add(d);
            if (sc < worstScore) {
                worstScore = sc;
                worst = d;
            }
        }
        JSONArray vos = new JSONArray();
        for (Map.Entry<String, JSONArray> g : groups.entrySet()) {
            int fr = (int) Math.round(g.getValue().stream().mapToInt(d -> ((JSONObject) d).getIntValue("score")).average().orElse(0));
            vos.add(o("name", seed.getJSONObject("surfaceGroups").getString(g.getKey()), "fraction", fr, "level", level(fr), "isDisplayed", 1, "toothSurfaceDetailsVos", g.getValue()));
        }
        int overall = Math.round((float) sum / Math.max(1, n));
        int seconds = raw.getIntValue("brushTeethDuration");
        JSONObject m = members.get(rec.getString("memberId"));
        JSONObject method = method(m.getString("brushingMethodId"));
        boolean low = groups.values().stream().flatMap(Collection::stream).anyMatch(d -> ((JSONObject) d).getIntValue("score") < 85);
        int hour = Integer.parseInt(rec.getString("brushTeethTime").substring(11, 13));
        // share of stored records (all members) this score is above, in the app's four tiers (32%, 55%, 78%, 94%)
        long below = records.values().stream().filter(r -> r.getIntValue("overallScore") < overall).count();
        double share = records.size() <= 1 ? 0.5 : (double) below / (records.size() - 1);
        int dayTotal = records.values().stream().filter(r -> r.getString("memberId").equals(rec.getString("memberId"))
                && r.getString("brushTeethTime").startsWith(rec.getString("brushTeethTime").substring(0, 10))).mapToInt(r -> r.getJSONObject("raw").getIntValue("brushTeethDuration")).sum();
        rec.put("overallScore", overall);
        rec.putAll(o("recordId", rec.getString("recordId"), "brushTeethTime", rec.getString("brushTeethTime"), "overallScore", overall,
                "level", share >= 0.94 ? 4 : share >= 0.78 ? 3 : share >= 0.55 ? 2 : 1, "ageType", 1,
                "gingivalSulcusClean", Math.round(100f * deg45 / Math.max(1, outer)), "correctPosture", 1,
                "brushingMethodType", method.get("code"), "postureLevel", 1, "durationLevel", seconds >= 90 ? 2 : 1,
                "soonerOrLater", hour < 11 ? 1 : hour < 17 ? 2 : 3, "videoUrl", method.getString("videoUrl"), "videoPic", method.getString("pic"),
                "reminderVideoVo", o("code", worst.getString("code"), "score", worst.get("score"), "videoUrl", worst.getString("videoUrl"),
                        "videoName", worst.getString("name"), "videoPic", worst.getString("videoPic")),
                "isAddBrush", !added.isEmpty() ? 2 : low ? 1 : 0, "toothSurfaceVos", vos, "isBindDevice", myDevices(m).isEmpty() ? 0 : 1,
                "duration", seconds / 60 + "分" + seconds % 60 + "秒", "brushTeethAllDuration", dayTotal / 60 + "分" + dayTotal % 60 + "秒"));
        return rec;
    }

    static int level(int fraction) {
        return fraction >= 85 ? 4 : fraction >= 70 ? 3 : fraction >= 50 ? 2 : 1;
    }

    JSONObject detail(JSONObject rec) {
        JSONObject d = score(rec).clone();
        for (String k : new String[]{"raw", "added", "memberId", "deviceId"}) d.remove(k);
        return d;
    }

    JSONObject addRecord(JSONObject uploader, JSONObject raw) {
        String deviceId = raw.getString("deviceId");
        JSONObject brusher = uploader;
        if (deviceId != null) {
            for (JSONObject d : devices.values()) {
                if (d.getString("deviceId").equals(deviceId) && members.containsKey(d.getString("boundMemberId"))) brusher = members.get(d.getString("boundMemberId"));
            }
        }
        String time = raw.getString("brushTeethTime") == null ? now() : raw.getString("brushTeethTime");
        if (time.matches("\\d+")) time = time(time.length() > 10 ? Long.parseLong(time) : Long.parseLong(time) * 1000);
        for (JSONObject r : records.values()) {
            if (Objects.equals(r.getString("deviceId"), deviceId) && deviceId != null && r.getString("brushTeethTime").equals(time)) return r;
        }
        JSONObject rec = o("recordId", id("r"), "memberId", brusher.getString("memberId"), "deviceId", deviceId, "brushTeethTime", time,
                "raw", raw, "added", new JSONArray());
        records.put(rec.getString("recordId"), rec);
        score(rec);
        // coins dug by the brush, scaled by the brusher's computing power
        double count = Math.round(rec.getIntValue("overallScore") * (1 + calculatedSum(brusher) / 100.0)) / 100.0;
        coins.add(o("dugOfCoinsRecordId", id("dug"), "memberId", brusher.getString("memberId"), "deviceId", deviceId, "coinsCount", count,
                "ruleName", "刷牙挖矿", "ruleType", 1, "createTime", now(), "iconCoins", seed.getString("coinIcon"), "received", false, "receivedTime", ""));
        if (rec.getIntValue("overallScore") >= 60) {
            family(brusher).getJSONArray("points").add(o("date", time.substring(0, 10), "name", brusher.getString("name"), "details", "合格刷牙", "points", 2));
        }
        return rec;
    }

    List<JSONObject> recordsOf(String memberId) {
        List<JSONObject> l = where(records.values(), r -> r.getString("memberId").equals(memberId));
        l.sort((a, b) -> b.getString("brushTeethTime").compareTo(a.getString("brushTeethTime")));
        return l;
    }

    /** Records of a member, or of a brush when the id is a device id (DataAndSyActivity passes either as viewMemberId). */
    List<JSONObject> recordsFor(String id) {
        if (devices.values().stream().noneMatch(d -> d.getString("deviceId").equals(id))) return recordsOf(id);
        List<JSONObject> l = where(records.values(), r -> id.equals(r.getString("deviceId")));
        l.sort((a, b) -> b.getString("brushTeethTime").compareTo(a.getString("brushTeethTime")));
        return l;
    }

    int streak(String memberId) {
        Set<String> days = new HashSet<>();
        for (JSONObject r : recordsOf(memberId)) days.add(r.getString("brushTeethTime").substring(0, 10));
        int n = 0;
        for (long t = System.currentTimeMillis(); days.contains(time(t).substring(0, 10)); t -= 86400000L) n++;
        return n;
    }

    // ---------------------------------------------------------------- coins and computing power

    double received(JSONObject m) {
        return coins.stream().filter(c -> c.getString("memberId").equals(m.getString("memberId")) && c.getBooleanValue("received")).mapToDouble(c -> c.getDoubleValue("coinsCount")).sum();
    }

    int calculatedSum(JSONObject m) {
        return calculated.stream().filter(c -> c.getString("memberId").equals(m.getString("memberId"))).mapToInt(c -> c.getIntValue("calculatedValue")).sum();
    }

    void addCalculated(JSONObject m, String actionType) {
        JSONObject rule = seedItem("calculatedRules", "actionType", actionType);
        if (rule == null) return;
        long done = calculated.stream().filter(c -> c.getString("memberId").equals(m.getString("memberId")) && c.getString("actionType").equals(actionType)).count();
        if (done >= rule.getIntValue("limitCount")) return;
        calculated.add(o("calculatedRecordId", id("cal"), "memberId", m.getString("memberId"), "actionType", actionType,
                "ruleName", rule.getString("ruleName"), "calculatedValue", rule.getIntValue("calculatedValue"), "createTime", now()));
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    // ---------------------------------------------------------------- medals

    boolean earned(JSONObject m, JSONObject medal) {
        String[] rule = medal.getString("behaviorMark").split(":");
        int need = rule.length > 1 ? Integer.parseInt(rule[1]) : 1;
        String id = m.getString("memberId");
        switch (rule[0]) {
            case "brushCount":
                return recordsOf(id).size() >= need;
            case "qualified":
                return recordsOf(id).stream().filter(r -> r.getIntValue("overallScore") >= 60).count() >= need;
            case "streak":
                return streak(id) >= need;
            case "bindDevice":
                return myDevices(m).size() >= need;
            case "familyMembers":
                return family(m).getJSONArray("members").size() >= need;
            default:
                return m.getJSONArray("behaviors").contains(rule[0]);
        }
    }

    JSONObject medalVo(JSONObject m, JSONObject medal) {
        boolean got = earned(m, medal);
        JSONObject times = m.getJSONObject("medalTimes");
        if (times == null) m.put("medalTimes", times = new JSONObject());
        if (got) times.putIfAbsent(medal.getString("medelId"), now());
        JSONObject v = medal.clone();
        v.putAll(o("popType", 3, "status", got ? 0 : 1, "memberId", m.getString("memberId"), "createTime", got ? times.getString(medal.getString("medelId")) : ""));
        return v;
    }

    List<JSONObject> medals(JSONObject m) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : seed("medals")) l.add(medalVo(m, (JSONObject) o));
        return l;
    }

    // ---------------------------------------------------------------- activities

    int state(JSONObject a) {
        long t = System.currentTimeMillis();
        return t < ms(a.getString("startTime")) ? 0 : t <= ms(a.getString("endTime")) ? 1 : 2;
    }

    /** A member's score in an activity, by the rule: qualified brushings in the period, or the average score where the rule says "average". */
    int activityScore(JSONObject a, String memberId) {
        long s = ms(a.getString("startTime")), e = ms(a.getString("endTime"));
        String method = a.getString("brushingMethodId");
        List<JSONObject> l = where(recordsOf(memberId), r -> ms(r.getString("brushTeethTime")) >= s && ms(r.getString("brushTeethTime")) <= e
                && (method == null || method.isEmpty() || method.equals(members.get(memberId).getString("brushingMethodId"))));
        JSONObject rule = seedItem("activityRules", "activityRuleId", a.getString("activityRuleId"));
        if (rule != null && rule.getBooleanValue("average")) return (int) Math.round(l.stream().mapToInt(r -> r.getIntValue("overallScore")).average().orElse(0));
        return (int) l.stream().filter(r -> r.getIntValue("overallScore") >= 60).count();
    }

    List<JSONObject> ranking(JSONObject a, JSONObject me) {
        List<JSONObject> l = new ArrayList<>();
        for (Object id : a.getJSONArray("members")) {
            JSONObject m = members.get(id);
            l.add(o("memberId", m.getString("memberId"), "name", m.getString("name"), "headPic", m.getString("headPic"),
                    "score", activityScore(a, m.getString("memberId")), "isSyn", recordsOf(m.getString("memberId")).isEmpty() ? 0 : 1,
                    "isRemind", a.getJSONArray("reminds").contains(me.getString("memberId") + ">" + m.getString("memberId")) ? 1 : 0,
                    "me", m == me, "city", m.getString("city"), "select", 0, "praiseCount", m.getJSONArray("praises").size(),
                    "parentId", m.getString("parentId")));
        }
        l.sort((x, y) -> y.getIntValue("score") - x.getIntValue("score"));
        for (int i = 0; i < l.size(); i++) l.get(i).put("orderNum", i + 1);
        return l;
    }

    JSONObject activityBean(JSONObject a, JSONObject me) {
        List<JSONObject> rank = ranking(a, me);
        JSONObject mine = rank.stream().filter(r -> r.getString("memberId").equals(me.getString("memberId"))).findFirst().orElse(null);
        JSONObject rule = seedItem("activityRules", "activityRuleId", a.getString("activityRuleId"));
        return o("activityId", a.getString("activityId"), "name", a.getString("name"), "activityTime", a.getString("startTime") + " ~ " + a.getString("endTime"),
                "roomNumber", a.getString("roomNumber"), "isStatus", state(a), "isStart", state(a) > 0 ? 1 : 0,
                "isJoin", mine == null ? 0 : 1, "myRank", mine == null ? 0 : mine.getIntValue("orderNum"),
                "myScore", mine == null ? 0 : mine.getIntValue("score"), "isSyn", mine == null ? 0 : mine.getIntValue("isSyn"),
                "activityType", a.getIntValue("activityType"), "type", a.getIntValue("activityType"), "participantsCount", rank.size(),
                "doctorHeadPic", !a.getString("doctorId").isEmpty() ? doctor(a.getString("doctorId")).getString("headPic") : "",
                "activityPic", a.getString("activityPic"), "activityDescribe", a.getString("activityDescribe"),
                "startTime", a.getString("startTime"), "endTime", a.getString("endTime"), "ruleDetails", rule == null ? "" : rule.getString("ruleDetails"),
                "championDescription", rank.isEmpty() ? "" : rank.get(0).getString("name") + " " + rank.get(0).getIntValue("score"),
                "championHeadPic", rank.isEmpty() ? "" : rank.get(0).getString("headPic"), "isShowChampionHead", rank.isEmpty() || state(a) < 2 ? 0 : 1);
    }

    JSONObject activity(String id) {
        JSONObject a = activities.get(id);
        need(a != null, "活动不存在");
        return a;
    }

    // ---------------------------------------------------------------- consultations

    JSONObject doctorBean(JSONObject me, JSONObject d) {
        JSONObject b = d.clone();
        List<JSONObject> rs = where(ratings, r -> r.getString("doctorId").equals(d.getString("doctorId")));
        JSONObject open = advisories.values().stream().filter(a -> a.getString("memberId").equals(me.getString("memberId"))
                && a.getString("doctorId").equals(d.getString("doctorId")) && List.of(0, 2).contains(advisoryStatus(a))).reduce((x, y) -> y).orElse(null);
        double lat = parse(me.getString("latitude")), lng = parse(me.getString("longitude"));
        b.putAll(o("evaluationCount", rs.size(), "levelPoints", rs.isEmpty() ? d.getFloatValue("levelPoints")
                        : (float) rs.stream().mapToInt(r -> r.getIntValue("score")).average().orElse(0),
                "isExchange", d.getString("doctorId").equals(me.getString("doctorId")) ? 1 : 0,
                "distance", lat == 0 && lng == 0 ? 0 : (int) Math.round(111.2 * Math.hypot(lat - d.getDoubleValue("latitude"), (lng - d.getDoubleValue("longitude")) * Math.cos(Math.toRadians(lat)))),
                "distanceUnit", "km", "msgId", open == null ? 0 : Integer.parseInt(open.getString("msgId")), "isAdvisory", open == null ? 0 : 1));
        return b;
    }

    static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /** The app's consultation states: 0 waiting for the answer, 2 answered, 1 solved (to rate), 9 rated, 7 expired unanswered. */
    int advisoryStatus(JSONObject a) {
        if (a.containsKey("score")) return 9;
        if (a.getBooleanValue("solved")) return 1;
        if (a.getJSONArray("msgs").stream().allMatch(x -> !((JSONObject) x).getString("answer").isEmpty())) return 2;
        return System.currentTimeMillis() > a.getLongValue("endTime") ? 7 : 0;
    }

    String picUrls(String nos) {
        List<String> l = new ArrayList<>();
        for (String no : nos.split(",")) if (!no.isEmpty()) l.add(FILES + no);
        return String.join(",", l);
    }

    // ---------------------------------------------------------------- OTA zips

    byte[] otaZip(String name) {
        JSONObject v = seedItem("otaVersions", "zip", name);
        if (v == null) return null;
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bo)) {
            for (Map.Entry<String, Object> e : v.getJSONObject("files").entrySet()) {
                z.putNextEntry(new ZipEntry(e.getKey()));
                z.write(String.valueOf(e.getValue()).getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bo.toByteArray();
    }

    // ---------------------------------------------------------------- routes

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    void routes() {
        Routes.add(this);
    }
}
