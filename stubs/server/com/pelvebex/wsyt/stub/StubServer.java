// Local stand-in for the servers the app talks to: the LeanCloud REST backend (the subset SDK 6.5.0
// sends for this app's calls), the album API (get_album_themes_list.jsp) and the WeChat OAuth API,
// plus placeholder pictures and uploaded files. One JDK HttpServer on 127.0.0.1, seeded from
// stubs/server/seed.json ("{base}" in it becomes this server's own URL).
package com.pelvebex.wsyt.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class StubServer {
    /** Goods per album API page. */
    public static final int PAGE = 6;
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final HttpServer http;
    private final String base;
    private final Map<String, Map<String, JSONObject>> classes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>(), wxTokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private JSONArray goods;
    private JSONObject wechat;
    /** HTTP status of the reply being made. */
    private int status;

    /** Starts on 127.0.0.1:port (0: a free port) with the seed loaded. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        reset();
        http.createContext("/", this::handle);
        http.start();
    }

    public String base() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seed: objects, goods and WeChat accounts reloaded; sessions, tokens and uploads dropped. */
    public synchronized void reset() {
        JSONObject seed;
        try {
            String file = System.getProperty("wsyt.seed", "stubs/server/seed.json");
            seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).replace("{base}", base));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        classes.clear();
        sessions.clear();
        wxTokens.clear();
        files.clear();
        long t = Instant.parse("2024-01-01T00:00:00Z").toEpochMilli();
        for (Map.Entry<String, Object> c : seed.getJSONObject("classes").entrySet()) {
            for (Object o : (JSONArray) c.getValue()) {
                JSONObject row = (JSONObject) o;
                row.putIfAbsent("createdAt", ISO.format(Instant.ofEpochMilli(t += 60000)));
                row.putIfAbsent("updatedAt", row.get("createdAt"));
                table(c.getKey()).put(row.getString("objectId"), row);
            }
        }
        goods = seed.getJSONArray("goods");
        wechat = seed.getJSONObject("wechat");
    }

    private Map<String, JSONObject> table(String name) {
        return classes.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod(), type = "application/json; charset=utf-8";
        byte[] body = readAll(ex), out;
        int code;
        synchronized (this) {
            status = 200;
            Object reply;
            try {
                Map<String, String> q = new HashMap<>();
                String raw = ex.getRequestURI().getRawQuery();
                for (String p : raw == null ? new String[0] : raw.split("&")) {
                    int i = p.indexOf('=');
                    if (i > 0) q.put(URLDecoder.decode(p.substring(0, i), "UTF-8"), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
                }
                if (path.startsWith("/1.1/")) {
                    // LeanCloud rejects requests without its app id and key headers (X-LC-Id with
                    // X-LC-Key or X-LC-Sign); this stub never reads them, only X-LC-Session.
                    String me = sessions.get(ex.getRequestHeaders().getFirst("X-LC-Session"));
                    JSONObject json = body.length == 0 ? new JSONObject() : JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                    reply = leanCloud(method, path.substring(5).split("/"), q, json, me);
                } else if (path.endsWith("/get_album_themes_list.jsp")) {
                    reply = album(q);
                } else if (path.startsWith("/sns/")) {
                    reply = weChat(path.substring(5), q);
                } else if (path.startsWith("/files/") && method.equals("PUT")) {
                    files.put(path, body);
                    reply = new JSONObject();
                } else if (path.startsWith("/files/") && files.containsKey(path)) {
                    reply = files.get(path);
                    type = "application/octet-stream";
                } else if (path.startsWith("/img/")) {
                    reply = png(path);
                    type = "image/png";
                } else if (path.startsWith("/video/")) {
                    reply = new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'};
                    type = "video/mp4";
                } else {
                    throw new Fail(404, 101, "Not found: " + path);
                }
            } catch (Fail f) {
                status = f.status;
                reply = new JSONObject().fluentPut("code", f.code).fluentPut("error", f.getMessage());
            } catch (RuntimeException e) {
                status = 400;
                reply = new JSONObject().fluentPut("code", 107).fluentPut("error", String.valueOf(e));
            }
            out = reply instanceof byte[] ? (byte[]) reply : JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
            code = status;
        }
        if (Boolean.getBoolean("wsyt.stub.log")) System.out.println("stub: " + method + " " + ex.getRequestURI() + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }

    // ---------------------------------------------------------------- LeanCloud REST (/1.1/…)

    private Object leanCloud(String method, String[] p, Map<String, String> q, JSONObject body, String me) {
        StringBuilder op = new StringBuilder(method + " " + p[0]);
        for (int i = 1; i < p.length; i++) op.append(p[i].equals("friendship") ? "/friendship" : "/*");
        String cls = p[0].equals("users") ? "_User" : p.length > 1 ? p[1] : null;
        String id = p[0].equals("users") ? (p.length > 1 ? p[1] : null) : (p.length > 2 ? p[2] : null);
        if ("me".equals(id)) id = me;
        // No ACL or class permission is enforced: any caller may read, change or delete any
        // object, and the only owner checks are those on _User updates and friendships.
        switch (op.toString()) {
            case "GET users":
            case "GET classes/*":
                return find(cls, q);
            case "GET users/*":
            case "GET classes/*/*":
                // Query options such as include and keys are ignored for a single object, though
                // LeanCloud applies them here too.
                return out(get(cls, id));
            case "POST users":
                return login(body);
            case "POST classes/*":
                JSONObject created = create(cls, body);
                status = 201;
                return new JSONObject().fluentPut("objectId", created.get("objectId")).fluentPut("createdAt", created.get("createdAt"));
            case "PUT users/*":
            case "PUT classes/*/*":
                if (cls.equals("_User") && !id.equals(me)) throw new Fail(403, 206, "The user cannot be altered by a client without the session.");
                JSONObject updated = apply(get(cls, id), body);
                return new JSONObject().fluentPut("objectId", id).fluentPut("updatedAt", updated.get("updatedAt"));
            case "DELETE classes/*/*":
                table(cls).remove(id);
                return new JSONObject();
            case "POST users/*/friendship/*":
            case "DELETE users/*/friendship/*":
                if (me == null || !me.equals(id)) throw new Fail(403, 206, "Not the logged-in user.");
                follow(id, get("_User", p[3]).getString("objectId"), method.equals("POST"));
                return new JSONObject();
            case "POST fileTokens":
                return fileToken(body);
            // The SDK reports here whether the upload succeeded; the body is ignored, so the _File
            // row made by fileTokens stays either way.
            case "POST fileCallback":
                return new JSONObject();
            default:
                throw new Fail(404, 101, "Unsupported: " + method + " /1.1/" + String.join("/", p));
        }
    }

    private JSONObject create(String cls, JSONObject body) {
        JSONObject o = new JSONObject().fluentPut("objectId", newId()).fluentPut("createdAt", ISO.format(Instant.now()));
        table(cls).put(o.getString("objectId"), apply(o, body));
        return o;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    private JSONObject get(String cls, String id) {
        JSONObject o = table(cls).get(id);
        if (o == null) throw new Fail(404, 101, "Object not found.");
        return o;
    }

    /** An object as the API shows it to clients: without authData. */
    private JSONObject out(JSONObject o) {
        JSONObject copy = (JSONObject) o.clone();
        copy.remove("authData");
        return copy;
    }

    /**
     * Beyond where, order, skip, limit and include, query options such as count and keys are
     * ignored, so a count request gets rows rather than a number; limit is not capped at
     * LeanCloud's 1000 either.
     */
    private JSONObject find(String cls, Map<String, String> q) {
        JSONObject where = q.containsKey("where") ? JSON.parseObject(q.get("where")) : new JSONObject();
        List<JSONObject> rows = table(cls).values().stream().filter(o -> matches(o, where)).collect(Collectors.toList());
        if (q.containsKey("order")) {
            Comparator<JSONObject> order = null;
            for (String key : q.get("order").split(",")) {
                String k = key.replace("-", "");
                Comparator<JSONObject> c = (a, b) -> compare(a.get(k), b.get(k));
                c = key.startsWith("-") ? c.reversed() : c;
                order = order == null ? c : order.thenComparing(c);
            }
            rows.sort(order);
        }
        int skip = Integer.parseInt(q.getOrDefault("skip", "0")), limit = Integer.parseInt(q.getOrDefault("limit", "100"));
        JSONArray results = new JSONArray();
        for (JSONObject o : rows.subList(Math.min(skip, rows.size()), Math.min(skip + limit, rows.size()))) {
            JSONObject row = out(o);
            // Only top-level keys are followed; a dotted path such as post.author, which LeanCloud
            // accepts, matches no key here and is left as it is.
            for (String key : q.getOrDefault("include", "").split(",")) {
                if (row.get(key) instanceof JSONObject && table(row.getJSONObject(key).getString("className")).containsKey(row.getJSONObject(key).getString("objectId"))) {
                    JSONObject pointer = row.getJSONObject(key);
                    row.put(key, out(get(pointer.getString("className"), pointer.getString("objectId"))).fluentPut("__type", "Pointer").fluentPut("className", pointer.getString("className")));
                }
            }
            results.add(row);
        }
        return new JSONObject().fluentPut("results", results);
    }

    private static boolean matches(JSONObject o, JSONObject where) {
        for (Map.Entry<String, Object> e : where.entrySet()) {
            Object c = e.getValue(), v = o.get(e.getKey());
            // Only $in, $nin, $ne and $exists are understood; LeanCloud operators such as $gt, $lt
            // or $regex reach fail, a 400 with code 102, and a top-level $or is taken as a field
            // name, so on objects without that field it matches nothing.
            if (c instanceof JSONObject && ((JSONObject) c).keySet().stream().anyMatch(k -> k.startsWith("$"))) {
                for (Map.Entry<String, Object> op : ((JSONObject) c).entrySet()) {
                    boolean in = op.getValue() instanceof JSONArray && ((JSONArray) op.getValue()).stream().anyMatch(x -> same(x, v));
                    boolean ok = op.getKey().equals("$in") ? in : op.getKey().equals("$nin") ? !in
                            : op.getKey().equals("$ne") ? !same(op.getValue(), v)
                            : op.getKey().equals("$exists") ? (v != null) == (Boolean) op.getValue() : fail(op.getKey());
                    if (!ok) return false;
                }
            } else if (!same(c, v)) {
                return false;
            }
        }
        return true;
    }

    private static boolean fail(String op) {
        throw new Fail(400, 102, "Unsupported query operator " + op);
    }

    /** Equality as the API means it: pointers by objectId, an array value matches any element. */
    private static boolean same(Object a, Object b) {
        if (b instanceof JSONArray && !(a instanceof JSONArray)) return ((JSONArray) b).stream().anyMatch(x -> same(a, x));
        return key(a).equals(key(b));
    }

    private static String key(Object o) {
        return o instanceof JSONObject && ((JSONObject) o).containsKey("objectId") ? ((JSONObject) o).getString("objectId") : String.valueOf(o);
    }

    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == b ? 0 : a == null ? -1 : 1;
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    /** Sets the body's fields on the object; {"__op": Delete / Increment / Add / AddUnique / Remove} change it. */
    private static JSONObject apply(JSONObject o, JSONObject body) {
        for (Map.Entry<String, Object> e : body.entrySet()) {
            Object v = e.getValue();
            String op = v instanceof JSONObject ? ((JSONObject) v).getString("__op") : null;
            if (op == null) {
                o.put(e.getKey(), v);
            } else if (op.equals("Delete")) {
                o.remove(e.getKey());
            } else if (op.equals("Increment")) {
                o.put(e.getKey(), o.getDoubleValue(e.getKey()) + ((JSONObject) v).getDoubleValue("amount"));
            } else {
                // Any other __op also lands here: AddRelation acts like AddUnique, and
                // RemoveRelation, not being Remove, ends up adding its objects, whereas LeanCloud
                // stores these as a Relation.
                JSONArray list = o.containsKey(e.getKey()) ? o.getJSONArray(e.getKey()) : new JSONArray();
                for (Object item : ((JSONObject) v).getJSONArray("objects")) {
                    list.removeIf(x -> !op.equals("Add") && same(x, item));
                    if (!op.equals("Remove")) list.add(item);
                }
                o.put(e.getKey(), list);
            }
        }
        o.put("updatedAt", ISO.format(Instant.now()));
        return o;
    }

    private static JSONObject pointer(String cls, String id) {
        return new JSONObject().fluentPut("__type", "Pointer").fluentPut("className", cls).fluentPut("objectId", id);
    }

    /** Log in by authData: the user with that platform's openid, made on first login; a new session. */
    private JSONObject login(JSONObject body) {
        JSONObject authData = body.getJSONObject("authData");
        if (authData == null || authData.isEmpty()) throw new Fail(400, 1, "Only login by authData is supported.");
        String platform = authData.keySet().iterator().next();
        JSONObject data = authData.getJSONObject(platform);
        String uid = data == null ? null : data.getString("openid");
        if (uid == null) throw new Fail(400, 1, "authData without openid.");
        JSONObject user = table("_User").values().stream()
                .filter(u -> u.containsKey("authData") && u.getJSONObject("authData").getJSONObject(platform) != null
                        && uid.equals(u.getJSONObject("authData").getJSONObject(platform).getString("openid")))
                .findFirst().orElse(null);
        if (user == null) {
            status = 201;
            user = create("_User", new JSONObject().fluentPut("username", platform + "_" + uid).fluentPut("authData", new JSONObject()));
        }
        user.getJSONObject("authData").put(platform, data);
        apply(user, new JSONObject());
        String token = newId();
        sessions.put(token, user.getString("objectId"));
        return ((JSONObject) user.clone()).fluentPut("sessionToken", token);
    }

    /** Follow (_Followee: user follows followee, and the _Follower row of the other side) or unfollow. */
    private void follow(String me, String target, boolean on) {
        table("_Followee").values().removeIf(f -> same(f.get("user"), me) && same(f.get("followee"), target));
        table("_Follower").values().removeIf(f -> same(f.get("user"), target) && same(f.get("follower"), me));
        if (on) {
            create("_Followee", new JSONObject().fluentPut("user", pointer("_User", me)).fluentPut("followee", pointer("_User", target)));
            create("_Follower", new JSONObject().fluentPut("user", pointer("_User", target)).fluentPut("follower", pointer("_User", me)));
        }
    }

    /** A file upload: the _File object and an upload URL on this server (provider s3: the SDK PUTs the bytes there). */
    private JSONObject fileToken(JSONObject body) {
        String id = newId();
        String url = base + "/files/" + id + "/" + body.getString("name");
        JSONObject file = new JSONObject().fluentPut("objectId", id).fluentPut("name", body.getString("name")).fluentPut("url", url)
                .fluentPut("mime_type", body.getString("mime_type")).fluentPut("metaData", body.get("metaData")).fluentPut("createdAt", ISO.format(Instant.now()));
        table("_File").put(id, file);
        return new JSONObject().fluentPut("objectId", id).fluentPut("token", id).fluentPut("upload_url", url).fluentPut("url", url)
                .fluentPut("provider", "s3").fluentPut("bucket", "local").fluentPut("key", id);
    }

    // ---------------------------------------------------------------- album API

    /** act=single_album (shop_id, query_type new/video/img) or act=owner (all shops, search_value), newest first, PAGE after time_stamp. */
    private JSONObject album(Map<String, String> q) {
        JSONObject token = table("Me_AppToken").values().stream().findFirst().orElse(new JSONObject());
        if (!q.getOrDefault("token", "").equals(token.getString("token"))) {
            return new JSONObject().fluentPut("errcode", 401).fluentPut("errmsg", "invalid token");
        }
        String act = q.getOrDefault("act", ""), type = q.getOrDefault("query_type", "new"), search = q.get("search_value");
        if (!act.equals("single_album") && !act.equals("owner")) return new JSONObject().fluentPut("errcode", 400).fluentPut("errmsg", "unknown act");
        long before = Long.parseLong(q.getOrDefault("time_stamp", String.valueOf(Long.MAX_VALUE)));
        JSONArray page = new JSONArray();
        goods.stream().map(g -> (JSONObject) g)
                .filter(g -> !act.equals("single_album") || g.getString("shop_id").equals(q.get("shop_id")))
                .filter(g -> !type.equals("video") || g.containsKey("videoUrl"))
                .filter(g -> !type.equals("img") || !g.containsKey("videoUrl") && !g.getJSONArray("imgs").isEmpty())
                .filter(g -> search == null || g.getString("title").contains(search))
                .filter(g -> g.getLongValue("time_stamp") < before)
                .sorted(Comparator.comparingLong((JSONObject g) -> g.getLongValue("time_stamp")).reversed())
                .limit(PAGE)
                .forEach(g -> {
                    JSONObject shop = table("_User").values().stream().filter(u -> g.getString("shop_id").equals(u.getString("shopID"))).findFirst().orElse(new JSONObject());
                    JSONObject row = (JSONObject) g.clone();
                    row.put("shop_name", shop.getString("nickName"));
                    row.put("user_icon", shop.getString("userIcon"));
                    row.put("imgsSrc", g.getJSONArray("imgs"));
                    row.put("time", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneOffset.ofHours(8)).format(Instant.ofEpochMilli(g.getLongValue("time_stamp"))));
                    page.add(row);
                });
        return new JSONObject().fluentPut("errcode", 0).fluentPut("result", new JSONObject().fluentPut("goods_list", page));
    }

    // ---------------------------------------------------------------- WeChat OAuth API (/sns/…)

    private JSONObject weChat(String api, Map<String, String> q) {
        if (api.equals("oauth2/access_token")) {
            // WeChat also requires appid, secret and grant_type, none of which is checked here,
            // and lets a code be used once within minutes, while a seed code here can be exchanged
            // any number of times.
            JSONObject account = wechat.getJSONObject(q.getOrDefault("code", ""));
            if (account == null) return new JSONObject().fluentPut("errcode", 40029).fluentPut("errmsg", "invalid code");
            String token = newId();
            wxTokens.put(token, q.get("code"));
            // expires_in is only reported: tokens here never expire, and refresh_token is never
            // accepted, since sns/oauth2/refresh_token gets the invalid-credential reply below.
            return new JSONObject().fluentPut("access_token", token).fluentPut("expires_in", 7200).fluentPut("refresh_token", "r" + token)
                    .fluentPut("openid", account.getString("openid")).fluentPut("scope", "snsapi_userinfo").fluentPut("unionid", account.getString("unionid"));
        }
        JSONObject account = api.equals("userinfo") ? wechat.getJSONObject(wxTokens.getOrDefault(q.getOrDefault("access_token", ""), "")) : null;
        if (account == null || !account.getString("openid").equals(q.get("openid"))) {
            return new JSONObject().fluentPut("errcode", 40001).fluentPut("errmsg", "invalid credential, access_token is invalid");
        }
        return account;
    }

    // ---------------------------------------------------------------- placeholder pictures

    /** A solid 120×120 PNG whose colour comes from the path, so that different pictures look different. */
    private static byte[] png(String path) {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static class Fail extends RuntimeException {
        final int status, code;

        Fail(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
