/*
 * Drives the account screens end to end under Robolectric against a local ReplacementServer. Each
 * test seeds users in server.state, types into fields and taps views, waits for a toast or a
 * started activity, and then checks both the app's cache and the server's stored state. The
 * helpers chain screens the way a user moves through them: passwordLogin fills the login form and
 * ticks the agreement, next waits for the following screen and builds it, and settings and
 * security walk from MainActivity through the 我的 tab.
 */
package com.elvora.imbddk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elvora.imbddk.myActivity.MainActivity;
import com.elvora.imbddk.myActivity.biaoqianActivity;
import com.elvora.imbddk.myActivity.dongtaixiangqingActivity;
import com.elvora.imbddk.myActivity.loginActivity;
import com.elvora.imbddk.myActivity.login_sjhActivity;
import com.elvora.imbddk.myActivity.phonebdActivity;
import com.elvora.imbddk.myActivity.shezhiActivity;
import com.elvora.imbddk.myActivity.wangjimimaActivity;
import com.elvora.imbddk.myActivity.webviewActivity;
import com.elvora.imbddk.myActivity.welcome;
import com.elvora.imbddk.myActivity.xiugaimimaActivity;
import com.elvora.imbddk.myActivity.zhanghaoanquanActivity;
import com.elvora.imbddk.myActivity.zhuceActivity;
import com.elvora.imbddk.myActivity.zhuxiao_Activity;
import com.elvora.imbddk.myFragment.fragment5;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.elvora.imbddk.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import server.ReplacementServer;
import server.State;

