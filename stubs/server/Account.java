// Part of the stand-in replacement for the app's backend server: SMS codes, sign-up, log-in, passwords, cancelling.
package server;

import java.util.Map;
import java.util.UUID;

import static server.State.*;

class Account {
    static void add(ReplacementServer s) {
        State st = s.state;
        s.on("hqyzm", p -> {
            String phone = str(p, "phone");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            String code = String.format("%06d", st.rnd.nextInt(1000000));
            st.codes.put(phone, code);
            // No SMS is sent here: the code only goes to standard output and into State.codes,
            // where lastCode and checkCode read it.
            System.out.println("SMS " + phone + " " + code);
            return m();
        });
        s.on("checkphone", p -> m("isregister", st.byPhone(str(p, "phone")) != null ? 1 : 0));
        s.on("denglu", p -> {
            User u = st.byPhone(str(p, "phone"));
            if (u == null || str(p, "password").isEmpty() || !u.password.equalsIgnoreCase(str(p, "password")))
                throw fail("手机号或密码错误");
            return login(u, p, 0);
        });
        s.on("yzmdenglu", p -> {
            User u = st.byPhone(str(p, "phone"));
            if (u == null) throw fail("该手机号未注册");
            st.checkCode(u.phone, str(p, "code"));
            return login(u, p, 0);
        });
        s.on("zhuce", p -> {
            String phone = str(p, "phone");
            if (st.byPhone(phone) != null) throw fail("该手机号已注册");
            st.checkCode(phone, str(p, "code"));
            User inv = st.byCode(str(p, "invitationcode"));
            User u = st.newUser(phone);
            u.password = str(p, "password");
            if (inv != null) {
                u.inviter = inv.uid;
                st.msg(inv.uid, 5, u.nickname + " 通过您的邀请码注册了");
            }
            return login(u, p, 1);
        });
        // Without phone: log in the user bound to this WeChat id, or answer isnewuser 0 (bind a phone first).
        // With phone and code: bind the WeChat id to that phone's user (made from the WeChat profile if new).
        s.on("wxdenglu", p -> {
            String tid = str(p, "thirdid"), phone = str(p, "phone");
            if (tid.isEmpty()) throw fail("微信授权失败");
            User u = null;
            for (User o : st.users.values()) if (!o.deleted && tid.equals(o.thirdid)) u = o;
            if (phone.isEmpty()) {
                if (u == null) return m("uid", "", "rytoken", "", "isnewuser", 0);
                return login(u, p, 1);
            }
            st.checkCode(phone, str(p, "code"));
            if (u != null) u.thirdid = "";
            u = st.byPhone(phone);
            if (u == null) {
                u = st.newUser(phone);
                if (!str(p, "nickname").isEmpty()) u.nickname = str(p, "nickname");
                u.icon = str(p, "icon");
            }
            u.thirdid = tid;
            return login(u, p, 1);
        });
        s.on("wangjimima", p -> {
            User u = st.byPhone(str(p, "phone"));
            if (u == null) throw fail("该手机号未注册");
            if (str(p, "password").isEmpty()) throw fail("请输入密码");
            st.checkCode(u.phone, str(p, "code"));
            u.password = str(p, "password");
            return m("msg", "密码已重置");
        });
        s.on("xiugaimima", p -> {
            User u = st.user(p);
            if (!u.password.equalsIgnoreCase(str(p, "oldpassword"))) throw fail("原密码错误");
            u.password = str(p, "password");
            return m("msg", "密码已修改");
        });
        s.on("tuichudenglu", p -> {
            User u = st.user(p);
            u.token = "";
            u.rytoken = "";
            return m();
        });
        s.on("zhuxiao", p -> {
            User u = st.user(p);
            st.checkCode(u.phone, str(p, "code"));
            u.deleted = true;
            u.token = "";
            u.thirdid = "";
            return m("msg", "账号已注销");
        });
    }

    static Map<String, Object> login(User u, Map<String, String> p, int isnewuser) {
        u.token = str(p, "token");
        u.rytoken = UUID.randomUUID().toString().replace("-", "");
        return m("uid", u.uid, "rytoken", u.rytoken, "isnewuser", isnewuser);
    }
}
