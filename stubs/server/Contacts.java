// Part of the stand-in replacement for the app's backend server: friends, requests, follows, cards, search, messages, gifts.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static server.State.*;

class Contacts {
    static void add(ReplacementServer s) {
        State st = s.state;
        s.on("wodeguanzhu", p -> {
            User u = st.user(p);
            List<User> l = new ArrayList<>();
            for (User o : st.users.values()) if (!o.deleted && st.follows.contains(u.uid + ">" + o.uid)) l.add(o);
            return st.page(p, l, o -> st.who(m(), "user", o));
        });
        s.on("sousuo", p -> {
            User u = st.user(p);
            String q = str(p, "content");
            List<Object> l = new ArrayList<>();
            for (User o : st.users.values())
                if (!o.deleted && o != u && (o.nickname.contains(q) || o.phone.contains(q) || o.companyname.contains(q)))
                    l.add(st.who(m("isfollow", st.follows.contains(u.uid + ">" + o.uid) ? 1 : 0), "user", o));
            return all(l);
        });
        s.on("addhaoyou", p -> {
            User u = st.user(p), t = st.user(p, "taid");
            if (u == t) throw fail("不能添加自己为好友");
            if (st.friends(u.uid, t.uid)) throw fail("你们已经是好友了");
            for (Friend f : st.friends) if (f.state == 0 && f.from.equals(u.uid) && f.to.equals(t.uid)) throw fail("已发送过好友申请");
            if (t.addstate == 0) throw fail("对方不允许添加好友");
            Friend f = new Friend();
            f.mfid = st.nid();
            f.from = u.uid;
            f.to = t.uid;
            st.friends.add(f);
            st.msg(t.uid, 1, u.nickname + " 申请添加您为好友");
            return m("msg", "好友申请已发送");
        });
        // state 0: requests received and not answered; state 1: friends. newNum = requests waiting.
        s.on("haoyoulist", p -> {
            User u = st.user(p);
            int want = num(str(p, "state")), waiting = 0;
            List<Object> l = new ArrayList<>();
            for (Friend f : st.friends) {
                String o = null;
                if (f.state == 0 && f.to.equals(u.uid)) {
                    waiting++;
                    if (want == 0) o = f.from;
                }
                if (f.state == 1 && want == 1) o = f.from.equals(u.uid) ? f.to : f.to.equals(u.uid) ? f.from : null;
                if (o != null && st.alive(o)) l.add(st.who(m("mfid", f.mfid, "adtime", f.adtime), "user", st.users.get(o)));
            }
            return m("dataList", l, "totalPage", 1, "newNum", waiting);
        });
        s.on("tongyihaoyou", p -> {
            User u = st.user(p);
            int state = num(str(p, "state"));
            for (Friend f : st.friends)
                if (f.mfid.equals(str(p, "mfid")) && f.to.equals(u.uid) && f.state == 0 && (state == 1 || state == 2)) {
                    f.state = state;
                    if (state == 1) st.msg(f.from, 1, u.nickname + " 同意了您的好友申请");
                    return m();
                }
            throw fail("好友申请不存在");
        });
        s.on("dellhaoyou", p -> {
            User u = st.user(p);
            String o = str(p, "userid");
            if (!st.friends.removeIf(f -> f.state == 1 && (f.from.equals(u.uid) && f.to.equals(o) || f.from.equals(o) && f.to.equals(u.uid))))
                throw fail("对方不是您的好友");
            return m("msg", "删除成功");
        });
        // Spends a same-city (type 1, the user's stored city) or match card (type 2) on another user.
        s.on("kapianxiaohao", p -> {
            User u = st.user(p);
            boolean city = str(p, "type").equals("1");
            if ((city ? u.citynum : u.matchnum) < 1) throw fail(city ? "同城卡数量不足!" : "匹配卡数量不足!");
            List<User> l = new ArrayList<>(), best = new ArrayList<>();
            for (User o : st.users.values()) {
                if (o.deleted || o == u || city && (u.city.isEmpty() || !u.city.equals(o.city))) continue;
                l.add(o);
                if (!Collections.disjoint(o.rid2, u.rid1)) best.add(o);
            }
            if (!best.isEmpty()) l = best;
            if (l.isEmpty()) throw fail(city ? "暂无同城用户" : "暂无匹配的用户");
            User t = l.get(st.rnd.nextInt(l.size()));
            if (city) u.citynum--;
            else u.matchnum--;
            return m("dataobject", m("userid", t.uid, "username", t.nickname, "usericon", t.icon, "usercity", t.city,
                    "username1list", st.names(t.rid1), "username2list", st.names(t.rid2), "myid", u.uid, "myname", u.nickname,
                    "myicon", u.icon, "mycity", u.city, "myname1list", st.names(u.rid1), "myname2list", st.names(u.rid2)));
        });
        // Unlocks a chat with taid: free when already allowed, else one contact card.
        s.on("kapianxiaohao2", p -> {
            User u = st.user(p), t = st.user(p, "taid");
            if (u == t) throw fail("不能联系自己");
            if (st.isliao(u.uid, t.uid)) return m();
            if (u.liaisonnum < 1) throw fail("联络卡数量不足!");
            u.liaisonnum--;
            st.contacts.add(u.uid + ">" + t.uid);
            return m();
        });
        // Other users for the tag cloud, those offering what uid wants first; rname2 = a resource they offer.
        s.on("qiushuju", p -> {
            User u = st.user(p);
            List<Object> l = new ArrayList<>();
            for (User o : st.users.values()) {
                if (o.deleted || o == u) continue;
                String r = o.rid2.isEmpty() ? "" : o.rid2.get(0);
                for (String x : o.rid2) if (u.rid1.contains(x)) r = x;
                Map<String, Object> e = m("userid", o.uid, "username", o.nickname, "usericon", o.icon, "rname2", st.tag(r));
                if (u.rid1.contains(r)) l.add(0, e);
                else l.add(e);
            }
            return all(l);
        });
        s.on("xiaoxiList", p -> {
            User u = st.user(p);
            return st.page(p, rev(st.messages, x -> x.uid.equals(u.uid)), x -> m("xid", x.xid, "type", x.type, "content", x.content, "adtime", x.adtime));
        });
        s.on("liwuList", p -> all(st.gifts));
        s.on("songliwu", p -> {
            User u = st.user(p), t = st.user(p, "taid");
            if (u == t) throw fail("不能给自己送礼物");
            Map<String, Object> g = find(st.gifts, "gid", str(p, "gid"));
            if (g == null) throw fail("请选择礼物");
            int n = Math.max(1, num(str(p, "numbers")));
            return m("ordernum", st.order(u, "gift", dbl((String) g.get("price")) * n, "赠送礼物：" + g.get("name"), "礼物", t.uid, n).ordernum);
        });
    }
}
