// Stand-in for the app's own backend server, which can't be had: a small working replacement that
// answers every /v1/... endpoint the app calls from in-memory state (accounts and tokens made at
// login, favourites, play history, tasks and their claims, wallet and coin records, withdrawal
// orders), seeded from seed.json. Envelope: {"code":200,"msg":...,"data":...}; errors carry the
// codes the app's callers check (202/203 bind mobile / real name, 401 token, 400, 404).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Tasks rewarded once per account rather than once a day. */
    private static final Set<String> ONCE = Set.of("bind_idcard", "bind_mobile", "mini_game_app_withdraw", "mini_game_app_new_user_gift");
    /** Tasks whose type 2 (a watched video) is the task itself, not a bonus on a claim. */
    private static final Set<String> VIDEO = Set.of("mini_game_app_watch_reward_video", "mini_game_app_walk_exchange");
    /** Tasks that may pay more than once a day; earn() decides whether anything is due. */
    private static final Set<String> REPEAT = Set.of("mini_game_app_play_game", "mini_game_app_walk_exchange");

    private final HttpServer http;
    private final JsonObject seed;
    private final JsonObject tasks;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new SecureRandom();
    private int nextUserId = 10001;
    private int nextSn = 100001;

    private BackendServer() throws IOException {
        seed = GSON.fromJson(new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        tasks = seed.getAsJsonObject("tasks");
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            User u = newUser(1, a.get("nickname").getAsString());
            u.username = a.get("username").getAsString();
            u.password = a.get("password").getAsString();
            u.mobile = a.get("mobile").getAsString();
            u.realName = a.get("real_name").getAsString();
            u.idCard = a.get("id_card").getAsString();
            u.wx = "wx_" + u.username;
            u.wxName = a.get("wechat").getAsString();
            for (JsonElement f : a.getAsJsonArray("favs")) u.favs.add(f.getAsInt());
            for (JsonElement r : a.getAsJsonArray("records")) {
                Rec rec = new Rec(str(r, "name"), r.getAsJsonObject().get("score").getAsInt(), r.getAsJsonObject().get("opt").getAsInt());
                rec.time = str(r, "time");
                u.records.add(0, rec);
                u.score += rec.score;
                u.total += rec.score;
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    public static BackendServer start() {
        try {
            BackendServer s = new BackendServer();
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The code last "sent" by SMS to this mobile and not yet used, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Ends the review of an order as the operator would: status 1 paid, any other refused with the reason. */
    public synchronized void audit(String sn, int status, String reason) {
        for (User u : users.values()) {
            for (Order o : u.orders) {
                if (o.sn.equals(sn)) {
                    o.status = status;
                    o.status_name = status == 1 ? "提现成功" : "提现失败";
                    o.reason = reason;
                }
            }
        }
    }

    public static void main(String[] a) {
        System.out.println(start().url());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        byte[] out;
        if (path.equals("/img/placeholder.png")) {
            // the one image that the seed's game icons and banner name
            type = "image/png";
            out = BackendServer.class.getResourceAsStream("placeholder.png").readAllBytes();
        } else if (path.startsWith("/v1/web/")) {
            type = "text/html; charset=utf-8";
            String name = path.substring("/v1/web/".length());
            out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><p>" + name + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        } else {
            Map<String, Object> env = new LinkedHashMap<>();
            try {
                Map<String, String> p = params(ex);
                Object data = answer(path, p);
                env.put("code", 200);
                env.put("msg", "成功");
                env.put("data", data);
            } catch (ApiError e) {
                env.put("code", e.code);
                env.put("msg", e.getMessage());
                env.put("data", e.data);
            }
            out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private synchronized Object answer(String path, Map<String, String> p) {
        switch (path) {
            case "/v1/auth/login": return login(p);
            case "/v1/auth/auto-login": return session(auth(p), p.get("user_token"));
            case "/v1/mobile/send-message": return sendMessage(p);
            case "/v1/mobile/login": return mobileLogin(p);
            case "/v1/oauth2/qq": return qqLogin(p);
            case "/v1/oauth2/wx": return wxLogin(p);
            case "/v1/config/area-code-list": return seed.get("area_codes");
            case "/v1/user/info": return userInfo(auth(p));
            case "/v1/safe/bind-login-qq": return bindQq(auth(p), p);
            case "/v1/safe/bind-login-wechat": bindWx(auth(p), need(p, "code")); return Map.of();
            case "/v1/user/fav-list": return page(games(auth(p).favs, null), p);
            case "/v1/user/game-list": { User u = auth(p); return page(games(u.history, u), p); }
            case "/v1/user/real-name": return realName(auth(p), p);
            case "/v1/game/list": return page(games(null, null), p);
            case "/v1/game/banner": return withUrl(seed.getAsJsonArray("banners").get(0).getAsJsonObject().deepCopy(), "image");
            case "/v1/stats/online": return online(auth(p), p);
            case "/v1/task/list": return taskList(auth(p));
            case "/v1/task/walk": return walk(auth(p), p);
            case "/v1/task/execute": return execute(auth(p), p);
            case "/v1/task/status": return Map.of("status", claimed(auth(p), need(p, "task_flag"), 1) ? 1 : 0);
            case "/v1/task/share-info": return shareInfo(auth(p));
            case "/v1/wallet/info": return walletInfo(auth(p));
            case "/v1/wallet/score": return page(auth(p).records, p);
            case "/v1/withdraw/info": return withdrawInfo(auth(p));
            case "/v1/withdraw/item-info": return itemInfo(auth(p), item(p));
            case "/v1/withdraw/pre-order": return preOrder(auth(p), p);
            case "/v1/withdraw/bind-wechat": { User u = auth(p); bindWx(u, need(p, "code")); return Map.of("nickname", u.wxName, "avatar_url", u.avatar); }
            case "/v1/withdraw/order": return order(auth(p), p);
            case "/v1/withdraw/order-list": return page(auth(p).orders, p);
            case "/v1/withdraw/order-detail": return orderDetail(auth(p), need(p, "sn"));
            default: throw new ApiError(404, "接口不存在");
        }
    }

    // ---- accounts ----

    private Object login(Map<String, String> p) {
        String name = need(p, "username");
        // ApiClient writes "+" in a password as "%2B" after signing it.
        String password = need(p, "password").replace("%2B", "+");
        for (User u : users.values()) {
            if (name.equals(u.username) && password.equals(u.password)) return session(u, newToken(u));
        }
        throw new ApiError(400, "账号或密码错误");
    }

    private Object sendMessage(Map<String, String> p) {
        if (blank(p.get("captcha_token"))) throw new ApiError(202, "请先完成安全验证");
        String mobile = mobile(p);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        System.out.println("[backend] SMS code for +" + p.getOrDefault("area_code", "86") + " " + mobile + ": " + code);
        return Map.of();
    }

    private Object mobileLogin(Map<String, String> p) {
        String mobile = mobile(p);
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(need(p, "vcode"))) throw new ApiError(400, "验证码错误或已失效");
        smsCodes.remove(mobile);
        User u = find(x -> mobile.equals(x.mobile));
        if (u == null) {
            u = newUser(2, "用户" + mobile.substring(mobile.length() - 4));
            u.mobile = mobile;
        }
        return session(u, newToken(u));
    }

    private Object qqLogin(Map<String, String> p) {
        String openId = need(p, "open_id");
        need(p, "qq_access_token");
        User u = find(x -> openId.equals(x.qq));
        if (u == null) {
            u = newUser(3, "QQ用户" + (nextUserId % 10000));
            u.qq = openId;
            u.qqName = u.nickname;
        }
        return session(u, newToken(u));
    }

    private Object wxLogin(Map<String, String> p) {
        String wx = "wx_" + need(p, "code");
        User u = find(x -> wx.equals(x.wx));
        if (u == null) {
            u = newUser(4, "微信用户" + (nextUserId % 10000));
            u.wx = wx;
            u.wxName = u.nickname;
        }
        return session(u, newToken(u));
    }

    private Object bindQq(User u, Map<String, String> p) {
        String openId = need(p, "open_id");
        need(p, "qq_access_token");
        if (!u.qq.isEmpty()) throw new ApiError(400, "已绑定QQ号，请勿重复操作");
        if (find(x -> openId.equals(x.qq)) != null) throw new ApiError(400, "该QQ号已绑定其他账号");
        u.qq = openId;
        u.qqName = "QQ用户" + (u.id % 10000);
        return Map.of();
    }

    /** Binds the WeChat identity a code stands for; login binding and withdrawal both use it. */
    private void bindWx(User u, String code) {
        if (!u.wx.isEmpty()) return;
        String wx = "wx_" + code;
        if (find(x -> wx.equals(x.wx)) != null) throw new ApiError(400, "该微信号已绑定其他账号");
        u.wx = wx;
        u.wxName = "微信用户" + (u.id % 10000);
    }

    private Object realName(User u, Map<String, String> p) {
        String name = need(p, "real_name"), id = need(p, "id_card").toUpperCase(Locale.ROOT);
        if (blank(p.get("captcha_token"))) throw new ApiError(400, "请先完成安全验证");
        if (!u.idCard.isEmpty()) throw new ApiError(400, "您已完成实名认证");
        if (birth(id) == null) throw new ApiError(400, "身份证号码格式不正确");
        u.realName = name;
        u.idCard = id;
        return Map.of("is_adult", adult(u));
    }

    private User auth(Map<String, String> p) {
        User u = tokens.get(p.getOrDefault("user_token", ""));
        if (u == null || !String.valueOf(u.id).equals(p.getOrDefault("user_id", String.valueOf(u.id)))) {
            throw new ApiError(401, "登录已失效，请重新登录");
        }
        return u;
    }

    private User newUser(int type, String nickname) {
        User u = new User();
        u.id = nextUserId++;
        u.type = type;
        u.username = "u" + u.id;
        u.nickname = nickname;
        users.put(u.id, u);
        return u;
    }

    private String newToken(User u) {
        String token = hex(16);
        tokens.put(token, u);
        return token;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private User find(Predicate<User> test) {
        for (User u : users.values()) if (test.test(u)) return u;
        return null;
    }

    private Map<String, Object> session(User u, String token) {
        return map("nickname", u.nickname, "username", u.username, "user_id", String.valueOf(u.id), "user_token", token,
                "user_type", u.type, "age", age(u), "is_adult", adult(u), "is_bind_mobile", u.mobile.isEmpty() ? 0 : 1);
    }

    private Map<String, Object> userInfo(User u) {
        int[] sign = sign(u);
        int[] scores = ints(tasks.getAsJsonArray("sign_scores"));
        boolean signed = claimed(u, "sign", 1);
        return map("user_id", String.valueOf(u.id), "avatar_url", u.avatar, "nickname", u.nickname, "username", u.username,
                "is_adult", adult(u), "play_game_count", String.valueOf(u.history.size()),
                "favorite_game_count", String.valueOf(u.favs.size()), "game_online_duration", String.valueOf(minutes(u, 1)),
                "score", u.score, "cny", cny(u.score),
                "sign", map("status", signed ? 1 : 0, "score", scores[(sign[1] + (signed ? 1 : 0)) % scores.length]),
                "bind_mobile_url", url() + "/v1/web/bind-mobile", "real_name_url", url() + "/v1/web/real-name",
                "login_bind_info", map(
                        "username", bind(u.password.isEmpty() ? "" : u.username),
                        "mobile", bind(u.mobile.isEmpty() ? "" : u.mobile.substring(0, 3) + "****" + u.mobile.substring(u.mobile.length() - 4)),
                        "qq", bind(u.qqName), "wechat", bind(u.wx.isEmpty() ? "" : u.wxName)));
    }

    private static Map<String, Object> bind(String showName) {
        return map("is_bind", showName.isEmpty() ? 0 : 1, "show_name", showName);
    }

    private static LocalDate birth(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return null;
        try {
            LocalDate d = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return d.isAfter(LocalDate.now()) ? null : d;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int age(User u) {
        return u.idCard.isEmpty() ? 0 : Period.between(birth(u.idCard), LocalDate.now()).getYears();
    }

    /** 0 = no real name yet, 1 = adult, 2 = minor (PlayActivity treats is_adult 2 as a minor). */
    private static int adult(User u) {
        return u.idCard.isEmpty() ? 0 : age(u) >= 18 ? 1 : 2;
    }

    // ---- games and play ----

    /** Games by id (all in seed order when ids is null); with u, online_time is u's minutes today. */
    private List<JsonObject> games(List<Integer> ids, User u) {
        List<JsonObject> out = new ArrayList<>();
        if (ids == null) for (JsonElement e : seed.getAsJsonArray("games")) out.add(game(e.getAsJsonObject(), null));
        else for (int id : ids) out.add(game(gameById(id), u));
        return out;
    }

    private JsonObject game(JsonObject g, User u) {
        JsonObject c = g.deepCopy();
        int id = g.get("id").getAsInt();
        withUrl(c, "icon");
        c.addProperty("link_startgame", url() + "/v1/web/play?game_id=" + id);
        c.addProperty("link_gamecontent", url() + "/v1/web/game?game_id=" + id);
        c.addProperty("online_time", u == null ? 0 : u.played.getOrDefault(LocalDate.now().toString(), Map.of()).getOrDefault(id, 0));
        return c;
    }

    /** A seed path under name made an address of this server. */
    private JsonObject withUrl(JsonObject o, String name) {
        o.addProperty(name, url() + str(o, name));
        return o;
    }

    private JsonObject gameById(int id) {
        for (JsonElement e : seed.getAsJsonArray("games")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new ApiError(400, "游戏不存在");
    }

    /** One heartbeat a minute while a game is open: counts the minute and puts the game first in the history. */
    private Object online(User u, Map<String, String> p) {
        int id = num(p, "game_id");
        gameById(id);
        u.played.computeIfAbsent(LocalDate.now().toString(), d -> new HashMap<>()).merge(id, 1, Integer::sum);
        u.history.remove(Integer.valueOf(id));
        u.history.add(0, id);
        // The guest-mode rule the app states (AntiAddiction3Dialog): without real name, at most 60 minutes in 15 days.
        boolean over = adult(u) == 0 && minutes(u, 15) > 60;
        return map("status", over ? 1 : 0, "is_adult", adult(u),
                "text", over ? "游客模式15天内累计游戏时长不得超过60分钟，请完成实名认证后继续游戏" : "");
    }

    /** Minutes played over the last `days` days (1 = today). */
    private static int minutes(User u, int days) {
        int sum = 0;
        for (int i = 0; i < days; i++) {
            for (int m : u.played.getOrDefault(LocalDate.now().minusDays(i).toString(), Map.of()).values()) sum += m;
        }
        return sum;
    }

    // ---- tasks ----

    /** {streak of signed days, index of today's entry in the 7-day cycle}. */
    private int[] sign(User u) {
        boolean signed = claimed(u, "sign", 1);
        LocalDate d = signed ? LocalDate.now() : LocalDate.now().minusDays(1);
        int streak = 0;
        while (u.claims.containsKey("sign|1|" + d.minusDays(streak))) streak++;
        int len = tasks.getAsJsonArray("sign_scores").size();
        return new int[]{streak, signed ? (streak - 1) % len : streak % len};
    }

    private boolean claimed(User u, String flag, int type) {
        return u.claims.containsKey(key(flag, type));
    }

    private static String key(String flag, int type) {
        return flag + "|" + type + "|" + (ONCE.contains(flag) ? "" : LocalDate.now().toString());
    }

    private Object taskList(User u) {
        int[] sign = sign(u);
        int[] scores = ints(tasks.getAsJsonArray("sign_scores"));
        LocalDate start = LocalDate.now().minusDays(sign[1]);
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < scores.length; i++) {
            LocalDate d = start.plusDays(i);
            int status = d.isBefore(LocalDate.now()) ? 2 : d.isAfter(LocalDate.now()) || !claimed(u, "sign", 1) ? 0 : claimed(u, "sign", 2) ? 2 : 1;
            days.add(map("day", i + 1, "date", d.toString(), "status", status, "score", scores[i]));
        }
        JsonObject play = tasks.getAsJsonObject("play_game");
        List<Object> tiers = new ArrayList<>();
        int playStatus = 0;
        for (JsonElement e : play.getAsJsonArray("list")) {
            int status = tierStatus(u, e.getAsJsonObject());
            if (status == 1) playStatus = 1;
            tiers.add(map("title", str(e, "title"), "task_flag", str(e, "task_flag"), "score", e.getAsJsonObject().get("score").getAsInt(), "status", status));
        }
        List<Object> daily = new ArrayList<>();
        for (JsonElement e : tasks.getAsJsonObject("daily").getAsJsonArray("list")) {
            String flag = str(e, "task_flag");
            daily.add(taskItem(e, claimed(u, flag, VIDEO.contains(flag) ? 2 : 1) ? 2 : 0, null));
        }
        List<Object> fresh = new ArrayList<>();
        for (JsonElement e : tasks.getAsJsonObject("new_user").getAsJsonArray("list")) {
            String flag = str(e, "task_flag"), url = str(e, "url");
            fresh.add(taskItem(e, claimed(u, flag, 1) ? 2 : ready(u, flag) ? 1 : 0, url.isEmpty() ? "" : url() + url));
        }
        return map("sign", map("days", sign[0], "task_flag", "sign", "list", days),
                "play_game", map("title", str(play, "title"), "game_online_duration", String.valueOf(minutes(u, 1)),
                        "task_flag", "mini_game_app_play_game", "status", playStatus, "list", tiers),
                "daily", map("title", str(tasks.get("daily"), "title"), "list", daily),
                "new_user", map("title", str(tasks.get("new_user"), "title"), "list", fresh));
    }

    private static Map<String, Object> taskItem(JsonElement e, int status, String url) {
        Map<String, Object> m = map("title", str(e, "title"), "text", str(e, "text"), "task_flag", str(e, "task_flag"),
                "score", e.getAsJsonObject().get("score").getAsInt(), "status", status,
                "btn_label", e.getAsJsonObject().getAsJsonArray("btn_labels").get(status).getAsString());
        if (url != null) m.put("url", url);
        return m;
    }

    /** 2 = claimed today, 1 = reached, 0 = not yet. */
    private int tierStatus(User u, JsonObject tier) {
        if (claimed(u, tier.get("task_flag").getAsString(), 1)) return 2;
        return minutes(u, 1) >= tier.get("minutes").getAsInt() ? 1 : 0;
    }

    private static boolean ready(User u, String flag) {
        switch (flag) {
            case "bind_idcard": return !u.idCard.isEmpty();
            case "bind_mobile": return !u.mobile.isEmpty();
            case "mini_game_app_withdraw": return !u.orders.isEmpty();
            default: return false;
        }
    }

    private Object walk(User u, Map<String, String> p) {
        Day d = day(u);
        if (p.containsKey("walk_count")) d.walk = Math.max(d.walk, num(p, "walk_count"));
        JsonObject w = tasks.getAsJsonObject("walk");
        int target = w.get("target").getAsInt(), left = d.walk - d.exchanged, coins = left / w.get("steps_per_coin").getAsInt();
        return map("score", u.score, "walk_count", d.walk,
                "walk_exchange", map("task_flag", "mini_game_app_walk_exchange", "walk_count", left, "status", coins > 0 ? 1 : 0, "score", coins),
                "walk_rand1_score", map("task_flag", "mini_game_app_walk_rand1_score", "status", claimed(u, "mini_game_app_walk_rand1_score", 1) ? 0 : 1, "score", d.rand1),
                "walk_rand2_score", map("task_flag", "mini_game_app_walk_rand2_score", "status", claimed(u, "mini_game_app_walk_rand2_score", 1) ? 0 : 1,
                        "score", d.rand2, "score_token", d.token),
                "walk_reward", map("task_flag", "mini_game_app_walk_reward", "walk_count", target,
                        "status", claimed(u, "mini_game_app_walk_reward", 1) ? 2 : d.walk >= target ? 1 : 0));
    }

    /** Today's walk state, made afresh on the first call of a day. */
    private Day day(User u) {
        if (u.day == null || !u.day.date.equals(LocalDate.now())) {
            JsonObject w = tasks.getAsJsonObject("walk");
            int min = w.get("rand_min").getAsInt(), max = w.get("rand_max").getAsInt();
            u.day = new Day();
            u.day.rand1 = min + random.nextInt(max - min + 1);
            u.day.rand2 = min + random.nextInt(max - min + 1);
            u.day.token = hex(4);
        }
        return u.day;
    }

    /** type 1 = claim, type 2 = a watched video: the task itself for VIDEO tasks, else a bonus equal to today's claim. */
    private Object execute(User u, Map<String, String> p) {
        String flag = need(p, "task_flag");
        int type = num(p, "type");
        if (type != 1 && type != 2) throw new ApiError(400, "参数错误");
        int score;
        if (type == 2 && !VIDEO.contains(flag)) {
            if (!claimed(u, flag, 1)) throw new ApiError(400, "请先完成任务");
            if (claimed(u, flag, 2)) throw new ApiError(400, "奖励已领取");
            score = u.claims.get(key(flag, 1));
        } else {
            if (claimed(u, flag, type) && !REPEAT.contains(flag)) throw new ApiError(400, "sign".equals(flag) ? "今日已签到" : "奖励已领取");
            score = earn(u, flag, p);
        }
        u.claims.put(key(flag, type), score);
        JsonElement name = tasks.getAsJsonObject("record_names").get(flag);
        credit(u, (name == null ? flag : name.getAsString()) + (type == 2 && !VIDEO.contains(flag) ? "(视频加成)" : ""), score);
        return map("score", score, "total_score", u.score, "cny", cny(u.score));
    }

    private int earn(User u, String flag, Map<String, String> p) {
        Day d = day(u);
        JsonObject w = tasks.getAsJsonObject("walk");
        switch (flag) {
            case "sign":
                return ints(tasks.getAsJsonArray("sign_scores"))[sign(u)[1]];
            case "mini_game_app_play_game": {
                int sum = 0;
                for (JsonElement e : tasks.getAsJsonObject("play_game").getAsJsonArray("list")) {
                    JsonObject tier = e.getAsJsonObject();
                    if (tierStatus(u, tier) != 1) continue;
                    u.claims.put(key(tier.get("task_flag").getAsString(), 1), tier.get("score").getAsInt());
                    sum += tier.get("score").getAsInt();
                }
                if (sum == 0) throw new ApiError(400, "游戏时长未达标，暂无可领取的奖励");
                return sum;
            }
            case "mini_game_app_walk_reward":
                if (d.walk < w.get("target").getAsInt()) throw new ApiError(400, "今日步数未达标");
                return w.get("target").getAsInt() / w.get("steps_per_coin").getAsInt();
            case "mini_game_app_walk_rand1_score":
                return d.rand1;
            case "mini_game_app_walk_rand2_score":
                if (!d.token.equals(p.get("score_token"))) throw new ApiError(400, "参数错误");
                return d.rand2;
            case "mini_game_app_walk_exchange": {
                int per = w.get("steps_per_coin").getAsInt(), coins = (d.walk - d.exchanged) / per;
                if (coins == 0) throw new ApiError(400, "暂无可兑换的步数");
                d.exchanged += coins * per;
                return coins;
            }
            case "mini_game_app_new_user_gift":
                return tasks.get("new_user_gift").getAsInt();
            default:
                for (String group : new String[]{"daily", "new_user"}) {
                    for (JsonElement e : tasks.getAsJsonObject(group).getAsJsonArray("list")) {
                        if (!flag.equals(str(e, "task_flag"))) continue;
                        if (group.equals("new_user") && !ready(u, flag)) throw new ApiError(400, "任务未完成");
                        int score = e.getAsJsonObject().get("score").getAsInt();
                        if (score == 0) break;
                        return score;
                    }
                }
                throw new ApiError(400, "任务不存在");
        }
    }

    private Object shareInfo(User u) {
        List<Object> list = new ArrayList<>();
        List<JsonObject> played = u.history.isEmpty() ? games(null, null).subList(0, 4) : games(u.history, u);
        for (JsonObject g : played) list.add(map("id", g.get("id").getAsString(), "name", str(g, "name"), "icon", str(g, "icon")));
        return map("link", url() + "/v1/web/share?user_id=" + u.id, "list", list);
    }

    // ---- wallet and withdrawal ----

    private void credit(User u, String name, int score) {
        u.score += score;
        u.total += score;
        u.records.add(0, new Rec(name, score, 1));
    }

    private Object walletInfo(User u) {
        int today = 0;
        for (Rec r : u.records) if (r.opt == 1 && r.time.startsWith(LocalDate.now().toString())) today += r.score;
        return map("score", u.score, "total_score", u.total, "today_score", today, "cny", cny(u.score));
    }

    private Object withdrawInfo(User u) {
        List<Object> items = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("withdraw_items")) {
            JsonObject i = e.getAsJsonObject();
            items.add(map("id", i.get("id").getAsInt(), "cny", cny(i.get("score").getAsInt()), "score", i.get("score").getAsString(), "type", i.get("type").getAsInt()));
        }
        return map("score", u.score, "cny", cny(u.score), "method_list", List.of("wechat"), "items", items);
    }

    private JsonObject item(Map<String, String> p) {
        int id = num(p, "item_id");
        for (JsonElement e : seed.getAsJsonArray("withdraw_items")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new ApiError(400, "提现档位不存在");
    }

    /** type 1 items are for a first withdrawal only. */
    private Map<String, Object> itemInfo(User u, JsonObject item) {
        int score = item.get("score").getAsInt();
        List<Object> list = new ArrayList<>();
        list.add(map("text", "金币余额满" + score, "status", u.score >= score ? 1 : 0));
        if (item.get("type").getAsInt() == 1) list.add(map("text", "新人专享，仅限首次提现", "status", u.orders.isEmpty() ? 1 : 0));
        int status = 1;
        for (Object o : list) if ((int) ((Map<?, ?>) o).get("status") == 0) status = 0;
        return map("content", "提现" + cny(score) + "元需" + score + "金币，提交后1-3个工作日内审核到账", "status", status, "list", list);
    }

    private Object preOrder(User u, Map<String, String> p) {
        JsonObject item = item(p);
        String method = p.getOrDefault("method", "wechat");
        if (blank(p.get("captcha_token"))) throw new ApiError(400, "请先完成安全验证");
        if (!"wechat".equals(method)) throw new ApiError(400, "暂不支持该提现方式");
        if (u.mobile.isEmpty()) {
            throw new ApiError(202, "请先绑定手机号", map("text", "为了您的账户安全，提现前请先绑定手机号", "btn_text", "去绑定", "url", url() + "/v1/web/bind-mobile"));
        }
        if (u.idCard.isEmpty()) {
            throw new ApiError(203, "请先完成实名认证", map("text", "根据国家相关规定，提现前请先完成实名认证", "btn_text", "去认证", "url", url() + "/v1/web/real-name"));
        }
        int score = item.get("score").getAsInt();
        if (u.score < score) throw new ApiError(400, "金币不足");
        if ((int) itemInfo(u, item).get("status") == 0) throw new ApiError(400, "新人专享档位仅限首次提现");
        u.preOrderToken = hex(8);
        u.preOrderItem = item.get("id").getAsInt();
        return map("pre_order_token", u.preOrderToken, "cny", cny(score), "method", method, "status", u.wx.isEmpty() ? 0 : 1,
                "nickname", u.wxName, "avatar_url", u.avatar, "fee", "0.00", "amount", cny(score));
    }

    private Object order(User u, Map<String, String> p) {
        JsonObject item = item(p);
        if (u.preOrderToken == null || !u.preOrderToken.equals(p.get("pre_order_token")) || u.preOrderItem != item.get("id").getAsInt()) {
            throw new ApiError(400, "订单已失效，请重新提交");
        }
        if (u.wx.isEmpty()) throw new ApiError(400, "请先授权微信");
        int score = item.get("score").getAsInt();
        if (u.score < score) throw new ApiError(400, "金币不足");
        u.preOrderToken = null;
        u.score -= score;
        u.records.add(0, new Rec("提现", score, 2));
        Order o = new Order();
        o.sn = String.valueOf(nextSn++);
        o.name = "微信提现";
        o.method = p.getOrDefault("method", "wechat");
        o.time = LocalDateTime.now().format(TIME);
        o.status = 0;
        o.status_name = "审核中";
        o.cny = cny(score);
        o.nickname = u.wxName;
        o.score = String.valueOf(score);
        o.fee = "0.00";
        o.amount = o.cny;
        o.reason = "";
        u.orders.add(0, o);
        return map("status", o.status, "cny", o.cny, "nickname", o.nickname, "sn", o.sn);
    }

    private Object orderDetail(User u, String sn) {
        for (Order o : u.orders) if (o.sn.equals(sn)) return o;
        throw new ApiError(400, "订单不存在");
    }

    // ---- helpers ----

    private static Map<String, Object> page(List<?> all, Map<String, String> p) {
        int page = p.containsKey("page") ? num(p, "page") : 1, size = p.containsKey("pagesize") ? num(p, "pagesize") : 10;
        if (page < 1 || size < 1) throw new ApiError(400, "参数错误");
        int from = Math.min(all.size(), (page - 1) * size);
        return map("allpage", (all.size() + size - 1) / size, "list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    /** 10000 coins = 1 yuan (the wallet screen's label). */
    private static String cny(int score) {
        return String.format(Locale.ROOT, "%.2f", score / 10000.0);
    }

    private static String mobile(Map<String, String> p) {
        String m = need(p, "mobile");
        if (!m.matches("\\d{5,15}")) throw new ApiError(400, "请输入正确的手机号");
        return m;
    }

    private static String need(Map<String, String> p, String name) {
        String v = p.get(name);
        if (blank(v)) throw new ApiError(400, "缺少参数" + name);
        return v.trim();
    }

    private static int num(Map<String, String> p, String name) {
        try {
            return Integer.parseInt(need(p, name));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误：" + name);
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || s.equals("null");
    }

    private static String str(JsonElement e, String name) {
        return e.getAsJsonObject().get(name).getAsString();
    }

    private static int[] ints(JsonArray a) {
        int[] out = new int[a.size()];
        for (int i = 0; i < out.length; i++) out[i] = a.get(i).getAsInt();
        return out;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- state ----

    private static final class User {
        int id, type, score, total, preOrderItem;
        String username, password = "", nickname, avatar = "", mobile = "", realName = "", idCard = "";
        String qq = "", qqName = "", wx = "", wxName = "", preOrderToken;
        final List<Integer> favs = new ArrayList<>();
        /** Game ids, most recently played first. */
        final List<Integer> history = new ArrayList<>();
        /** date -> game id -> minutes. */
        final Map<String, Map<Integer, Integer>> played = new HashMap<>();
        /** "flag|type|date" (date empty for once-only tasks) -> coins paid. */
        final Map<String, Integer> claims = new HashMap<>();
        final List<Rec> records = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        Day day;
    }

    private static final class Day {
        final LocalDate date = LocalDate.now();
        int walk, exchanged, rand1, rand2;
        String token;
    }

    /** A coin record; opt 1 = earned, 2 = spent. */
    private static final class Rec {
        String name, time;
        int score, opt;

        Rec(String name, int score, int opt) {
            this.name = name;
            this.score = score;
            this.opt = opt;
            this.time = LocalDateTime.now().format(TIME);
        }
    }

    private static final class Order {
        String sn, name, method, time, status_name, cny, nickname, score, fee, amount, reason;
        int status;
    }

    private static final class ApiError extends RuntimeException {
        final int code;
        final Object data;

        ApiError(int code, String msg) {
            this(code, msg, Map.of());
        }

        ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }
}
