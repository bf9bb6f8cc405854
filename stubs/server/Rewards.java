// Part of the stand-in replacement for the app's backend server: rewards (xuanshang), bids, collections, settlement.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.State.*;

class Rewards {
    static void add(ReplacementServer s) {
        State st = s.state;
        s.on("xuanshangjine", p -> all(st.amounts));
        // An unpaid reward and its order; zhifu_ye publishes it.
        s.on("xuanshangadd", p -> {
            User u = st.user(p);
            Map<String, Object> a = find(st.amounts, "money", str(p, "money"));
            Reward r = new Reward();
            r.images = list(str(p, "images"));
            if (a == null) throw fail("请选择悬赏金额");
            r.rid = st.nid();
            r.uid = u.uid;
            r.cid = str(p, "cid");
            r.title = str(p, "title");
            r.descs = str(p, "descs");
            r.money = (String) a.get("money");
            r.price = (String) a.get("price");
            r.numbers = num(str(p, "numbers"));
            r.type = num(str(p, "type")) == 1 ? 1 : 0;
            st.rewards.add(r);
            return m("ordernum", st.order(u, "reward", dbl(r.money), "发布悬赏：" + r.title, "悬赏", r.rid, 1).ordernum);
        });
        s.on("xuanshangList", p -> {
            String cid = str(p, "cid"), type = str(p, "type"), q = str(p, "content");
            return mine(st, p, r -> (cid.isEmpty() || cid.equals(r.cid)) && (type.isEmpty() || num(type) == r.type)
                    && (r.title.contains(q) || r.descs.contains(q)));
        });
        s.on("xuanshang_woshoucangde", p -> mine(st, p, r -> r.coll.contains(str(p, "uid"))));
        s.on("xuanshang_wofabude", p -> mine(st, p, r -> r.uid.equals(str(p, "uid")) && r.state == num(str(p, "state"))));
        // The paid bids of a reward, each with its bidder's settled orders.
        s.on("xuanshang_list", p -> {
            Reward r = reward(st, p);
            List<Object> l = new ArrayList<>();
            for (Bid b : st.paidBids(r)) {
                int n = 0;
                double sum = 0;
                for (Bid x : st.bids)
                    if (x.uid.equals(b.uid) && x.state == 3) {
                        n++;
                        sum += dbl(st.reward(x.rid).money);
                    }
                l.add(st.who(m("ordernum", b.ordernum, "state", b.state, "ordercount", n, "ordermoney", fmt(sum)), "user", st.users.get(b.uid)));
            }
            return all(l);
        });
        s.on("toubiao", p -> {
            User u = st.user(p);
            Reward r = reward(st, p);
            if (r.uid.equals(u.uid)) throw fail("不能投标自己发布的悬赏");
            for (Bid b : st.bids) if (b.rid.equals(r.rid) && b.uid.equals(u.uid) && b.paid) throw fail("您已投过标了");
            if (st.rstate(r) != 0) throw fail("投标已结束");
            if (st.paidBids(r).size() >= r.numbers) throw fail("投标人数已满");
            for (Bid b : st.bids) if (b.rid.equals(r.rid) && b.uid.equals(u.uid)) return m("ordernum", b.ordernum);
            Bid b = new Bid();
            b.ordernum = st.order(u, "bid", dbl(r.price), "投标：" + r.title, "悬赏", r.rid, 1).ordernum;
            b.rid = r.rid;
            b.uid = u.uid;
            st.bids.add(b);
            return m("ordernum", b.ordernum);
        });
        s.on("xuanshang_shoucang", p -> {
            User u = st.user(p);
            Reward r = reward(st, p);
            if (!r.coll.remove(u.uid)) r.coll.add(u.uid);
            return m("iscoll", r.coll.contains(u.uid) ? 1 : 0);
        });
        s.on("xuanshang_xuanbiao", p -> {
            Reward r = reward(st, p);
            Bid b = st.bid(str(p, "ordernum"));
            if (!r.uid.equals(str(p, "uid"))) throw fail("无权操作");
            if (r.state != 0) throw fail("已选过中标者");
            if (b == null || !b.paid || !b.rid.equals(r.rid)) throw fail("投标不存在");
            b.state = 1;
            r.state = 1;
            r.win = b.ordernum;
            st.msg(b.uid, 2, "您投标的悬赏「" + r.title + "」已中标，请尽快完成");
            return m();
        });
        s.on("wodedingdan", p -> {
            String me = str(p, "uid"), type = str(p, "type");
            return st.page(p, rev(st.bids, b -> b.paid && b.uid.equals(me)
                    && (type.isEmpty() || (num(type) == 2 ? b.state >= 2 : b.state == num(type)))), b -> {
                Reward r = st.reward(b.rid);
                return m("ordernum", b.ordernum, "rid", r.rid, "taid", r.uid, "state", b.state, "title", r.title,
                        "cname", st.cat(r.cid, "name"), "money", r.money, "type", r.type, "descs", r.descs, "images", r.images);
            });
        });
        // The provider says the work is done.
        s.on("wancheng", p -> {
            Bid b = st.bid(str(p, "ordernum"));
            if (b == null || !b.uid.equals(str(p, "uid"))) throw fail("订单不存在");
            if (b.state != 1) throw fail("订单状态不正确");
            b.state = 2;
            Reward r = st.reward(b.rid);
            st.msg(r.uid, 2, "您的悬赏「" + r.title + "」服务方已完成，请确认");
            return m();
        });
        // The publisher confirms: the reward money goes to the provider.
        s.on("xuanshang_guzhuwancheng", p -> {
            Reward r = reward(st, p);
            if (!r.uid.equals(str(p, "uid"))) throw fail("无权操作");
            Bid b = r.win == null ? null : st.bid(r.win);
            if (r.state != 1 || b == null || b.state != 2) throw fail("对方尚未完成");
            r.state = 2;
            b.state = 3;
            User t = st.users.get(b.uid);
            st.add(t, dbl(r.money));
            st.ledger(t, "悬赏收入：" + r.title, dbl(r.money), "悬赏", r.rid);
            st.msg(t.uid, 2, "悬赏「" + r.title + "」已确认完成，" + r.money + " 积分已到账");
            return m();
        });
    }

    static Reward reward(State st, Map<String, String> p) {
        Reward r = st.reward(str(p, "rid"));
        if (r == null || !r.paid) throw fail("悬赏不存在");
        return r;
    }

    static Map<String, Object> mine(State st, Map<String, String> p, java.util.function.Predicate<Reward> f) {
        return st.page(p, rev(st.rewards, r -> r.paid && f.test(r)), r -> view(st, r, str(p, "uid")));
    }

    /** A reward as viewer me sees it (xuanshangBean). */
    static Map<String, Object> view(State st, Reward r, String me) {
        Bid w = r.win == null ? null : st.bid(r.win);
        int tou = 0;
        for (Bid b : st.paidBids(r)) if (b.uid.equals(me)) tou = 1;
        return st.who(m("rid", r.rid, "cid", r.cid, "cname", st.cat(r.cid, "name"), "title", r.title, "descs", r.descs,
                "images", r.images, "type", r.type, "money", r.money, "price", r.price, "numbers", r.numbers,
                "nownumbers", st.paidBids(r).size(), "endtime", r.endtime, "state", st.rstate(r), "orderstate", w == null ? 0 : w.state,
                "istou", tou, "iscoll", r.coll.contains(me) ? 1 : 0), "user", st.users.get(r.uid));
    }
}
