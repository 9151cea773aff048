package com.pellavio.server;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** In-memory data of the stand-in server: users, tokens, orders, goods, cities and shops. */
final class Store {
    static final String[] LEVEL_NAMES = {"", "会员", "超级会员", "团长", "合伙人"};
    /** Rebate multiplier per level (index = level). */
    static final double[] LEVEL_RATE = {1.0, 1.0, 2.0, 2.5, 3.0};
    static final String[] STATUS_DESC = {"", "待收货", "待结算", "已结算", "已失效"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");

    static final class Remind {
        final String type;
        String isSend = "1", pushTime, pushCycle = "1";
        Remind(String type, String pushTime) { this.type = type; this.pushTime = pushTime; }
    }

    static final class User {
        String id, code, device, nickname, phone = "", wechat = "", privacy = "0", inviter, regId = "";
        String taobaoToken = "", taobaoExpire = "";
        boolean virtual, taobao, pdd;
        int level = 1;
        long balance; // cents
        LocalDateTime created = LocalDateTime.now();
        final Remind am = new Remind("1", "11:30"), pm = new Remind("2", "17:30");
        final List<Order> orders = new ArrayList<>();
        final List<Flow> flows = new ArrayList<>();
    }

    static final class Order {
        String shop, spread;
        long amount, commission; // cents
        int source, status, type;
        LocalDateTime time, receive, bill;
    }

    static final class Flow {
        long amount;
        LocalDateTime time = LocalDateTime.now();
        String status = "0";
    }

    static final class Goods {
        long id, price, coupon, award; // cents
        String channel, name, mall;
        int sales;
        String key() { return channel + ":" + id; }
    }

    static final class City {
        int id;
        String name, pinyin, province;
        boolean hot;
        double lat, lng;
        String[] districts;
    }

    static final class Deal {
        int type, sold;
        String title;
        long price, market, reward; // cents
    }

    static final class Shop {
        int id, cityId, cat0, cat1, regionId, power, pricePerson, sales;
        String name, region, address;
        boolean mustEat;
        double lat, lng;
        final List<Deal> deals = new ArrayList<>();
    }

    // ---- state ----
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();      // token -> account id
    final Map<String, String> byDevice = new HashMap<>();    // device -> guest id
    final Map<String, String> byCode = new HashMap<>();      // login code -> user id
    final Map<String, Integer> searches = new LinkedHashMap<>();
    final List<Map<String, String>> tracked = new ArrayList<>();
    final List<Goods> goods = new ArrayList<>();
    final List<City> cities = new ArrayList<>();
    final List<Shop> shops = new ArrayList<>();
    final SecureRandom secure = new SecureRandom();
    String version = "1.1.0", upgradeType = "1", versionDesc = "1. 新增到店团购频道\n2. 修复已知问题";
    private long nextId = 100001;

    static final String[][] CATS = {
            {"美食", "火锅", "烧烤", "快餐简餐", "甜品饮品"},
            {"休闲娱乐", "KTV", "电影院", "桌游"},
            {"丽人", "美发", "美甲", "美容SPA"},
            {"生活服务", "洗衣", "摄影", "宠物"}};
    static final String[] AREAS = {"万达广场", "步行街", "大学城", "火车站", "体育中心", "新天地"};

    Store() {
        searches.put("纸巾", 6); searches.put("零食", 5); searches.put("洗衣液", 4);
        searches.put("牛奶", 3); searches.put("耳机", 2);
        seedGoods();
        seedCities();
    }

    // ---- users ----
    String newToken(User u) {
        byte[] b = new byte[16];
        secure.nextBytes(b);
        StringBuilder sb = new StringBuilder(u.virtual ? "g" : "u");
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), u.id);
        return sb.toString();
    }

    String tokenOf(User u) {
        for (Map.Entry<String, String> e : tokens.entrySet()) if (e.getValue().equals(u.id)) return e.getKey();
        return newToken(u);
    }

    User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User guest(String device) {
        String id = byDevice.get(device);
        if (id != null) return users.get(id);
        User u = new User();
        u.id = String.valueOf(nextId++);
        u.virtual = true;
        u.device = device;
        u.nickname = "游客" + u.id.substring(u.id.length() - 4);
        users.put(u.id, u);
        byDevice.put(device, u.id);
        return u;
    }

    /** Finds or creates the real user for a login code; attaches the inviter on first login. */
    User login(String code, String inviteCode) {
        String id = byCode.get(code);
        User u = id == null ? null : users.get(id);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(nextId++);
            u.code = code;
            u.nickname = code.startsWith("test:") && code.length() > 5 ? code.substring(5) : "用户" + u.id.substring(u.id.length() - 4);
            u.phone = "138****" + u.id.substring(u.id.length() - 4);
            users.put(u.id, u);
            byCode.put(code, u.id);
            seedOrders(u);
        }
        if (u.inviter == null && inviteCode != null && inviteCode.startsWith("foody_")) {
            User inv = users.get(inviteCode.substring(6));
            if (inv != null && !inv.virtual && !inv.id.equals(u.id) && !u.id.equals(inv.inviter)) u.inviter = inv.id;
        }
        return u;
    }

    private static final String[][] SHOPS = {{}, {"美团外卖·老王烧烤", "美团外卖·蜜雪冰城", "美团外卖·杨国福麻辣烫"},
            {"饿了么·肯德基宅急送", "饿了么·瑞幸咖啡"}, {"拼多多·百草味旗舰店", "拼多多·三只松鼠"},
            {"美团电影·万达影城", "美团电影·CGV影城"}, {"美团到店·海底捞火锅", "美团到店·西贝莜面村"},
            {"淘宝·维达官方旗舰店", "淘宝·小米官方旗舰店", "淘宝·蓝月亮旗舰店"}};

    private void seedOrders(User u) {
        Random r = new Random(Long.parseLong(u.id) * 7919L);
        LocalDateTime now = u.created;
        for (int i = 0; i < 36; i++) {
            Order o = new Order();
            int days = r.nextInt(90), s = r.nextInt(10);
            o.time = now.minusDays(days).minusMinutes(r.nextInt(1440));
            o.source = 1 + r.nextInt(6);
            String[] names = SHOPS[o.source];
            o.shop = names[r.nextInt(names.length)];
            o.type = r.nextInt(4) == 0 ? 2 : 1;
            o.spread = o.type == 1 ? "自购" : "粉丝订单";
            o.amount = 1000 + r.nextInt(29000);
            o.commission = o.amount * (3 + r.nextInt(10)) / 100;
            o.status = days < 5 ? (s < 8 ? 1 : 4) : days < 30 ? (s < 7 ? 2 : s < 9 ? 3 : 4) : (s < 8 ? 3 : 4);
            if (o.status == 2 || o.status == 3) o.receive = min(o.time.plusHours(1 + r.nextInt(48)), now);
            if (o.status == 3) o.bill = min(o.time.plusDays(7 + r.nextInt(9)), now);
            u.orders.add(o);
            if (o.status == 3) u.balance += o.commission;
        }
        u.orders.sort((a, b) -> b.time.compareTo(a.time));
    }

    private static LocalDateTime min(LocalDateTime a, LocalDateTime b) { return a.isBefore(b) ? a : b; }

    List<User> direct(User u) {
        List<User> out = new ArrayList<>();
        for (User x : users.values()) if (u.id.equals(x.inviter)) out.add(x);
        return out;
    }

    List<User> indirect(User u) {
        List<User> out = new ArrayList<>();
        for (User d : direct(u)) out.addAll(direct(d));
        return out;
    }

    long settled(User u) {
        long s = 0;
        for (Order o : u.orders) if (o.status == 3) s += o.commission;
        return s;
    }

    int countLevel(List<User> list, int min) {
        int n = 0;
        for (User x : list) if (level(x) >= min) n++;
        return n;
    }

    int selfSettledOrders(User u) {
        int n = 0;
        for (Order o : u.orders) if (o.type == 1 && o.status == 3) n++;
        return n;
    }

    /** Conditions to reach level {@code target}: {desc, condition, now, goal}. */
    List<Object[]> conditions(User u, int target) {
        List<Object[]> c = new ArrayList<>();
        List<User> d = direct(u);
        switch (target) {
            case 1 -> c.add(new Object[]{"注册成为会员", "完成注册", 1, 1});
            case 2 -> {
                c.add(new Object[]{"邀请3位直属好友", "直属好友", d.size(), 3});
                c.add(new Object[]{"完成5笔自购订单", "自购已结算订单", selfSettledOrders(u), 5});
            }
            case 3 -> {
                c.add(new Object[]{"邀请10位直属好友", "直属好友", d.size(), 10});
                c.add(new Object[]{"直属好友中2位超级会员", "直属超级会员", countLevel(d, 2), 2});
            }
            default -> {
                c.add(new Object[]{"邀请30位直属好友", "直属好友", d.size(), 30});
                c.add(new Object[]{"直属好友中3位团长", "直属团长", countLevel(d, 3), 3});
            }
        }
        return c;
    }

    /** Stored level, raised to the highest level whose conditions are all met. */
    int level(User u) {
        int lv = u.level;
        while (lv < 4) {
            boolean ok = true;
            for (Object[] c : conditions(u, lv + 1)) ok &= (Integer) c[2] >= (Integer) c[3];
            if (!ok) break;
            lv++;
        }
        return lv;
    }

    // ---- goods ----
    private static final String[][] GOODS = {
            {"维达", "抽纸纸巾 3层 24包"}, {"三只松鼠", "零食大礼包 每日坚果 750g"}, {"蓝月亮", "洗衣液 深层洁净 3kg"},
            {"伊利", "纯牛奶 250ml*24盒"}, {"小米", "蓝牙耳机 降噪 长续航"}, {"优衣库", "纯棉T恤 男女同款"},
            {"雀巢", "速溶咖啡 1+2原味 30条"}, {"百雀羚", "补水面膜 20片"}, {"洽洽", "坚果 混合果仁 500g"},
            {"心相印", "湿巾纸巾 80抽*6包"}};
    static final String[] CHANNELS = {"taobao", "pinduoduo", "jingdong"};

    private void seedGoods() {
        String[] suffix = {"官方旗舰店", "品牌店", "京东自营旗舰店"};
        String[] variant = {"", " 升级款", " 家庭装"};
        for (int c = 0; c < 3; c++)
            for (int b = 0; b < GOODS.length; b++)
                for (int v = 0; v < 3; v++) {
                    Goods g = new Goods();
                    g.channel = CHANNELS[c];
                    g.id = (c + 1) * 100000000L + b * 10 + v + 1;
                    Random r = new Random(g.id);
                    g.name = GOODS[b][0] + " " + GOODS[b][1] + variant[v];
                    g.mall = GOODS[b][0] + suffix[c];
                    g.price = (990 + r.nextInt(15000)) / 10 * 10;
                    g.coupon = r.nextInt(3) == 0 ? 0 : (1 + r.nextInt(Math.max(1, (int) (g.price / 500)))) * 100;
                    g.award = (g.price - g.coupon) * (2 + r.nextInt(8)) / 100;
                    g.sales = r.nextInt(200000);
                    goods.add(g);
                }
    }

    Goods goods(String key) {
        for (Goods g : goods) if (g.key().equals(key)) return g;
        return null;
    }

    // ---- cities and shops ----
    private static final String[] CITY_ROWS = {
            "1|北京|beijing|北京市|39.9042|116.4074|1|朝阳区,海淀区,东城区",
            "2|上海|shanghai|上海市|31.2304|121.4737|1|浦东新区,徐汇区,静安区",
            "3|广州|guangzhou|广东省|23.1291|113.2644|1|天河区,越秀区,海珠区",
            "4|深圳|shenzhen|广东省|22.5431|114.0579|1|南山区,福田区,罗湖区",
            "5|杭州|hangzhou|浙江省|30.2741|120.1551|1|西湖区,上城区,滨江区",
            "6|成都|chengdu|四川省|30.5728|104.0668|1|锦江区,武侯区,青羊区",
            "7|南京|nanjing|江苏省|32.0603|118.7969|0|鼓楼区,玄武区,秦淮区",
            "8|武汉|wuhan|湖北省|30.5928|114.3055|0|江汉区,武昌区,洪山区",
            "9|西安|xian|陕西省|34.3416|108.9398|0|雁塔区,碑林区,未央区",
            "10|重庆|chongqing|重庆市|29.5630|106.5516|0|渝中区,江北区,南岸区",
            "11|天津|tianjin|天津市|39.3434|117.3616|0|和平区,南开区,河西区",
            "12|苏州|suzhou|江苏省|31.2989|120.5853|0|姑苏区,工业园区,吴中区",
            "13|长沙|changsha|湖南省|28.2282|112.9388|0|岳麓区,芙蓉区,天心区",
            "14|厦门|xiamen|福建省|24.4798|118.0894|0|思明区,湖里区,集美区",
            "15|青岛|qingdao|山东省|36.0671|120.3826|0|市南区,市北区,崂山区",
            "16|郑州|zhengzhou|河南省|34.7466|113.6254|0|金水区,中原区,二七区"};
    private static final String[] SHOP_PREFIX = {"老街", "小巷", "蜀香", "鲜味", "星光", "悦享", "城南", "花园"};

    private void seedCities() {
        int shopId = 1;
        for (String row : CITY_ROWS) {
            String[] f = row.split("\\|");
            City c = new City();
            c.id = Integer.parseInt(f[0]); c.name = f[1]; c.pinyin = f[2]; c.province = f[3];
            c.lat = Double.parseDouble(f[4]); c.lng = Double.parseDouble(f[5]); c.hot = f[6].equals("1");
            c.districts = f[7].split(",");
            cities.add(c);
            Random r = new Random(c.id * 1009L);
            for (int i = 0; i < 24; i++) {
                Shop s = new Shop();
                s.id = shopId++;
                s.cityId = c.id;
                s.cat0 = 1 + r.nextInt(CATS.length);
                int k = 1 + r.nextInt(CATS[s.cat0 - 1].length - 1);
                s.cat1 = s.cat0 * 10 + k;
                int d = r.nextInt(c.districts.length), a = r.nextInt(2);
                s.regionId = regionId(c, d, a);
                s.region = AREAS[(d * 2 + a) % AREAS.length];
                s.name = SHOP_PREFIX[r.nextInt(SHOP_PREFIX.length)] + CATS[s.cat0 - 1][k] + "(" + s.region + "店)";
                s.address = c.name + c.districts[d] + s.region + (1 + r.nextInt(300)) + "号";
                s.lat = c.lat + (r.nextDouble() - 0.5) * 0.08;
                s.lng = c.lng + (r.nextDouble() - 0.5) * 0.08;
                s.power = 35 + r.nextInt(16);
                s.pricePerson = 20 + r.nextInt(280);
                s.sales = r.nextInt(5000);
                s.mustEat = s.cat0 == 1 && r.nextInt(4) == 0;
                int nd = 1 + r.nextInt(3);
                for (int j = 0; j < nd; j++) {
                    Deal dl = new Deal();
                    dl.type = 1 + r.nextInt(2);
                    dl.market = (s.pricePerson * (dl.type == 1 ? 2 : 1) + r.nextInt(50)) * 100L;
                    dl.price = dl.market * (60 + r.nextInt(35)) / 100 / 10 * 10;
                    dl.reward = dl.price * (2 + r.nextInt(6)) / 100;
                    dl.title = dl.type == 1 ? (j % 2 == 0 ? "双人套餐" : "4人精选套餐") : (dl.market / 100) + "元代金券";
                    dl.sold = r.nextInt(3000);
                    s.deals.add(dl);
                }
                shops.add(s);
            }
        }
    }

    static int regionId(City c, int district, int area) { return c.id * 100 + district * 10 + area + 1; }

    City city(int id) {
        for (City c : cities) if (c.id == id) return c;
        return cities.get(0); // default city (北京) for 0 / unknown ids
    }

    Shop shop(int id) {
        for (Shop s : shops) if (s.id == id) return s;
        return null;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = Math.sin((lat2 - lat1) * p / 2), b = Math.sin((lng2 - lng1) * p / 2);
        double h = a * a + Math.cos(lat1 * p) * Math.cos(lat2 * p) * b * b;
        return 12742 * Math.asin(Math.sqrt(h));
    }

    static String money(long cents) {
        String sign = cents < 0 ? "-" : "";
        cents = Math.abs(cents);
        return sign + (cents / 100) + "." + String.format("%02d", cents % 100);
    }
}
