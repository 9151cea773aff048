// Stand-in for the app's server (not available), doing the real work on data it keeps in memory.
package com.pellavio.server;

import static com.pellavio.server.Http.bad;
import static com.pellavio.server.Http.list;
import static com.pellavio.server.Http.m;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellavio.server.Http.ApiError;
import com.pellavio.server.Store.City;
import com.pellavio.server.Store.Deal;
import com.pellavio.server.Store.Flow;
import com.pellavio.server.Store.Goods;
import com.pellavio.server.Store.Order;
import com.pellavio.server.Store.Remind;
import com.pellavio.server.Store.Shop;
import com.pellavio.server.Store.User;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class ApiServer {
    private interface Handler { Object handle(Req q); }
    private record Route(boolean needsUser, Handler handler) {}

    /** One request: parameters, token, caller, base URL for absolute links, reply message. */
    private final class Req {
        final Map<String, String> p;
        final String token, base;
        final User u;
        String msg = "成功";

        Req(Map<String, String> p, String token, User u, String base) { this.p = p; this.token = token; this.u = u; this.base = base; }

        String str(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        String need(String k) {
            String v = str(k);
            if (v.isEmpty()) throw bad("缺少参数 " + k);
            return v;
        }

        int num(String k, int def) {
            String v = str(k);
            if (v.isEmpty()) return def;
            try { return (int) Double.parseDouble(v); } catch (NumberFormatException e) { throw bad("参数 " + k + " 格式错误"); }
        }

        double dbl(String k) {
            try { return str(k).isEmpty() ? 0 : Double.parseDouble(str(k)); } catch (NumberFormatException e) { throw bad("参数 " + k + " 格式错误"); }
        }

        int page() {
            int n = num("page_no", 1);
            if (n < 1) throw bad("页码错误");
            return n;
        }

        int level() { return u == null || u.virtual ? 1 : store.level(u); }
        String img(String name) { return base + "/static/" + name + ".png"; }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> images = new java.util.concurrent.ConcurrentHashMap<>();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "api-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        registerRoutes();
    }

    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start server on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server listening on " + s.baseUrl());
    }

    // ---- test helpers ----

    /** Creates (or finds) the real user for a WeChat-like login code and returns a valid token. */
    public String loginToken(String code) { return loginToken(code, null); }

    public String loginToken(String code, String inviteCode) {
        synchronized (store) { return store.tokenOf(store.login(code, inviteCode)); }
    }

    /** Account id behind a token, or null. */
    public String accountIdOf(String token) {
        synchronized (store) { User u = store.byToken(token); return u == null ? null : u.id; }
    }

    /** Snapshot of one user's stored state, or null when unknown. */
    public Map<String, Object> user(String accountId) {
        synchronized (store) {
            User u = store.users.get(accountId);
            if (u == null) return null;
            return m("account_id", u.id, "is_virtual", u.virtual, "nickname", u.nickname, "phone", u.phone,
                    "wechat_account", u.wechat, "privacy", u.privacy, "level", store.level(u), "level_name", Store.LEVEL_NAMES[store.level(u)],
                    "balance", Store.money(u.balance), "balance_cents", u.balance, "total_income", Store.money(store.settled(u)),
                    "inviter", u.inviter, "taobao_authorized", u.taobao, "pdd_authorized", u.pdd, "reg_id", u.regId,
                    "order_count", u.orders.size(), "withdraw_count", u.flows.size(),
                    "direct_buddies", store.direct(u).size(), "indirect_buddies", store.indirect(u).size(),
                    "am", remind(u.am), "pm", remind(u.pm));
        }
    }

    /** Records of /track/click and /track/jpushRegID in arrival order. */
    public List<Map<String, String>> tracked() {
        synchronized (store) {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> r : store.tracked) out.add(new LinkedHashMap<>(r));
            return out;
        }
    }

    public void setVersion(String version, String upgradeType) {
        synchronized (store) { store.version = version; store.upgradeType = upgradeType; }
    }

    // ---- transport ----

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null || host.isEmpty() ? baseUrl() : "http://" + host;
            if (path.startsWith("/static/") && serveStatic(ex, path.substring(8))) return;
            Object reply;
            try {
                Map<String, String> p = Http.params(ex);
                String token = ex.getRequestHeaders().getFirst("token");
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if ((token == null || token.isEmpty()) && auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) token = auth.substring(7).trim();
                if (token == null || token.isEmpty()) token = p.getOrDefault("token", "");
                Route route = routes.get(path);
                if (route == null) throw new ApiError("10404", "接口不存在");
                synchronized (store) {
                    User u = store.byToken(token);
                    if (route.needsUser && (u == null || u.virtual)) throw new ApiError("10401", "请先登录");
                    Req q = new Req(p, token, u, base);
                    Object data = route.handler.handle(q);
                    reply = m("code", "10000", "msg", q.msg, "data", data == null ? m() : data);
                }
            } catch (ApiError e) {
                reply = m("code", e.code, "msg", e.getMessage());
            } catch (RuntimeException e) {
                reply = m("code", "10500", "msg", "服务器开小差了，请稍后再试");
            }
            send(ex, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private boolean serveStatic(HttpExchange ex, String name) throws IOException {
        if (name.endsWith(".png") && name.length() > 4 && !name.contains("/")) {
            send(ex, "image/png", images.computeIfAbsent(name, n -> Http.png(n.substring(0, n.length() - 4))));
            return true;
        }
        if (name.startsWith("app-") && name.endsWith(".apk")) {
            send(ex, "application/vnd.android.package-archive", Http.apk(name.substring(4, name.length() - 4)));
            return true;
        }
        return false;
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : body.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private void guest(String path, Handler h) { routes.put(path, new Route(false, h)); }
    private void user(String path, Handler h) { routes.put(path, new Route(true, h)); }

    // ---- shared builders ----

    private static Map<String, Object> jump(String type, String link, String mpPath, String appId, String userName, String kind, String button, int scene) {
        return m("jump_type", type,
                "jump_info", m("link", link, "wx_miniprogram_path", mpPath, "wx_miniprogram_appid", appId, "wx_miniprogram_username", userName),
                "type", kind, "button_text", button, "track", m("event", "click", "target", "common", "scene", scene, "desc", ""));
    }

    private static Map<String, Object> web(String type, String link) { return jump(type, link, "", "", "", "ordinary", "", 0); }

    private static Map<String, Object> remind(Remind r) {
        return m("type", r.type, "is_send", r.isSend, "push_time", r.pushTime, "push_cycle", r.pushCycle);
    }

    private static <T> List<T> page(List<T> all, int pageNo, int size) {
        int from = (int) Math.min((long) (pageNo - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static String count(int n) { return n >= 10000 ? String.format("%.1f万", n / 10000.0) : String.valueOf(n); }

    private static final String[][] TAGS = {{"每天", "1"}, {"工作日", "2"}, {"周末", "3"}};

    // ---- endpoints ----

    private void registerRoutes() {
        // M1 guest token per device, or the caller's still-valid real token.
        guest("/user/token", q -> {
            if (q.u != null && !q.u.virtual) return m("token", q.token, "is_virtual", false, "account_id", q.u.id);
            String dev = !q.str("androidid").isEmpty() ? "a:" + q.str("androidid") : !q.str("oaid").isEmpty() ? "o:" + q.str("oaid") : null;
            if (dev == null && q.u != null) return m("token", q.token, "is_virtual", true, "account_id", q.u.id);
            if (dev == null) throw bad("缺少设备标识 androidid 或 oaid");
            User g = store.guest(dev);
            return m("token", store.tokenOf(g), "is_virtual", true, "account_id", g.id);
        });
        // M3 WeChat code -> real user (offline: one user per code, "test:<name>" names it).
        guest("/user/login", q -> {
            User u = store.login(q.need("code"), q.str("invite_code"));
            q.msg = "登录成功";
            return m("token", store.tokenOf(u), "is_virtual", false, "account_id", u.id);
        });
        user("/user/signOut", q -> { store.tokens.remove(q.token); q.msg = "已退出登录"; return null; });

        // E1 home: banners + account summary for real users.
        guest("/index/index", q -> {
            List<Object> banners = list(
                    m("banner_img", q.img("banner_invite"), "jump_type", "inside", "jump_info", m("link", "com.pellavio://invite", "wx_miniprogram_path", "", "wx_miniprogram_appid", "", "wx_miniprogram_username", "")),
                    m("banner_img", q.img("banner_me"), "jump_type", "request", "jump_info", m("link", q.base + "/link/jump?to=me", "wx_miniprogram_path", "", "wx_miniprogram_appid", "", "wx_miniprogram_username", "")),
                    m("banner_img", q.img("banner_eleme"), "jump_type", "web", "jump_info", m("link", "https://s.click.ele.me/t?e=stand-in", "wx_miniprogram_path", "", "wx_miniprogram_appid", "", "wx_miniprogram_username", "")));
            Map<String, Object> d = m("banners", banners);
            if (q.u != null && !q.u.virtual)
                d.put("account_info", m("account_id", q.u.id, "nickname", q.u.nickname, "headimg", q.img("avatar_" + q.u.id), "balance", Store.money(q.u.balance)));
            return d;
        });
        // E24 target of "request" jumps: answers with the next jump.
        guest("/link/jump", q -> {
            String to = q.need("to");
            if (!List.of("main", "invite", "me").contains(to)) throw new ApiError("10404", "跳转目标不存在");
            return m("jump", web("inside", "com.pellavio://" + to));
        });
        guest("/index/takeOutServiceList", q -> {
            boolean wx = List.of(q.str("ins_apps").split(",")).contains("weixin");
            List<Object> out = new ArrayList<>();
            Object[][] rows = {
                    {"eleme", "66", "饿了么外卖红包", List.of(
                            jump("web", "https://s.click.ele.me/t?e=stand-in-takeout", "", "", "", "ordinary", "领外卖红包", 1011),
                            jump("wx_miniprogram", "", "taoke/pages/shopping-guide/index?scene=DazoCku", "YOUR_TAOKE_MINIPROGRAM_APPID", "YOUR_TAOKE_MINIPROGRAM_USERNAME", "extra_meal", "领加餐红包", 1012))},
                    {"meituan", "56", "美团外卖红包", List.of(jump("web", "https://click.meituan.com/t?t=1&c=1&p=stand-in", "", "", "", "ordinary", "领外卖红包", 1013))}};
            for (Object[] r : rows) {
                List<Object> jumps = new ArrayList<>();
                for (Object j : (List<?>) r[3]) if (wx || !"wx_miniprogram".equals(((Map<?, ?>) j).get("jump_type"))) jumps.add(j);
                if (!jumps.isEmpty())
                    out.add(m("channel", r[0], "icon", q.img("icon_" + r[0]), "max_price", r[1], "title", r[2], "desc", "平均每单再返 1.5 元", "list", jumps));
            }
            return m("service_list", out);
        });
        guest("/index/lifeServiceList", q -> {
            boolean wx = List.of(q.str("ins_apps").split(",")).contains("weixin");
            String[][] rows = {
                    {"web", "https://s.click.ele.me/t?e=stand-in-fruit", "eleme", "饿了么果蔬", "平均每单再返 1.5 元", "#FF806A", "1035"},
                    {"web", "https://click.meituan.com/t?t=1&c=1&p=stand-in-market", "meituan", "美团商超", "领取下单", "#6FE5BE", "1036"},
                    {"wx_miniprogram", "", "meituan", "美团优选", "1分钱买菜", "#E6C895", "1037"},
                    {"web", "https://union-click2.meituan.com/page/click?p=stand-in", "meituan", "美团团购", "领取十张抵用券", "#A9BDF8", "1034"}};
            List<Object> out = new ArrayList<>();
            for (String[] r : rows) {
                boolean mp = r[0].equals("wx_miniprogram");
                if (mp && !wx) continue;
                Map<String, Object> j = mp ? jump(r[0], "", "subPackages/webview/index?lch=cps", "YOUR_YOUXUAN_MINIPROGRAM_APPID", "YOUR_YOUXUAN_MINIPROGRAM_USERNAME", "", "", 0)
                        : web(r[0], r[1]);
                out.add(m("jump_type", r[0], "jump_info", j.get("jump_info"), "channel", r[2], "title", r[3], "desc", r[4], "tips", "去领券 >",
                        "desc_bg_color", r[5], "icon", q.img("life_" + r[6]), "track", m("event", "click", "target", "common", "scene", Integer.parseInt(r[6]), "desc", "")));
            }
            return m("service_list", out);
        });
        guest("/index/version", q -> m("version", store.version, "desc", store.versionDesc, "upgrade_type", store.upgradeType,
                "download", q.base + "/static/app-" + store.version + ".apk"));

        registerDaodian();
        registerMall();
        registerAccount();

        guest("/track/click", q -> {
            String scene = q.need("scene");
            if (!scene.matches("-?\\d{1,9}")) throw bad("scene 必须是整数");
            Map<String, String> r = new LinkedHashMap<>();
            r.put("kind", "click"); r.put("event", q.str("event")); r.put("target", q.str("target"));
            r.put("scene", scene); r.put("desc", q.str("desc")); r.put("account_id", q.u == null ? "" : q.u.id);
            store.tracked.add(r);
            return null;
        });
        guest("/track/jpushRegID", q -> {
            String reg = q.need("reg_id");
            if (q.u != null) q.u.regId = reg;
            Map<String, String> r = new LinkedHashMap<>();
            r.put("kind", "jpush"); r.put("reg_id", reg); r.put("account_id", q.u == null ? "" : q.u.id);
            store.tracked.add(r);
            return null;
        });
    }

    // ---- to-shop deals (daodian) ----

    private City resolveCity(String name, String province) {
        for (String n : new String[]{name, province}) {
            String k = n.replaceAll("(市|省|特别行政区)$", "").trim();
            if (k.isEmpty()) continue;
            for (City c : store.cities) if (c.name.equals(k) || k.contains(c.name) || c.pinyin.equalsIgnoreCase(k)) return c;
        }
        return store.cities.get(0);
    }

    private static Map<String, Object> cityItem(City c) {
        return m("city_id", String.valueOf(c.id), "city_name", c.name, "pinyin", c.pinyin.substring(0, 1).toUpperCase());
    }

    private static List<Object> items(Object... idValue) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i + 1 < idValue.length; i += 2) out.add(m("id", idValue[i], "value", idValue[i + 1]));
        return out;
    }

    private Map<String, Object> shopJson(Req q, Shop s, double lat, double lng) {
        double km = Store.distanceKm(lat, lng, s.lat, s.lng);
        List<Object> t1 = new ArrayList<>(), t2 = new ArrayList<>();
        long bigSave = 0;
        for (int j = 0; j < s.deals.size(); j++) {
            Deal d = s.deals.get(j);
            bigSave = Math.max(bigSave, d.market - d.price);
            (d.type == 1 ? t1 : t2).add(m("dealType", d.type, "dealTitle", d.title, "finalPrice", Store.money(d.price),
                    "marketPrice", Store.money(d.market), "rewardPrice", Store.money((long) (d.reward * Store.LEVEL_RATE[q.level()])),
                    "discount", d.type == 1 ? String.format("%.1f折", d.price * 10.0 / d.market) : "",
                    "couponPrice", d.type == 2 ? Store.money(d.market) : "", "halfYearSale", String.valueOf(d.sold),
                    "defaultPic", q.img("deal_" + s.id + "_" + j),
                    "jumpData", jump("web", "https://i.meituan.com/deal/" + s.id + "-" + j + ".html", "", "", "", "ordinary", "立即抢购", 2001)));
        }
        Map<String, Object> info = m("shopName", s.name, "shopPower", s.power, "pricePerson", String.valueOf(s.pricePerson),
                "distanceToShow", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km),
                "ninetyDaysSaleCount", String.valueOf(s.sales), "isMustEat", s.mustEat,
                "cateName", Store.CATS[s.cat0 - 1][s.cat1 % 10], "regionName", s.region, "shopImg", q.img("shop_" + s.id),
                "bigSaveMoney", Store.money(bigSave), "address", s.address);
        return m("shopInfo", info, "dealType_1", t1.isEmpty() ? null : t1, "dealType_2", t2.isEmpty() ? null : t2, "detail_params", "shop:" + s.id);
    }

    private void registerDaodian() {
        guest("/daodian/getCity", q -> {
            City c = resolveCity(q.str("city_name"), q.str("province_name"));
            return m("city", m("city_id", c.id, "city_name", c.name));
        });
        guest("/daodian/cityList", q -> {
            List<Object> hot = new ArrayList<>(), all = new ArrayList<>();
            List<City> sorted = new ArrayList<>(store.cities);
            sorted.sort(Comparator.comparing((City c) -> c.pinyin));
            for (City c : store.cities) if (c.hot) hot.add(cityItem(c));
            for (City c : sorted) all.add(cityItem(c));
            return m("hot_list", hot, "list", all);
        });
        guest("/daodian/searchCity", q -> {
            String k = q.need("keyword").toLowerCase();
            List<Object> out = new ArrayList<>();
            for (City c : store.cities)
                if (c.name.contains(k) || c.pinyin.startsWith(k) || k.contains(c.name)) out.add(cityItem(c));
            return m("list", out);
        });
        guest("/daodian/navs", q -> {
            City c = store.city(q.num("city_id", 0));
            List<Object> regions = list(m("name", "附近", "list", items(0, "全城", 1, "1km", 2, "3km", 3, "5km")));
            for (int d = 0; d < c.districts.length; d++) {
                List<Object> l = items(c.id * 100 + d * 10, "全部" + c.districts[d]);
                for (int a = 0; a < 2; a++) l.addAll(items(Store.regionId(c, d, a), Store.AREAS[(d * 2 + a) % Store.AREAS.length]));
                regions.add(m("name", c.districts[d], "list", l));
            }
            List<Object> cats = items(0, "全部");
            for (int i = 0; i < Store.CATS.length; i++) cats.addAll(items(i + 1, Store.CATS[i][0]));
            return m("navs", m(
                    "categories", m("default", 0, "target", "cat0_id", "list", cats),
                    "sorts", m("default", 1, "target", "sort", "list", items(1, "智能排序", 2, "离我最近", 3, "好评优先", 4, "销量最高")),
                    "regions", m("default", 0, "target", "region_id", "list", regions),
                    "filters", m("default", m("price", 0, "type", 0), "target", "filter",
                            "price", m("list", items(0, "不限", 1, "50元以下", 2, "50-100元", 3, "100-200元", 4, "200元以上")),
                            "type", m("list", items(0, "不限", 1, "团购", 2, "代金券")))));
        });
        guest("/daodian/categories", q -> {
            int cat0 = q.num("cat0_id", -1);
            if (cat0 < 0) throw bad("缺少参数 cat0_id");
            if (cat0 > Store.CATS.length) throw new ApiError("10404", "分类不存在");
            List<Object> out = items(0, "全部");
            for (int i = 0; i < Store.CATS.length; i++)
                if (cat0 == 0 || cat0 == i + 1)
                    for (int k = 1; k < Store.CATS[i].length; k++) out.addAll(items((i + 1) * 10 + k, Store.CATS[i][k]));
            return m("list", out);
        });
        guest("/daodian/list", q -> {
            City c = store.city(q.num("city_id", 0));
            double lat = q.dbl("lat"), lng = q.dbl("lng");
            if (lat == 0 && lng == 0) { lat = c.lat; lng = c.lng; }
            final double la = lat, ln = lng;
            int cat0 = q.num("cat0_id", 0), cat1 = q.num("cat1_id", 0), region = q.num("region_id", 0), sort = q.num("sort", 1);
            JsonObject f = Http.obj(q.p.get("filter"));
            int price = intOf(f.get("price")), type = intOf(f.get("type"));
            List<Shop> hits = new ArrayList<>();
            for (Shop s : store.shops) {
                if (s.cityId != c.id || (cat0 > 0 && s.cat0 != cat0) || (cat1 > 0 && s.cat1 != cat1)) continue;
                double km = Store.distanceKm(la, ln, s.lat, s.lng);
                if (region >= 1 && region <= 3 && km > new double[]{0, 1, 3, 5}[region]) continue;
                if (region >= 100 && (region % 10 == 0 ? s.regionId / 10 != region / 10 : s.regionId != region)) continue;
                int pp = s.pricePerson;
                if ((price == 1 && pp >= 50) || (price == 2 && (pp < 50 || pp > 100)) || (price == 3 && (pp < 100 || pp > 200)) || (price == 4 && pp <= 200)) continue;
                if (type > 0 && s.deals.stream().noneMatch(d -> d.type == type)) continue;
                hits.add(s);
            }
            Comparator<Shop> cmp = switch (sort) {
                case 2 -> Comparator.comparingDouble(s -> Store.distanceKm(la, ln, s.lat, s.lng));
                case 3 -> Comparator.comparingInt((Shop s) -> -s.power).thenComparingInt(s -> -s.sales);
                case 4 -> Comparator.comparingInt(s -> -s.sales);
                default -> Comparator.comparingInt(s -> -(s.power * 100 + s.sales / 10));
            };
            hits.sort(cmp.thenComparingInt(s -> s.id));
            int from = (q.page() - 1) * 10;
            String last = q.str("last_shop");
            if (!last.isEmpty() && !last.equals("0"))
                for (int i = 0; i < hits.size(); i++) if (String.valueOf(hits.get(i).id).equals(last)) from = i + 1;
            List<Object> out = new ArrayList<>();
            String lastId = "";
            for (int i = from; i < Math.min(from + 10, hits.size()); i++) {
                out.add(shopJson(q, hits.get(i), la, ln));
                lastId = String.valueOf(hits.get(i).id);
            }
            return m("last_shop", lastId, "list", out);
        });
        guest("/daodian/detail", q -> {
            String dp = q.need("detail_params");
            Shop s = dp.matches("shop:\\d{1,9}") ? store.shop(Integer.parseInt(dp.substring(5))) : null;
            if (s == null) throw new ApiError("10404", "门店不存在");
            double lat = q.dbl("lat"), lng = q.dbl("lng");
            if (lat == 0 && lng == 0) { City c = store.city(s.cityId); lat = c.lat; lng = c.lng; }
            return shopJson(q, s, lat, lng);
        });
    }

    private static int intOf(JsonElement e) {
        try { return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble(); } catch (RuntimeException x) { throw bad("筛选参数格式错误"); }
    }

    // ---- mall goods ----

    private Map<String, Object> goodsJson(Req q, Goods g) {
        return m("goods_id", g.id, "goods_name", g.name, "mall_name", g.mall, "goods_thumbnail_url", q.img("goods_" + g.id),
                "sales_tip", "已售" + count(g.sales), "min_group_price_normal", Store.money(g.price),
                "coupon_discount_normal", Store.money(g.coupon), "award_price_normal", Store.money((long) (g.award * Store.LEVEL_RATE[q.level()])),
                "used_coupon_price", Store.money(g.price - g.coupon), "detail_params", g.key(), "channel_logo", q.img("logo_" + g.channel));
    }

    /** detail_params is "<channel>:<id>", or the app's DetailParams JSON wrapping it. */
    private Goods findGoods(Req q) {
        String dp = q.need("detail_params");
        if (dp.startsWith("{")) {
            JsonElement inner = Http.obj(dp).get("detail_params");
            dp = inner == null || !inner.isJsonPrimitive() ? "" : inner.getAsString();
        }
        Goods g = store.goods(dp);
        if (g == null) throw new ApiError("10404", "商品不存在或已下架");
        return g;
    }

    private static String itemUrl(Goods g) {
        return switch (g.channel) {
            case "jingdong" -> "https://item.jd.com/" + g.id + ".html";
            case "pinduoduo" -> "https://mobile.yangkeduo.com/goods.html?goods_id=" + g.id;
            default -> "https://item.taobao.com/item.htm?id=" + g.id;
        };
    }

    private void registerMall() {
        guest("/goodsSearch/index", q -> {
            List<Map.Entry<String, Integer>> e = new ArrayList<>(store.searches.entrySet());
            e.sort((a, b) -> b.getValue() - a.getValue());
            List<String> hot = new ArrayList<>();
            for (int i = 0; i < Math.min(10, e.size()); i++) hot.add(e.get(i).getKey());
            return m("hot_list", hot, "banner_list", list(
                    m("img_url", q.img("banner_mall_invite"), "jump_type", "inside", "jump_info", web("inside", "com.pellavio://invite").get("jump_info")),
                    m("img_url", q.img("banner_mall_jd"), "jump_type", "jingdong", "jump_info", web("jingdong", "https://pro.m.jd.com/mall/active/stand-in.html").get("jump_info"))));
        });
        guest("/goodsSearch/search", q -> {
            String channel = q.need("channel"), sort = q.str("sort").isEmpty() ? "default_asc" : q.str("sort"), kw = q.need("keyword");
            if (!List.of(Store.CHANNELS).contains(channel)) throw bad("不支持的渠道");
            if (!List.of("default_asc", "total_sales_desc", "price_asc", "price_desc").contains(sort)) throw bad("不支持的排序");
            int pageNo = q.page();
            if (pageNo == 1) store.searches.merge(kw, 1, Integer::sum);
            List<Goods> hits = new ArrayList<>();
            for (Goods g : store.goods)
                if (g.channel.equals(channel) && (g.name.toLowerCase().contains(kw.toLowerCase()) || g.mall.contains(kw))) hits.add(g);
            Comparator<Goods> cmp = switch (sort) {
                case "total_sales_desc" -> Comparator.comparingInt((Goods g) -> -g.sales);
                case "price_asc" -> Comparator.comparingLong((Goods g) -> g.price - g.coupon);
                case "price_desc" -> Comparator.comparingLong((Goods g) -> g.coupon - g.price);
                default -> Comparator.comparingLong((Goods g) -> 0L);
            };
            hits.sort(cmp.thenComparingLong(g -> g.id));
            List<Object> out = new ArrayList<>();
            for (Goods g : page(hits, pageNo, 10)) out.add(goodsJson(q, g));
            boolean pddMissing = channel.equals("pinduoduo") && (q.u == null || q.u.virtual || !q.u.pdd);
            return m("publisher_info", m("is_publisher", !pddMissing,
                    "jump_data", pddMissing ? jump("request", q.base + "/user/pddAuth", "", "", "", "ordinary", "去授权", 3001) : null), "list", out);
        });
        user("/user/pddAuth", q -> {
            q.u.pdd = true;
            q.msg = "授权成功";
            return m("jump", web("inside", "com.pellavio://main"));
        });
        user("/goods/detail", q -> {
            Goods g = findGoods(q);
            int lv = q.level();
            LocalDate today = LocalDate.now();
            Map<String, Object> info = goodsJson(q, g);
            info.put("goods_id", String.valueOf(g.id));
            info.putAll(m("coupon_amount", Store.money(g.coupon), "coupon_end_time", today.plusDays(7).toString(),
                    "coupon_info", g.coupon > 0 ? "满" + Store.money(g.price) + "元减" + Store.money(g.coupon) + "元" : "",
                    "coupon_remain_count", g.coupon > 0 ? 1000 + (int) (g.id % 9000) : 0,
                    "coupon_share_url", itemUrl(g) + "&coupon=1", "coupon_start_fee", Store.money(g.price),
                    "coupon_start_time", today.toString(), "coupon_total_count", g.coupon > 0 ? 10000 : 0,
                    "item_url", itemUrl(g), "url", itemUrl(g),
                    "small_images", list(q.img("goods_" + g.id), q.img("goods_" + g.id + "_2"), q.img("goods_" + g.id + "_3")),
                    "detail_images", list(q.img("goods_" + g.id + "_d1"), q.img("goods_" + g.id + "_d2"))));
            boolean publisher = !g.channel.equals("taobao") || q.u.taobao;
            String buyType = g.channel.equals("jingdong") ? "jingdong" : "web";
            return m("upgrade_info", lv == 1 ? m("status", 1, "num", Store.LEVEL_RATE[2]) : m("status", 2, "num", Store.LEVEL_RATE[lv]),
                    "detail", m("publisher_info", m("is_publisher", publisher,
                                    "jump_data", jump("web", "https://oauth.taobao.com/authorize?view=wap", "", "", "", "ordinary", "去授权", 3002)),
                            "jump_data", jump(buyType, g.coupon > 0 ? itemUrl(g) + "&coupon=1" : itemUrl(g), "", "", "", "ordinary", g.coupon > 0 ? "领券购买" : "立即购买", 3003),
                            "info", info),
                    "channel", g.channel);
        });
        user("/goods/share", q -> {
            Goods g = findGoods(q);
            String earn = Store.money((long) (g.award * Store.LEVEL_RATE[q.level()]));
            return m("tip_text", "好友通过你的分享下单，你可赚 ¥" + earn,
                    "copy_content", g.name + "\n【原价】¥" + Store.money(g.price) + "\n【券后价】¥" + Store.money(g.price - g.coupon)
                            + "\n复制链接打开购买：" + itemUrl(g),
                    "image_url", q.img("share_" + g.id));
        });
        user("/user/taobaoAuth", q -> {
            q.u.taobaoToken = q.need("access_token");
            q.u.taobaoExpire = q.str("expire");
            q.u.taobao = true;
            q.msg = "授权成功";
            return null;
        });
    }

    // ---- account: user, orders, buddies, income, withdraw, settings ----

    private Map<String, Object> levelInfo(User u, int lv) {
        int[][] rates = {{}, {0, 40, 0, 0, 0}, {10, 40, 60, 0, 0}, {15, 40, 60, 70, 0}, {20, 40, 60, 70, 80}};
        List<Object> up = new ArrayList<>();
        for (Object[] c : store.conditions(u, Math.min(lv + 1, 4))) up.add(m("desc", c[0], "condtion", c[1], "now", c[2], "goal", c[3]));
        return m("level", lv, "next_level", Math.min(lv + 1, 4), "name", Store.LEVEL_NAMES[lv], "circle", rates[lv][0], "vip", rates[lv][1],
                "svip", rates[lv][2], "director", rates[lv][3], "partner", rates[lv][4], "upgrade", up);
    }

    private static Map<String, Object> numAmount(List<Order> orders, Function<Order, Boolean> keep, boolean commission) {
        int n = 0;
        long sum = 0;
        for (Order o : orders) if (keep.apply(o)) { n++; sum += commission ? o.commission : o.amount; }
        return m("num", String.valueOf(n), "amount", Store.money(sum));
    }

    private long settledIn(User u, YearMonth ym) {
        long s = 0;
        for (Order o : u.orders) if (o.status == 3 && YearMonth.from(o.time).equals(ym)) s += o.commission;
        return s;
    }

    private void registerAccount() {
        user("/user/index", q -> {
            User u = q.u;
            int lv = store.level(u);
            return m("user_info", m("account_id", u.id, "nickname", u.nickname, "headimg", q.img("avatar_" + u.id), "level", String.valueOf(lv),
                            "balance", Store.money(u.balance), "total_income", Store.money(store.settled(u)), "level_name", Store.LEVEL_NAMES[lv]),
                    "guide_add_applet", false, "subscribe_article", "", "show_subscribe", false,
                    "order_income_stat", m("pending", numAmount(u.orders, o -> o.status == 1 || o.status == 2, true),
                            "settled", numAmount(u.orders, o -> o.status == 3, true)));
        });
        user("/order/getOrderList", q -> {
            int status = q.num("order_status", 0), type = q.num("order_type", 99), size = q.num("page_size", 20), pageNo = q.page();
            if (status < 0 || status > 4) throw bad("订单状态错误");
            if (type != 99 && type != 1 && type != 2) throw bad("订单类型错误");
            if (size < 1 || size > 50) throw bad("每页数量须在1-50之间");
            List<Order> hits = new ArrayList<>();
            for (Order o : q.u.orders) if ((status == 0 || o.status == status) && (type == 99 || o.type == type)) hits.add(o);
            List<Object> out = new ArrayList<>();
            for (Order o : page(hits, pageNo, size))
                out.add(m("shop_name", o.shop, "shop_image", q.img("source_" + o.source), "order_amount", Store.money(o.amount),
                        "commission_amount", Store.money(o.commission), "spread_type", o.spread, "order_time", o.time.format(Store.TIME),
                        "receive_time", o.receive == null ? "" : o.receive.format(Store.TIME), "bill_time", o.bill == null ? "" : o.bill.format(Store.TIME),
                        "source", o.source, "order_status_desc", Store.STATUS_DESC[o.status]));
            return m("event_pool", "", "privacy", q.u.privacy, "orderList", out);
        });
        user("/invite/info", q -> {
            User u = q.u;
            List<User> d = store.direct(u), ind = store.indirect(u);
            int lv = store.level(u);
            List<User> ranked = new ArrayList<>();
            for (User x : store.users.values()) if (!x.virtual) ranked.add(x);
            ranked.sort(Comparator.comparingLong((User x) -> -store.settled(x)).thenComparing(x -> x.id));
            List<Object> top = new ArrayList<>();
            for (User x : ranked.subList(0, Math.min(10, ranked.size()))) top.add(m("total_amount", Store.money(store.settled(x)), "nickname", x.nickname));
            return m("info", m("circle_num", d.size() + ind.size(), "direct_friend_num", d.size(), "indirect_friend_num", ind.size(),
                    "direct_friend_svip_num", store.countLevel(d, 2), "direct_friend_chief_num", store.countLevel(d, 3),
                    "current_level", levelInfo(u, lv), "next_level", levelInfo(u, Math.min(lv + 1, 4)),
                    "total_amount", Store.money(store.settled(u)), "total_amount_top_list", top));
        });
        user("/invite/shareList", q -> {
            String code = "foody_" + q.u.id, url = q.base + "/invite/landing?invite_code=" + code;
            String text = "我在用 Pellavio 领外卖红包、购物返利，注册时填写邀请码 " + code + " 一起省钱！";
            Map<String, Object> sdk = m("type", "web", "url", url, "title", q.u.nickname + " 邀请你一起省钱", "text", text, "icon", q.img("avatar_" + q.u.id));
            List<String> posters = list(q.img("poster_" + q.u.id + "_1"), q.img("poster_" + q.u.id + "_2"));
            List<Object> out = new ArrayList<>();
            String[][] kinds = {{"link", "复制链接"}, {"weixin", "微信好友"}, {"pengyouquan", "朋友圈"}, {"image", "分享海报"}};
            for (String[] k : kinds) out.add(m("type", k[0], "name", k[1], "sdk", sdk, "images", posters, "content", text + " " + url));
            return m("list", out);
        });
        guest("/invite/landing", q -> {
            String code = q.need("invite_code");
            User inv = code.startsWith("foody_") ? store.users.get(code.substring(6)) : null;
            if (inv == null || inv.virtual) throw new ApiError("10404", "邀请码不存在");
            return m("invite_code", code, "nickname", inv.nickname, "headimg", q.img("avatar_" + inv.id));
        });
        user("/buddy/index", q -> {
            List<User> d = store.direct(q.u), ind = store.indirect(q.u);
            LocalDate today = LocalDate.now();
            int[] c = new int[4]; // today direct, today indirect, yesterday
            for (User x : d) { if (x.created.toLocalDate().equals(today)) c[0]++; else if (x.created.toLocalDate().equals(today.minusDays(1))) c[2]++; }
            for (User x : ind) { if (x.created.toLocalDate().equals(today)) c[1]++; else if (x.created.toLocalDate().equals(today.minusDays(1))) c[2]++; }
            return m("set_wechat_account", !q.u.wechat.isEmpty(), "fans_num", d.size() + ind.size(),
                    "buddy_stat", m("total", d.size() + ind.size(), "today", c[0] + c[1], "yesterday", c[2], "today_directly", c[0],
                            "today_indirect", c[1], "total_directly", d.size(), "total_indirect", ind.size()));
        });
        user("/buddy/list", q -> {
            int sort = q.num("sort", 0);
            if (sort < 0 || sort > 4) throw bad("排序方式错误");
            List<User> d = store.direct(q.u), ind = store.indirect(q.u), all = new ArrayList<>(d);
            all.addAll(ind);
            YearMonth now = YearMonth.now();
            Comparator<User> cmp = switch (sort) {
                case 1 -> Comparator.comparingLong(x -> -store.settled(x));
                case 2 -> Comparator.comparingLong(x -> -settledIn(x, now));
                case 3 -> Comparator.comparingLong(x -> -settledIn(x, now.minusMonths(1)));
                case 4 -> Comparator.comparingInt(x -> -(store.direct(x).size() + store.indirect(x).size()));
                default -> Comparator.comparing((User x) -> x.created).reversed();
            };
            all.sort(cmp.thenComparing(x -> x.id));
            List<Object> out = new ArrayList<>();
            for (User x : page(all, q.page(), 20)) {
                int lv = store.level(x), direct = store.direct(x).size();
                out.add(m("wechat_account", x.wechat, "nickname", x.nickname, "headimg", q.img("avatar_" + x.id), "level", String.valueOf(lv),
                        "total_income", Store.money(store.settled(x)), "create_time", x.created.format(Store.TIME), "level_name", Store.LEVEL_NAMES[lv],
                        "fans_stat", m("buddy_num", String.valueOf(direct), "fans_num", String.valueOf(direct + store.indirect(x).size())),
                        "self_order", numAmount(x.orders, o -> o.type == 1 && o.status != 4, false),
                        "fans_order", numAmount(x.orders, o -> o.type == 2 && o.status != 4, false),
                        "income_stat", numAmount(x.orders, o -> o.status == 3, true)));
            }
            return m("level_stat_text", "直属好友 " + d.size() + " 人 · 间接好友 " + ind.size() + " 人", "buddy_list", out);
        });
        user("/profit/stats", q -> {
            User u = q.u;
            long pending = 0;
            for (Order o : u.orders) if (o.status == 1 || o.status == 2) pending += o.commission;
            return m("profit_total", Store.money(store.settled(u)), "profit_order_total", Store.money(store.settled(u)), "profit_activity_total", "0.00",
                    "profit_cur_month", Store.money(settledIn(u, YearMonth.now())), "profit_last_month", Store.money(settledIn(u, YearMonth.now().minusMonths(1))),
                    "no_settled_amount", Store.money(pending));
        });
        user("/profit/statsList", q -> {
            int type = q.num("type", 1);
            if (type != 1 && type != 2) throw bad("统计类型错误");
            var fmt = type == 1 ? Store.DAY : Store.MONTH;
            String current = LocalDateTime.now().format(fmt);
            TreeSet<String> periods = new TreeSet<>(Comparator.reverseOrder());
            periods.add(current);
            for (Order o : q.u.orders) periods.add(o.time.format(fmt));
            List<User> d = store.direct(q.u), ind = store.indirect(q.u);
            for (User x : d) periods.add(x.created.format(fmt));
            for (User x : ind) periods.add(x.created.format(fmt));
            List<Object> out = new ArrayList<>();
            for (String p : page(new ArrayList<>(periods), q.page(), 20)) {
                int n = 0, dn = 0, in = 0;
                long amount = 0;
                for (Order o : q.u.orders) if (o.status == 3 && o.time.format(fmt).equals(p)) { n++; amount += o.amount; }
                for (User x : d) if (x.created.format(fmt).equals(p)) dn++;
                for (User x : ind) if (x.created.format(fmt).equals(p)) in++;
                out.add(m("show_date", p, "current_txt", p.equals(current) ? (type == 1 ? "今日" : "本月") : null,
                        "settled_order_amount_all", Store.money(amount), "directly_num", String.valueOf(dn), "indirect_num", String.valueOf(in),
                        "settled_order_num_all", String.valueOf(n)));
            }
            return m("list", out);
        });
        user("/withdraw/page", q -> m("balance", Store.money(q.u.balance)));
        user("/withdraw/doWithdraw", q -> {
            String a = q.need("amount");
            if (!a.matches("\\d{1,7}") || Integer.parseInt(a) < 1) throw bad("提现金额须为不小于1的整数");
            long cents = Long.parseLong(a) * 100;
            if (q.u.wechat.isEmpty()) throw new ApiError("10409", "请先设置微信号后再提现");
            if (cents > q.u.balance) throw new ApiError("10409", "余额不足");
            q.u.balance -= cents;
            Flow f = new Flow();
            f.amount = cents;
            q.u.flows.add(0, f);
            q.msg = "提现成功";
            return m("balance", Store.money(q.u.balance));
        });
        user("/withdraw/flow", q -> {
            String[] desc = {"审核中", "已到账", "已驳回", "打款失败"};
            List<Object> out = new ArrayList<>();
            for (Flow f : page(q.u.flows, q.page(), 20))
                out.add(m("amount", Store.money(f.amount), "create_time", f.time.format(Store.TIME), "pay_title", "提现到微信",
                        "status_desc", desc[Integer.parseInt(f.status)], "status", f.status));
            return m("list", out);
        });
        user("/user/setting", q -> {
            User inv = q.u.inviter == null ? null : store.users.get(q.u.inviter);
            return m("shifu_info", inv == null ? null : m("nickname", inv.nickname, "wechat_account", inv.wechat), "refresh_login", false,
                    "user_info", m("nickname", q.u.nickname, "headimg", q.img("avatar_" + q.u.id), "phone", q.u.phone,
                            "wechat_account", q.u.wechat, "privacy", q.u.privacy));
        });
        user("/user/changePrivacy", q -> {
            String s = q.need("status");
            if (!s.equals("0") && !s.equals("1")) throw bad("status 只能是0或1");
            q.u.privacy = s;
            q.msg = "设置成功";
            return null;
        });
        user("/user/saveWechatAccount", q -> {
            String acc = q.need("account");
            if (acc.length() > 40) throw bad("微信号长度须为1-40个字符");
            q.u.wechat = acc;
            q.msg = "保存成功";
            return null;
        });
        user("/user/questions", q -> m("content", list(
                m("questions", "如何获得返利？", "answer", list("通过App领取红包或购买商品下单，订单结算后返利计入余额。")),
                m("questions", "返利多久到账？", "answer", list("订单确认收货后进入待结算，结算完成后返利计入余额。", "失效订单不产生返利。")),
                m("questions", "如何提现？", "answer", list("先在设置中填写微信号，然后在提现页面输入整数金额（满1元）。", "提现申请审核通过后打款到微信。")),
                m("questions", "怎样升级会员等级？", "answer", list("邀请好友注册并完成订单即可升级，等级越高返利倍数越高。")))));
        user("/user/getPushInfo", q -> {
            List<Object> tags = new ArrayList<>();
            for (String[] t : TAGS) tags.add(m("key", t[0], "value", t[1]));
            return m("data", m("am", remind(q.u.am), "pm", remind(q.u.pm), "tag", tags));
        });
        user("/user/changePushStatus", q -> {
            String type = q.need("type");
            if (!type.equals("1") && !type.equals("2")) throw bad("提醒类型错误");
            Remind r = type.equals("1") ? q.u.am : q.u.pm;
            String send = q.str("is_send").isEmpty() ? r.isSend : q.str("is_send");
            String time = q.str("push_time").isEmpty() ? r.pushTime : q.str("push_time");
            String cycle = q.str("push_cycle").isEmpty() ? r.pushCycle : q.str("push_cycle");
            if (!send.equals("1") && !send.equals("2")) throw bad("is_send 只能是1或2");
            if (!time.matches("\\d{2}:\\d{2}")) throw bad("提醒时间格式应为HH:mm");
            int h = Integer.parseInt(time.substring(0, 2)), min = Integer.parseInt(time.substring(3));
            boolean hourOk = type.equals("1") ? h >= 6 && h <= 13 : h >= 14 && h <= 23;
            if (!hourOk || min >= 60 || min % 10 != 0) throw bad(type.equals("1") ? "午餐提醒时间须在06:00-13:50之间且分钟为10的倍数" : "晚餐提醒时间须在14:00-23:50之间且分钟为10的倍数");
            boolean cycleOk = false;
            for (String[] t : TAGS) cycleOk |= t[1].equals(cycle);
            if (!cycleOk) throw bad("提醒周期错误");
            r.isSend = send; r.pushTime = time; r.pushCycle = cycle;
            q.msg = "设置成功";
            List<Object> tags = new ArrayList<>();
            for (String[] t : TAGS) tags.add(m("key", t[0], "value", t[1]));
            return m("data", m("am", remind(q.u.am), "pm", remind(q.u.pm), "tag", tags));
        });
    }
}
