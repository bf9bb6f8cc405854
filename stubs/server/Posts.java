// Part of the stand-in replacement for the app's backend server: posts (dongtai), feeds, votes, comments, follows.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.State.*;

class Posts {
    static void add(ReplacementServer s) {
        State st = s.state;
        for (String f : new String[]{"dongtai_tuijian", "dongtai_guanzhu", "dongtai_chengshi", "dongtai_zhuye", "dongtai_wofabude"})
            s.on(f, p -> {
                String me = str(p, "uid");
                return st.page(p, rev(st.posts, d -> st.alive(d.userid) && (f.equals("dongtai_tuijian")
                        || f.equals("dongtai_guanzhu") && st.follows.contains(me + ">" + d.userid)
                        || f.equals("dongtai_chengshi") && d.city.equals(str(p, "city"))
                        || f.equals("dongtai_zhuye") && d.userid.equals(str(p, "taid"))
                        || f.equals("dongtai_wofabude") && d.userid.equals(me))), d -> view(st, d, me));
            });
        s.on("fabudongtai", p -> {
            User u = st.user(p);
            Post d = new Post();
            d.images = list(str(p, "images"));
            d.content = str(p, "content");
            d.did = st.nid();
            d.userid = u.uid;
            d.cid = str(p, "cid");
            d.city = str(p, "city");
            d.adtime = now();
            st.posts.add(d);
            return m("msg", "发布成功", "did", d.did);
        });
        s.on("dongtaixiangqing", p -> {
            Post d = post(st, p);
            d.looknum++;
            List<Object> zan = new ArrayList<>();
            for (String z : d.zan) zan.add(m("userid", z, "usericon", st.users.get(z).icon));
            return m("dataobject", view(st, d, str(p, "uid")), "dataList", zan);
        });
        s.on("dongtai_dianzan", p -> {
            User u = st.user(p);
            Post d = post(st, p);
            if (str(p, "type").equals("1")) {
                if (!d.cai.add(u.uid)) throw fail("您已踩过啦！");
            } else if (!d.zan.remove(u.uid)) d.zan.add(u.uid);
            return m();
        });
        s.on("fenxiang", p -> {
            post(st, p).sharenum++;
            return m();
        });
        s.on("shanchudongtai", p -> {
            Post d = post(st, p);
            if (!d.userid.equals(str(p, "uid"))) throw fail("只能删除自己的动态");
            st.posts.remove(d);
            st.comments.removeIf(c -> c.did.equals(d.did));
            return m("msg", "删除成功");
        });
        s.on("jubao", p -> {
            st.user(p);
            post(st, p);
            st.reports.add(new java.util.HashMap<>(p));
            return m("msg", "已举报");
        });
        s.on("pinglunliebiao", p -> {
            Post d = post(st, p);
            return st.page(p, rev(st.comments, c -> c.did.equals(d.did) && c.parent == null), c -> {
                Map<String, Object> r = comment(st, c);
                List<Object> second = new ArrayList<>();
                for (Comment x : st.comments) if (c.dcid.equals(x.parent)) second.add(comment(st, x));
                r.put("secondList", second);
                return r;
            });
        });
        s.on("fabupinglun", p -> {
            User u = st.user(p);
            Post d = post(st, p);
            if (!st.isliao(u.uid, d.userid)) throw fail("联系过的好友才可发表评论哦~");
            Comment c = new Comment();
            if (!str(p, "dcid").isEmpty()) {
                Comment to = null;
                for (Comment x : st.comments) if (x.dcid.equals(str(p, "dcid")) && x.did.equals(d.did)) to = x;
                if (to == null) throw fail("评论不存在");
                c.parent = to.parent == null ? to.dcid : to.parent;
                c.taid = to.userid;
            }
            c.dcid = st.nid();
            c.did = d.did;
            c.userid = u.uid;
            c.content = str(p, "content");
            c.adtime = now();
            st.comments.add(c);
            return m("msg", "评论成功");
        });
        s.on("guanzhu", p -> {
            User u = st.user(p), t = st.user(p, "taid");
            if (u == t) throw fail("不能关注自己");
            String k = u.uid + ">" + t.uid;
            if (!st.follows.remove(k)) st.follows.add(k);
            return m("isfollow", st.follows.contains(k) ? 1 : 0);
        });
    }

    static Post post(State st, Map<String, String> p) {
        for (Post d : st.posts) if (d.did.equals(str(p, "did"))) return d;
        throw fail("动态不存在或已删除");
    }

    /** A post as viewer me sees it (dongtaibean). */
    static Map<String, Object> view(State st, Post d, String me) {
        int n = 0;
        for (Comment x : st.comments) if (x.did.equals(d.did)) n++;
        return st.who(m("did", d.did, "cid", d.cid, "cname", st.cat(d.cid, "name"), "cimage", st.cat(d.cid, "image"),
                "images", d.images, "content", d.content, "city", d.city, "adtime", d.adtime, "looknum", d.looknum,
                "zannum", d.zan.size(), "cainum", d.cai.size(), "commentnum", n, "sharenum", d.sharenum,
                "iszan", d.zan.contains(me) ? 1 : 0, "iscai", d.cai.contains(me) ? 1 : 0,
                "isfollow", st.follows.contains(me + ">" + d.userid) ? 1 : 0, "isliao", st.isliao(me, d.userid) ? 1 : 0),
                "user", st.users.get(d.userid));
    }

    /** A comment (pinglun_bean) with its author and the replied-to user. */
    static Map<String, Object> comment(State st, Comment c) {
        User u = st.users.get(c.userid), t = c.taid == null ? null : st.users.get(c.taid);
        Map<String, Object> r = st.who(m("dcid", c.dcid, "content", c.content, "adtime", c.adtime, "usernickname", u.nickname), "user", u);
        if (t != null) st.who(r, "ta", t).put("tanickname", t.nickname);
        return r;
    }
}
