// Part of the stand-in replacement for the app's backend server: orders, balance payments, recharge, withdrawal, VIP, cards.
package server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import static server.State.*;

/**
 * Registers the wallet handlers and builds payment requests locally, without contacting WeChat or
 * Alipay: the prepayid is just "wx" plus the order number, and the Alipay body is a bare, unsigned
 * parameter string. Real WeChat app pay instead takes a prepayid issued by its unified-order API,
 * and Alipay's app SDK expects a signed order string that carries the app id.
 */
class Wallet {
    // WeChat app-pay settings (system properties): the app id chongzhiActivity registers, the merchant id and its key.
    static final String WX_APPID = System.getProperty("imbddk.wx.appid", "YOUR_WECHAT_APP_ID"),
            WX_MCHID = System.getProperty("imbddk.wx.mchid", "1900000001"), WX_KEY = System.getProperty("imbddk.wx.key", "merchant-key");

    static void add(ReplacementServer s) {
        State st = s.state;
        s.on("kapianJiage", p -> all(st.cards));
        s.on("vipprice", p -> all(st.vip));
        s.on("goumaikapian", p -> {
            User u = st.user(p);
            Map<String, Object> c = find(st.cards, "cid", str(p, "cid"));
            int n = num(str(p, "numbers"));
            if (c == null || n < 1) throw fail("请选择卡片数量");
            return m("ordernum", st.order(u, "card", ((Number) c.get("price")).doubleValue() * n, "购买" + c.get("title") + "×" + n,
                    "消费", str(p, "cid"), n).ordernum);
        });
        s.on("goumaivip", p -> {
            User u = st.user(p);
            Map<String, Object> v = find(st.vip, "vid", str(p, "vid"));
            if (v == null) throw fail("请选择会员套餐");
            return m("ordernum", st.order(u, "vip", ((Number) v.get("price")).doubleValue(), "开通" + v.get("title"), "消费", str(p, "vid"), 1).ordernum);
        });
        s.on("chongzhi", p -> {
            User u = st.user(p);
            double money = dbl(str(p, "money"));
            if (!(money > 0)) throw fail("请输入充值金额");
            return m("ordernum", st.order(u, "recharge", money, "充值", "充值", null, 1).ordernum);
        });
        // WeChat and Alipay only get the unpaid order's data; nothing here marks it paid (see State.pay).
        s.on("weixinzhifu", p -> {
            Order o = recharge(st, p);
            Map<String, Object> req = m("appid", WX_APPID, "partnerid", WX_MCHID, "prepayid", "wx" + o.ordernum,
                    "noncestr", Long.toHexString(st.rnd.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.put("sign", wxSign(req));
            return m("body", req);
        });
        s.on("zhifubaozhifu", p -> {
            Order o = recharge(st, p);
            return m("body", "out_trade_no=" + o.ordernum + "&total_amount=" + fmt(o.amount) + "&subject=" + o.title);
        });
        // Pays an order from the balance, once.
        s.on("zhifu_ye", p -> {
            User u = st.user(p);
            Order o = st.orders.get(str(p, "ordernum"));
            if (o == null || !o.uid.equals(u.uid) || o.kind.equals("recharge")) throw fail("订单不存在");
            if (o.paid) throw fail("订单已支付");
            if (Math.abs(dbl(str(p, "money")) - o.amount) > 0.005) throw fail("支付金额有误");
            if (u.balance < o.amount - 0.001) throw fail("余额不足");
            st.pay(o);
            st.add(u, -o.amount);
            st.ledger(u, o.title, -o.amount, o.cat, o.ordernum);
            return m("msg", "支付成功");
        });
        s.on("tixian", p -> {
            User u = st.user(p);
            double money = dbl(str(p, "money"));
            if (!(money > 0)) throw fail("请输入提现金额");
            if (u.balance < money - 0.001) throw fail("余额不足");
            st.add(u, -money);
            Map<String, String> w = new LinkedHashMap<>(p);
            w.put("state", "0");
            w.put("adtime", now());
            st.withdrawals.add(w);
            st.ledger(u, "提现", -money, "提现", null);
            st.msg(u.uid, 4, "提现申请已提交（" + fmt(money) + " 积分），请等待审核");
            return m("msg", "提现申请已提交");
        });
        s.on("yuemingxi", p -> {
            User u = st.user(p);
            return st.page(p, rev(st.ledger, r -> r.uid.equals(u.uid)), r -> m("yid", r.yid, "title", r.title, "money", (r.money > 0 ? "+" : "") + fmt(r.money),
                    "kind", r.kind, "adtime", r.adtime));
        });
    }

    /** WeChat's app-pay signature: the fields and package=Sign=WXPay sorted by name as key=value joined by &, then &key=, MD5, upper case. */
    static String wxSign(Map<String, Object> fields) throws Exception {
        Map<String, Object> sorted = new TreeMap<>(fields);
        sorted.put("package", "Sign=WXPay");
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, Object> e : sorted.entrySet()) b.append(e.getKey()).append('=').append(e.getValue()).append('&');
        byte[] d = MessageDigest.getInstance("MD5").digest((b + "key=" + WX_KEY).getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, d));
    }

    static Order recharge(State st, Map<String, String> p) {
        User u = st.user(p);
        Order o = st.orders.get(str(p, "ordernum"));
        if (o == null || !o.uid.equals(u.uid) || !o.kind.equals("recharge")) throw fail("订单不存在");
        if (o.paid) throw fail("订单已支付");
        return o;
    }
}
