// Part of the stand-in replacement for the app's backend server: profile, tags, verification, home page, lists to show.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.State.*;

class Profile {
    static void add(ReplacementServer s) {
        State st = s.state;
        s.on("gerenxinxi", p -> m("dataobject", info(st, st.user(p))));
        s.on("bianjixinxi", p -> {
            User u = st.user(p);
            if (p.containsKey("addstate")) u.addstate = num(str(p, "addstate")) == 0 ? 0 : 1;
            if (p.containsKey("age")) u.age = str(p, "age");
            if (p.containsKey("icon")) u.icon = str(p, "icon");
            if (p.containsKey("sex")) u.sex = str(p, "sex");
            if (p.containsKey("descs")) u.descs = str(p, "descs");
            if (p.containsKey("rid1")) u.rid1 = split(str(p, "rid1"));
            if (p.containsKey("rid2")) u.rid2 = split(str(p, "rid2"));
            return m("msg", "保存成功");
        });
        s.on("getziyuan", p -> all(st.tags));
        s.on("bangdingbiaoqian", p -> {
            User u = st.user(p);
            u.rid1 = split(str(p, "rid1"));
            u.rid2 = split(str(p, "rid2"));
            return m();
        });
        s.on("renzheng", p -> {
            User u = st.user(p);
            u.realname = str(p, "realname");
            u.idcard = str(p, "idcard");
            u.companyname = str(p, "companyname");
            u.positions = str(p, "positions");
            u.certificates = list(str(p, "certificates"));
            u.province = str(p, "province");
            u.city = str(p, "city");
            u.authstate = 1;
            u.reason = "";
            st.msg(u.uid, 3, "认证资料已提交，请等待审核");
            return m("msg", "提交成功");
        });
        s.on("hqzt", p -> {
            User u = st.user(p);
            return m("authstate", u.authstate, "reason", u.reason);
        });
        s.on("zhuye", p -> {
            String me = str(p, "uid");
            User t = st.user(p, "taid");
            Map<String, Object> r = st.who(m("isyou", me.equals(t.uid) || st.friends(me, t.uid) ? 1 : 0,
                    "isliao", !me.equals(t.uid) && st.isliao(me, t.uid) ? 1 : 0, "userdescs", t.descs), "user", t);
            r.put("username1list", st.names(t.rid1));
            r.put("username2list", st.names(t.rid2));
            return m("dataobject", r);
        });
        s.on("hezuoleixing", p -> all(st.categories));
        s.on("lunbotu", p -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> b : st.banners) l.add(m("bid", b.get("bid"), "image", s.url(b.get("image")), "urls", s.url(b.get("urls"))));
            return all(l);
        });
        s.on("changjianwenti", p -> {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < st.faq.size(); i++) l.add(m("title", st.faq.get(i).get("title"), "url", s.getBase() + "display/faq?id=" + (i + 1)));
            return all(l);
        });
        // Users registered with uid's invitation code, each with the commission they earned uid.
        s.on("wodeyaoqing", p -> {
            User u = st.user(p);
            List<User> l = new ArrayList<>();
            for (User o : st.users.values()) if (o.inviter.equals(u.uid)) l.add(o);
            double all = 0;
            for (Row r : st.ledger) if (r.uid.equals(u.uid) && "佣金".equals(r.kind)) all += r.money;
            Map<String, Object> r = st.page(p, l, o -> {
                double sum = 0;
                for (Row x : st.ledger) if (x.uid.equals(u.uid) && "佣金".equals(x.kind) && o.uid.equals(x.ref)) sum += x.money;
                return m("userid", o.uid, "usericon", o.icon, "username", o.nickname, "allmoney", fmt(sum));
            });
            r.put("allnum", l.size());
            r.put("allmoney", fmt(all));
            return r;
        });
    }

    /** What gerenxinxi answers (UserInfoBean). */
    static Map<String, Object> info(State st, User u) {
        int wait = 0;
        for (Bid b : st.bids) if (b.paid && b.state == 0 && b.uid.equals(u.uid)) wait++;
        return m("uid", u.uid, "icon", u.icon, "nickname", u.nickname, "phone", u.phone, "companyname", u.companyname,
                "positions", u.positions, "age", u.age, "sex", u.sex, "addstate", u.addstate, "descs", u.descs,
                "rid1list", u.rid1, "rid2list", u.rid2, "ridname1list", st.names(u.rid1), "ridname2list", st.names(u.rid2),
                "realname", u.realname, "idcrad", u.idcard, "province", u.province, "city", u.city,
                "certificates", u.certificates, "authstate", u.authstate, "ismember", st.member(u), "endtime", u.endtime,
                "citynum", u.citynum, "matchnum", u.matchnum, "liaisonnum", u.liaisonnum, "balance", u.balance,
                "daijiedannum", wait, "invitationcode", u.invitationcode);
    }
}
