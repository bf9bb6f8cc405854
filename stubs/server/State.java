// Part of the stand-in replacement for the app's backend server: its in-memory state, seeded from /server/seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * All the server knows, public for tests: users by uid ({@link #byPhone}), SMS codes by phone, posts, comments, follows
 * and contact unlocks ("uid>taid"), friend requests (state 0 pending, 1 friends, 2 refused), rewards, bids, orders by
 * ordernum ({@link #pay}), ledger, messages, withdrawals, reports and the seed lists. Handlers lock this object.
 */
public class State {
    public static class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    public static class User {
        public String uid, phone, password = "", thirdid = "", token = "", rytoken = "", nickname = "", icon = "", age = "",
                sex = "", descs = "", realname = "", idcard = "", companyname = "", positions = "", province = "", city = "",
                reason = "", endtime = "", invitationcode = "", inviter = "";
        public int addstate = 1, authstate, citynum, matchnum, liaisonnum;
        public double balance;
        public boolean deleted;
        public List<String> rid1 = new ArrayList<>(), rid2 = new ArrayList<>(), certificates = new ArrayList<>();
    }

    public static class Post {
        public String did, userid, cid, content, city, adtime;
        public List<String> images;
        public int looknum, sharenum;
        public Set<String> zan = new LinkedHashSet<>(), cai = new HashSet<>();
    }

    /** parent = the top-level comment a reply belongs to, taid = the replied-to user. */
    public static class Comment {
        public String dcid, did, userid, parent, taid, content, adtime;
    }

    public static class Friend {
        public String mfid, from, to, adtime = now();
        public int state;
    }

    public static class Reward {
        public String rid, uid, cid, title, descs, money, price, endtime = "", win;
        public List<String> images;
        public int type, numbers, state;
        public boolean paid;
        public Set<String> coll = new HashSet<>();
    }

    /** A bid: state 0 placed, 1 chosen, 2 done by the provider, 3 confirmed and settled. Its ordernum is its order's. */
    public static class Bid {
        public String ordernum, rid, uid;
        public int state;
        public boolean paid;
    }

    /** kind: card (ref cid), vip (ref vid), gift (ref taid), reward (ref rid), bid, recharge; cat = ledger category. */
    public static class Order {
        public String ordernum, uid, kind, title, cat, ref;
        public double amount;
        public int numbers;
        public boolean paid;
    }

    /** A ledger row; kind is one of 悬赏/提现/充值/礼物/消费/佣金. */
    public static class Row {
        public String yid, uid, title, kind, ref, adtime = now();
        public double money;
    }

    /** A system message; type 1 friends, 2 rewards, 3 verification, 4 money, else system. */
    public static class Msg {
        public String xid, uid, content, adtime = now();
        public int type;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final Set<String> follows = new HashSet<>(), contacts = new HashSet<>();
    public final List<Friend> friends = new ArrayList<>();
    public final List<Reward> rewards = new ArrayList<>();
    public final List<Bid> bids = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Row> ledger = new ArrayList<>();
    public final List<Msg> messages = new ArrayList<>();
    public final List<Map<String, String>> withdrawals = new ArrayList<>(), reports = new ArrayList<>();
    public final List<Map<String, Object>> categories, tags, banners, faq, vip, cards, gifts, amounts;
    final Random rnd = new Random();
    int seq;

    public State() {
        Map<String, List<Map<String, Object>>> s = new Gson().fromJson(new InputStreamReader(State.class.getResourceAsStream(
                "/server/seed.json"), StandardCharsets.UTF_8), new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
        categories = s.get("categories");
        tags = s.get("tags");
        banners = s.get("banners");
        faq = s.get("faq");
        vip = s.get("vip");
        cards = s.get("cards");
        gifts = s.get("gifts");
        amounts = s.get("amounts");
    }

    // ---- small helpers ----
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Fail fail(String msg) { return new Fail(msg); }

    static String str(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    static int num(String s) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return 0; }
    }

    static double dbl(String s) {
        try { return Double.parseDouble(s.trim()); } catch (Exception e) { return Double.NaN; }
    }

    static String fmt(double d) { return String.format(Locale.ROOT, "%.2f", d); }

    static SimpleDateFormat df(String f) { return new SimpleDateFormat(f, Locale.ROOT); }

    static String time(long ms) { return df("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static String now() { return time(System.currentTimeMillis()); }

    static long ms(String t) {
        try { return df("yyyy-MM-dd HH:mm:ss").parse(t).getTime(); } catch (Exception e) { return 0; }
    }

    /** A comma list ("3,7,") without empty entries. */
    static List<String> split(String s) {
        List<String> r = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) r.add(x.trim());
        return r;
    }

    /** A JSON array of strings as the app sends image lists; empty on anything else. */
    static List<String> list(String json) {
        try {
            List<String> l = new Gson().fromJson(json, new TypeToken<List<String>>() { }.getType());
            return l == null ? new ArrayList<>() : l;
        } catch (Exception e) { return new ArrayList<>(); }
    }

    /** The entries of l that pass f, newest first. */
    static <T> List<T> rev(List<T> l, Predicate<T> f) {
        List<T> r = new ArrayList<>();
        for (int i = l.size() - 1; i >= 0; i--) if (f.test(l.get(i))) r.add(l.get(i));
        return r;
    }

    String nid() { return String.valueOf(++seq); }

    static Map<String, Object> find(List<Map<String, Object>> l, String k, String v) {
        for (Map<String, Object> e : l) if (String.valueOf(e.get(k)).equals(v)) return e;
        return null;
    }

    /** A whole list as one page. */
    static Map<String, Object> all(List<?> l) { return m("dataList", l, "totalPage", 1); }

    /** A category's field ("name", "image"), "" when there is none. */
    Object cat(String cid, String k) {
        Map<String, Object> c = find(categories, "cid", cid);
        return c == null ? "" : c.get(k);
    }

    /** One page by nowPage (1-based) and pageCount, with totalPage >= 1. */
    <T> Map<String, Object> page(Map<String, String> p, List<T> all, Function<T, Object> f) {
        int n = Math.max(1, num(str(p, "nowPage"))), c = num(str(p, "pageCount"));
        if (c < 1) c = 10;
        List<Object> l = new ArrayList<>();
        for (int i = (n - 1) * c; i < Math.min(all.size(), n * c); i++) l.add(f.apply(all.get(i)));
        return m("dataList", l, "totalPage", Math.max(1, (all.size() + c - 1) / c), "newNum", 0);
    }

    // ---- users ----
    public User byPhone(String phone) {
        for (User u : users.values()) if (!u.deleted && u.phone.equals(phone)) return u;
        return null;
    }

    boolean alive(String uid) {
        User u = users.get(uid);
        return u != null && !u.deleted;
    }

    /** The user named by param uid (or another key); fails when gone. */
    User user(Map<String, String> p, String key) {
        User u = users.get(str(p, key));
        if (u == null || u.deleted) throw fail("用户不存在");
        return u;
    }

    User user(Map<String, String> p) { return user(p, "uid"); }

    User newUser(String phone) {
        User u = new User();
        u.uid = nid();
        u.phone = phone;
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        do {
            u.invitationcode = Integer.toString(100000 + rnd.nextInt(900000), 36).toUpperCase(Locale.ROOT);
        } while (byCode(u.invitationcode) != null);
        users.put(u.uid, u);
        return u;
    }

    User byCode(String code) {
        for (User u : users.values()) if (!code.isEmpty() && code.equalsIgnoreCase(u.invitationcode)) return u;
        return null;
    }

    /** The code sent to phone by hqyzm; good once. */
    void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw fail("验证码错误");
        codes.remove(phone);
    }

    int member(User u) { return u.endtime.compareTo(now()) > 0 ? 1 : 0; }

    String tag(String rid) {
        Map<String, Object> t = find(tags, "rid", rid);
        return t == null ? "" : (String) t.get("name");
    }

    List<String> names(List<String> rids) {
        List<String> r = new ArrayList<>();
        for (String x : rids) if (!tag(x).isEmpty()) r.add(tag(x));
        return r;
    }

    /** Puts a user's public fields with a prefix: userid, username, usericon, userauthstate, ... */
    Map<String, Object> who(Map<String, Object> m, String pre, User u) {
        m.putAll(m(pre + "id", u.uid, pre + "name", u.nickname, pre + "icon", u.icon, pre + "authstate", u.authstate,
                pre + "ismember", member(u), pre + "companyname", u.companyname, pre + "positions", u.positions));
        return m;
    }

    boolean friends(String a, String b) {
        for (Friend f : friends)
            if (f.state == 1 && (f.from.equals(a) && f.to.equals(b) || f.from.equals(b) && f.to.equals(a))) return true;
        return false;
    }

    /** May a chat with b: oneself, a contact unlocked either way, or friends. */
    boolean isliao(String a, String b) {
        return a.equals(b) || contacts.contains(a + ">" + b) || contacts.contains(b + ">" + a) || friends(a, b);
    }

    void msg(String uid, int type, String content) {
        Msg x = new Msg();
        x.xid = nid();
        x.uid = uid;
        x.type = type;
        x.content = content;
        messages.add(x);
    }

    // ---- money ----
    void add(User u, double d) { u.balance = Math.round((u.balance + d) * 100) / 100.0; }

    void ledger(User u, String title, double money, String kind, String ref) {
        Row r = new Row();
        r.yid = nid();
        r.uid = u.uid;
        r.title = title;
        r.money = money;
        r.kind = kind;
        r.ref = ref;
        ledger.add(r);
    }

    Order order(User u, String kind, double amount, String title, String cat, String ref, int n) {
        Order o = new Order();
        o.ordernum = df("yyyyMMddHHmmss").format(new Date()) + nid();
        o.uid = u.uid;
        o.kind = kind;
        o.amount = Math.round(amount * 100) / 100.0;
        o.title = title;
        o.cat = cat;
        o.ref = ref;
        o.numbers = n;
        orders.put(o.ordernum, o);
        return o;
    }

    Reward reward(String rid) {
        for (Reward r : rewards) if (r.rid.equals(rid)) return r;
        return null;
    }

    Bid bid(String ordernum) {
        for (Bid b : bids) if (b.ordernum.equals(ordernum)) return b;
        return null;
    }

    List<Bid> paidBids(Reward r) {
        List<Bid> l = new ArrayList<>();
        for (Bid b : bids) if (b.paid && b.rid.equals(r.rid)) l.add(b);
        return l;
    }

    /** Reward state 0 open, 1 winner chosen, 2 done; an open reward past its end time shows as 3. */
    int rstate(Reward r) { return r.state == 0 && !r.endtime.isEmpty() && r.endtime.compareTo(now()) < 0 ? 3 : r.state; }

    /**
     * Applies a paid order (the balance payment itself is zhifu_ye's; a recharge credits here, so a test may call
     * this as the payment notice WeChat or Alipay would send). Fails before changing anything.
     */
    public void pay(Order o) {
        if (o.paid) throw fail("订单已支付");
        User u = users.get(o.uid);
        if (o.kind.equals("bid")) {
            Bid b = bid(o.ordernum);
            Reward r = reward(b.rid);
            if (rstate(r) != 0) throw fail("投标已结束");
            if (paidBids(r).size() >= r.numbers) throw fail("投标人数已满");
            b.paid = true;
            msg(r.uid, 2, u.nickname + " 投标了您的悬赏「" + r.title + "」");
        } else if (o.kind.equals("card")) {
            int i = cards.indexOf(find(cards, "cid", o.ref));
            if (i == 0) u.citynum += o.numbers;
            else if (i == 1) u.matchnum += o.numbers;
            else u.liaisonnum += o.numbers;
        } else if (o.kind.equals("vip")) {
            long days = ((Number) find(vip, "vid", o.ref).get("days")).longValue();
            u.endtime = time(Math.max(System.currentTimeMillis(), ms(u.endtime)) + days * 86400000L);
        } else if (o.kind.equals("gift")) {
            User t = users.get(o.ref);
            add(t, o.amount);
            ledger(t, o.title.replace("赠送", "收到"), o.amount, "礼物", u.uid);
            msg(t.uid, 4, u.nickname + " " + o.title.replace("赠送礼物：", "送给您") + "，" + fmt(o.amount) + " 积分已到账");
        } else if (o.kind.equals("reward")) {
            Reward r = reward(o.ref);
            r.paid = true;
            r.endtime = time(System.currentTimeMillis() + 7 * 86400000L);
        } else if (o.kind.equals("recharge")) {
            add(u, o.amount);
            ledger(u, "充值", o.amount, "充值", o.ordernum);
            User inv = users.get(u.inviter);
            if (inv != null) {
                double c = Math.round(o.amount * 10) / 100.0;
                add(inv, c);
                ledger(inv, "邀请佣金", c, "佣金", u.uid);
            }
        }
        o.paid = true;
    }
}