/** Account jobs: log in (password, code, WeChat), bind a phone, register with tags, passwords, log out, cancel. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A fresh server from TestSupport.server() for each test; the tests read its state directly to
     * check what the app sent.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    /** A user as the server keeps one: phone and the MD5 of the password. */
    private State.User user(String phone, String psw) {
        // Users are added under server.state's lock so the map does not change while the server is
        // reading it.
        synchronized (server.state) {
            State.User u = new State.User();
            // The uid is "a" plus the phone, so 13900003001 gives a13900003001, the value the
            // login test expects in the cache.
            u.uid = "a" + phone;
            u.phone = phone;
            // Stored as the MD5 hex from Utils.stringToMD5, the same form the registration and
            // password-change tests compare against.
            u.password = Utils.stringToMD5(psw);
            // substring(7) keeps the last four digits of an 11-digit phone, giving for example
            // 用户3001.
            u.nickname = "用户" + phone.substring(7);
            server.state.users.put(u.uid, u);
            return u;
        }
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** ButterKnife's click debounce is re-enabled by a posted task: run it before the looper is reset. */

    /** A tap after the click guard's half second. */
    private static void click(Activity a, int id) {
        // Advances the main looper's clock by one second and runs due tasks, so the previous tap's
        // debounce has expired and its posted work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
    }

    /** A tap on a list row once the list is laid out again. */
    private static void tapRow(RecyclerView r, int i) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getChildAt counts laid-out children, so i is the index of a visible row, not an adapter
        // position.
        r.getChildAt(i).performClick();
    }

    /** The latest toast's text: the app's own are text toasts, blankj's (server messages) carry a view. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? ShadowToast.getTextOfLatestToast() : text(t.getView());
    }

    private static String text(View v) {
        // Depth-first search: the first TextView with non-empty text wins, and empty children are
        // passed over in favour of their siblings.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = text(((ViewGroup) v).getChildAt(i));
            if (s != null && !s.isEmpty()) return s;
        }
        return null;
    }

    private static void waitToast(String text) throws InterruptedException {
        // Polls until the latest toast has exactly this text, so an earlier toast with other text
        // does not end the wait.
        TestSupport.waitUntil(() -> text.equals(toast()));
    }

    /** Waits for the screen a started, checks its class and opens it as the user would see it. */
    private static <T extends Activity> T next(Activity a, Class<T> cls) throws InterruptedException {
        // The one-element array lets the lambda hand the found intent back out.
        Intent[] i = new Intent[1];
        // Permission requests (MainActivity's fragments ask for location) are passed over.
        TestSupport.waitUntil(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null && i[0].getComponent() != null);
        assertEquals(cls.getName(), i[0].getComponent().getClassName());
        // setup() creates, starts, resumes and shows the screen with the started intent, as the
        // system would.
        return Robolectric.buildActivity(cls, i[0]).setup().get();
    }

    private static void confirm() {
        // Taps 确定 on the newest AlertDialog, such as the confirm dialog from Utils.DiaLog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Password login through loginActivity; returns the screen after the answer. */
    private loginActivity passwordLogin(String phone, String psw) {
        loginActivity a = Robolectric.buildActivity(loginActivity.class).setup().get();
        type(a, R.id.ed1, phone);
        type(a, R.id.ed2, psw);
        ((TextView) a.findViewById(R.id.check)).performClick();
        // The check view is tapped first; without it the login is refused, as harmlessMistakes
        // shows.
        click(a, R.id.login_bt);
        return a;
    }

    private MainActivity loggedIn(String phone) throws InterruptedException {
        // Every loggedIn user has the password pass123, which the password-change and cancellation
        // tests type as the current one.
        user(phone, "pass123");
        return next(passwordLogin(phone, "pass123"), MainActivity.class);
    }

    /** Main -> 我的 -> 设置, once fragment5 has cached the profile. */
    private shezhiActivity settings(MainActivity main) throws InterruptedException {
        // The settings icon is only tapped once fragment5 has loaded and cached the profile.
        TestSupport.waitUntil(() -> cacheUtils.getUserInfoBean() != null);
        // tab4 is the tag under which MainActivity holds fragment5.
        fragment5 f = (fragment5) main.getSupportFragmentManager().findFragmentByTag("tab4");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        f.getView().findViewById(R.id.shezhi_img).performClick();
        return next(main, shezhiActivity.class);
    }

    /** ... -> 设置 -> 账号安全. */
    private zhanghaoanquanActivity security(MainActivity main) throws InterruptedException {
        shezhiActivity s = settings(main);
        click(s, R.id.line2);
        return next(s, zhanghaoanquanActivity.class);
    }

    @Test
    public void passwordLoginRemembersAndReuses() throws Exception {
        user("13900003001", "secret1");
        // A wrong password comes first: the server's message appears as a toast and the login
        // screen stays.
        loginActivity a = passwordLogin("13900003001", "secret2");
        waitToast("手机号或密码错误");
        type(a, R.id.ed2, "secret1");
        click(a, R.id.login_bt);
        next(a, MainActivity.class);
        // A successful login finishes the login screen after starting MainActivity.
        assertTrue(a.isFinishing());
        assertEquals("a13900003001", cacheUtils.getUid());
        // A saved login goes straight on.
        loginActivity again = Robolectric.buildActivity(loginActivity.class).setup().get();
        // A new login screen starts MainActivity during setup because a uid is cached.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // After logging out, the phone is filled in; the password is kept nowhere on the device.
        cacheUtils.loginOut();
        again = Robolectric.buildActivity(loginActivity.class).setup().get();
        assertEquals("13900003001", ((EditText) again.findViewById(R.id.ed1)).getText().toString());
        assertEquals("", ((EditText) again.findViewById(R.id.ed2)).getText().toString());
        // The whole shop_sp_name preference file is searched for the plain password.
        assertFalse(SPUtils.getInstance("shop_sp_name").getAll().toString().contains("secret1"));
        // sjdl switches to login by code.
        click(again, R.id.sjdl);
        next(again, login_sjhActivity.class);
    }

    @Test
    public void codeLogin() throws Exception {
        // Only 13900003002 exists, so asking a code for 13900003003 sends the user to registration
        // with a toast.
        user("13900003002", "x");
        login_sjhActivity a = Robolectric.buildActivity(login_sjhActivity.class).setup().get();
        type(a, R.id.ed1, "13900003003");
        click(a, R.id.but1);
        next(a, zhuceActivity.class);
        assertEquals("该手机号还未注册，请先注册", toast());
        type(a, R.id.ed1, "13900003002");
        click(a, R.id.but1);
        waitToast("验证码已发送");
        // server.lastCode reads the code the server issued for that phone.
        type(a, R.id.ed2, server.lastCode("13900003002"));
        ((TextView) a.findViewById(R.id.check)).performClick();
        click(a, R.id.login_bt);
        next(a, MainActivity.class);
        assertEquals("a13900003002", cacheUtils.getUid());
        // A successful login uses the code up, so lastCode returns null afterwards.
        assertNull(server.lastCode("13900003002"));
    }

    @Test
    public void wechatLoginBindsPhoneThenLogsIn() throws Exception {
        // The test expects this ANDROID_ID to end up as the bound user's thirdid.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "wx3004");
        login_sjhActivity a = Robolectric.buildActivity(login_sjhActivity.class).setup().get();
        click(a, R.id.wxdl);
        phonebdActivity bind = next(a, phonebdActivity.class);
        type(bind, R.id.ed1, "13900003004");
        click(bind, R.id.but1);
        waitToast("验证码已发送");
        type(bind, R.id.ed2, server.lastCode("13900003004"));
        click(bind, R.id.but2);
        next(bind, MainActivity.class);
        assertTrue(bind.isFinishing());
        // The phone had no account before, so binding creates a server user that carries the
        // WeChat id.
        State.User u = server.state.byPhone("13900003004");
        assertEquals("wx3004", u.thirdid);
        assertEquals(u.uid, cacheUtils.getUid());
        // The bound WeChat account now logs straight in.
        cacheUtils.loginOut();
        login_sjhActivity b = Robolectric.buildActivity(login_sjhActivity.class).setup().get();
        click(b, R.id.wxdl);
        // The second time no bind screen appears, because the server already knows wx3004.
        next(b, MainActivity.class);
        assertEquals(u.uid, cacheUtils.getUid());
    }

    @Test
    public void registerWithTags() throws Exception {
        State.User inviter = user("13900003005", "x");
        // Registering with INV305 must link the new user to this inviter.
        inviter.invitationcode = "INV305";
        loginActivity login = Robolectric.buildActivity(loginActivity.class).setup().get();
        click(login, R.id.zhuce);
        zhuceActivity a = next(login, zhuceActivity.class);
        type(a, R.id.ed1, "13900003006");
        click(a, R.id.but1);
        waitToast("验证码已发送");
        type(a, R.id.ed2, server.lastCode("13900003006"));
        type(a, R.id.ed3, "newpass");
        type(a, R.id.ed4, "newpass");
        type(a, R.id.ed5, "INV305");
        click(a, R.id.but2);
        biaoqianActivity tags = next(a, biaoqianActivity.class);
        State.User u = server.state.byPhone("13900003006");
        // The password is stored as its MD5 hex, not as typed.
        assertEquals(Utils.stringToMD5("newpass"), u.password);
        assertEquals(inviter.uid, u.inviter);
        // Waits for more than four rows in the second list, so that row 4 exists.
        TestSupport.waitUntil(() -> ((RecyclerView) tags.findViewById(R.id.recycle2)).getChildCount() > 4);
        RecyclerView r1 = tags.findViewById(R.id.recycle1), r2 = tags.findViewById(R.id.recycle2);
        click(tags, R.id.but1);
        // Submitting with nothing picked is refused.
        assertEquals("请选择要合作的资源", toast());
        // The fourth tap on the first list is refused, which leaves rows 0 to 2 picked; the
        // assertions below expect them as ids 1, 2 and 3, and row 4 of the second list as id 5.
        for (int i = 0; i < 4; i++) tapRow(r1, i);
        assertEquals("最多选三个资源", toast());
        tapRow(r2, 4);
        click(tags, R.id.but1);
        next(tags, MainActivity.class);
        // The registration screen is finished too, not only the tag screen.
        assertTrue(a.isFinishing());
        assertEquals("[1, 2, 3]", u.rid1.toString());
        assertEquals("[5]", u.rid2.toString());
        // The same number again is refused.
        zhuceActivity again = Robolectric.buildActivity(zhuceActivity.class).setup().get();
        // For a phone that is already registered, the code step still works but the registration
        // itself is refused.
        type(again, R.id.ed1, "13900003006");
        click(again, R.id.but1);
        waitToast("验证码已发送");
        type(again, R.id.ed2, server.lastCode("13900003006"));
        type(again, R.id.ed3, "p");
        type(again, R.id.ed4, "p");
        click(again, R.id.but2);
        waitToast("该手机号已注册");
    }

    @Test
    public void resetPassword() throws Exception {
        user("13900003007", "oldpass");
        loginActivity login = Robolectric.buildActivity(loginActivity.class).setup().get();
        click(login, R.id.wjmm);
        wangjimimaActivity a = next(login, wangjimimaActivity.class);
        type(a, R.id.ed1, "13900003007");
        click(a, R.id.but1);
        waitToast("验证码已发送");
        type(a, R.id.ed2, server.lastCode("13900003007"));
        type(a, R.id.ed3, "newpass");
        type(a, R.id.ed4, "newpass");
        click(a, R.id.but2);
        // A successful reset finishes the screen; below, the old password stops working and the
        // new one logs in.
        waitToast("密码已修改，请登录");
        assertTrue(a.isFinishing());
        passwordLogin("13900003007", "oldpass");
        waitToast("手机号或密码错误");
        next(passwordLogin("13900003007", "newpass"), MainActivity.class);
    }

    @Test
    public void agreementPages() throws Exception {
        login_sjhActivity a = Robolectric.buildActivity(login_sjhActivity.class).setup().get();
        click(a, R.id.yhxy);
        webviewActivity w = next(a, webviewActivity.class);
        String url = w.getIntent().getStringExtra("url");
        // The agreement link is the server base plus display/agreement?id=1; the page is fetched
        // over HTTP to check that it carries its title.
        assertEquals(server.getBase() + "display/agreement?id=1", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("用户协议"));
        }
        click(a, R.id.ysxy);
        // The privacy link differs only in id=2.
        assertTrue(next(a, webviewActivity.class).getIntent().getStringExtra("url").endsWith("agreement?id=2"));
    }

    @Test
    public void logOut() throws Exception {
        MainActivity main = loggedIn("13900003008");
        shezhiActivity s = settings(main);
        click(s, R.id.but1);
        confirm();
        next(s, loginActivity.class);
        // Logging out finishes every open screen, clears the cached uid to "" and empties the
        // user's rytoken on the server.
        assertEquals("请重新登录", toast());
        assertTrue(main.isFinishing() && s.isFinishing());
        assertEquals("", cacheUtils.getUid());
        assertEquals("", server.state.byPhone("13900003008").rytoken);
    }

    @Test
    public void changePassword() throws Exception {
        MainActivity main = loggedIn("13900003009");
        zhanghaoanquanActivity sec = security(main);
        click(sec, R.id.line1);
        xiugaimimaActivity a = next(sec, xiugaimimaActivity.class);
        type(a, R.id.ed0, "wrong12");
        type(a, R.id.ed1, "abc12345");
        type(a, R.id.ed2, "abc12345");
        click(a, R.id.but1);
        // A wrong old password gives this toast and the stored password stays as it was.
        waitToast("原密码错误");
        type(a, R.id.ed0, "pass123");
        click(a, R.id.but1);
        // After a change, every earlier screen is finished and the user returns to login, while
        // the server holds the new MD5.
        next(a, loginActivity.class);
        assertTrue(main.isFinishing() && sec.isFinishing() && a.isFinishing());
        assertEquals(Utils.stringToMD5("abc12345"), server.state.byPhone("13900003009").password);
    }

    @Test
    public void cancelAccount() throws Exception {
        MainActivity main = loggedIn("13900003010");
        zhanghaoanquanActivity sec = security(main);
        click(sec, R.id.but1);
        zhuxiao_Activity a = next(sec, zhuxiao_Activity.class);
        // The cancellation screen shows the phone of the logged-in user.
        assertEquals("13900003010", ((TextView) a.findViewById(R.id.text1)).getText().toString());
        click(a, R.id.but1);
        waitToast("验证码已发送");
        type(a, R.id.ed1, server.lastCode("13900003010"));
        click(a, R.id.but2);
        // The code plus a confirm dialog deletes the user on the server, so the same password no
        // longer logs in.
        confirm();
        next(a, loginActivity.class);
        assertTrue(main.isFinishing() && a.isFinishing());
        assertNull(server.state.byPhone("13900003010"));
        passwordLogin("13900003010", "pass123");
        waitToast("手机号或密码错误");
    }

    @Test
    public void securityState() throws Exception {
        // authstate 2 is shown as verified: the high security level, and a 您已认证 toast when the
        // line2 row is tapped.
        user("13900003011", "pass123").authstate = 2;
        zhanghaoanquanActivity sec = security(next(passwordLogin("13900003011", "pass123"), MainActivity.class));
        assertEquals("安全等级：高", ((TextView) sec.findViewById(R.id.text1)).getText().toString());
        assertEquals("已绑定", ((TextView) sec.findViewById(R.id.text2)).getText().toString());
        click(sec, R.id.line2);
        assertEquals("您已认证", toast());
    }

    @Test
    public void deepLinkWithLoginOpensPost() throws Exception {
        loggedIn("13900003012");
        welcome w = Robolectric.buildActivity(welcome.class, new Intent(Intent.ACTION_VIEW, Uri.parse("imbddk://dongtai?id=7"))).setup().get();
        // With a saved login, the post screen is started first with did 7, then MainActivity, and
        // welcome finishes.
        Intent post = shadowOf(w).getNextStartedActivity();
        assertEquals(dongtaixiangqingActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("7", post.getStringExtra("did"));
        assertEquals(MainActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        assertTrue(w.isFinishing());
    }

    @Test
    public void wechatCallbackScreen() throws Exception {
        // The manifest must export WXEntryActivity so WeChat can open it, and the screen finishes
        // at once when opened with an empty intent.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), WXEntryActivity.class), 0).exported);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }

    @Test
    public void harmlessMistakes() throws Exception {
        zhuceActivity a = Robolectric.buildActivity(zhuceActivity.class).setup().get();
        // Each bad input gives its own toast and keeps the screen: an empty phone, a 10-digit
        // phone, and two passwords that differ.
        click(a, R.id.but1);
        assertEquals("请输入手机号", toast());
        type(a, R.id.ed1, "1390000301");
        click(a, R.id.but2);
        assertEquals("请输入正确的手机号", toast());
        type(a, R.id.ed1, "13900003013");
        type(a, R.id.ed2, "123456");
        type(a, R.id.ed3, "abc123");
        type(a, R.id.ed4, "abc124");
        click(a, R.id.but2);
        assertEquals("密码输入不一致，请重新输入", toast());
        loginActivity login = Robolectric.buildActivity(loginActivity.class).setup().get();
        type(login, R.id.ed1, "13900003013");
        type(login, R.id.ed2, "abc123");
        // Without the agreement tick the login is refused and no screen starts.
        click(login, R.id.login_bt);
        assertEquals("请阅读并同意‘用户协议’和‘隐私协议’", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
