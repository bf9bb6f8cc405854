/*
 * Robolectric tests of the wallet, recharge, withdrawal, paid purchase and matching screens, run
 * against the in-process replacement server. Each test creates a fresh user with login, which puts
 * it in server.state and caches the login answer through cacheUtils as the app does. The test then
 * drives the screens with clicks and waits on the main looper. Results are checked both in the UI
 * and in server.state, which is read and changed only under its own lock. The two nested shadows
 * stand in for the WeChat API factory and Alipay's pay task, so one payment request can be
 * observed and the other held open.
 */
package com.elvora.imbddk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.elvora.imbddk.myActivity.*;
import com.elvora.imbddk.wxapi.WXPayEntryActivity;
import com.elvora.imbddk.myBean.login_user_bean;
import com.elvora.imbddk.utils.cacheUtils;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.google.gson.Gson;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ReplacementServer;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Numbers the users made by login and other. Seq 7 gives uid w7 and, through the %04d padding,
     * phone 13900000007.
     */
    private static int seq;
    /**
     * Shared instance from TestSupport; server.state is locked whenever a test reads or writes it.
     */
    private ReplacementServer server;
    /**
     * The user from the latest login; post, balance and order all act for it.
     */
    private State.User me;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    /** A new user with this balance, logged in through the server and saved as the app does. */
    private State.User login(double balance) throws Exception {
        State.User u = new State.User();
        // The lock is needed because the server touches server.state from its own request threads.
        synchronized (server.state) {
            u.uid = "w" + (++seq);
            u.phone = "1390000" + String.format("%04d", seq);
            u.nickname = "钱包" + seq;
            u.password = "pw";
            u.balance = balance;
            server.state.users.put(u.uid, u);
        }
        // Logs in over HTTP with the password just set, so the cached bean is whatever "denglu"
        // really answers.
        Request r = new Request.Builder().url(server.getBase() + "denglu")
                .post(new FormBody.Builder().add("phone", u.phone).add("password", "pw").build()).build();
        login_user_bean b = new Gson().fromJson(new OkHttpClient().newCall(r).execute().body().string(), login_user_bean.class);
        cacheUtils.saveUid(b);
        cacheUtils.savelogin_user(b);
        // Sets me as well as returning it, so the helpers that follow act for this user.
        return me = u;
    }

    /** Opens a screen with the profile cached as fragment5 caches it. */
    private <T extends Activity> T open(Class<T> c) throws Exception {
        // The profile is cached before the build, so the screen finds it from its first lifecycle
        // call.
        cache();
        return Robolectric.buildActivity(c).setup().get();
    }

    private void cache() throws Exception {
        // Only the "dataobject" member of the "gerenxinxi" answer is kept, parsed as the
        // UserInfoBean the app caches.
        cacheUtils.saveUserInfoBean(new Gson().fromJson(new JSONObject(post("gerenxinxi")).getJSONObject("dataobject").toString(),
                UserInfoBean.class));
    }

    /** Posts to the server as the logged-in user and answers the JSON text. */
    private String post(String action, String... kv) throws Exception {
        FormBody.Builder f = new FormBody.Builder().add("uid", me.uid);
        // kv is read as name, value pairs: kv {"money","5"} adds money=5. An odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) f.add(kv[i], kv[i + 1]);
        Request r = new Request.Builder().url(server.getBase() + action).post(f.build()).build();
        return new OkHttpClient().newCall(r).execute().body().string();
    }

    /** A recharge order paid by the payment notice (the server's state), as WeChat or Alipay would. */
    private void fund(double money) throws Exception {
        // "chongzhi" creates an unpaid order, and its ordernum finds that order in server.state.
        // Paying it credits the balance: fund(50) is why withdrawing 20.5 later leaves 29.5.
        String n = new JSONObject(post("chongzhi", "money", "" + money)).getString("ordernum");
        synchronized (server.state) {
            server.state.pay(server.state.orders.get(n));
        }
    }

    private State.User other(String city) {
        // Counterpart users get only a city, no password or balance, and the 1380000 phone prefix.
        State.User u = new State.User();
        synchronized (server.state) {
            u.uid = "o" + (++seq);
            u.phone = "1380000" + String.format("%04d", seq);
            u.nickname = "对方" + seq;
            u.city = city;
            server.state.users.put(u.uid, u);
        }
        return u;
    }

    /**
     * Kept so tagCloudOpensUser can pause and resume the same MainActivity.
     */
    private ActivityController<MainActivity> mainScreen;

    /** MainActivity with tab (0-based) shown, once the profile is cached. */
    private MainActivity main(int tab) throws Exception {
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = mainScreen.get();
        // Maps the 0-based index to a tab id: main(4) clicks R.id.tab5.
        m.findViewById(new int[]{R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5}[tab]).performClick();
        // Returns only once the shown tab has cached the profile, which later assertions and
        // screens read.
        TestSupport.waitUntil(() -> cacheUtils.getUserInfoBean() != null);
        return m;
    }

    private static View in(MainActivity m, int tab, int id) {
        // Fragments are tagged "tab" plus the index; if that tab was never added, the lookup gives
        // null and this throws.
        Fragment f = m.getSupportFragmentManager().findFragmentByTag("tab" + tab);
        return f.getView().findViewById(id);
    }

    private static void click(View v) {
        // Moves the looper clock a second before each click, so delayed work from the previous
        // click runs and clicks are spaced in time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity the given one started last, checking its class. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i;
        do {
            // Intents with no component are skipped. If the queue empties before one with a
            // component, assertNotNull fails.
            i = shadowOf(from).getNextStartedActivity();
            assertNotNull("nothing started", i);
        } while (i.getComponent() == null);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types into the EditText with this id (other views may share the id). */
    private static void type(View root, int id, String s) {
        // Recurses through the whole tree and sets every EditText with the id, since findViewById
        // stops at the first view with it.
        if (root instanceof EditText && root.getId() == id) ((EditText) root).setText(s);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) type(((ViewGroup) root).getChildAt(i), id, s);
    }

    /** The newest dialog still showing (loading dialogs come and go), or null. */
    private static Dialog shown() {
        List<Dialog> l = ShadowDialog.getShownDialogs();
        // Dismissed dialogs stay in the shown list, so it is scanned newest first for one that
        // still shows.
        for (int i = l.size() - 1; i >= 0; i--) if (l.get(i).isShowing()) return l.get(i);
        return null;
    }

    /** Waits for a dialog holding a view with this id; answers the dialog's view. */
    private static View dialog(int id) throws Exception {
        // Waits until the newest showing dialog contains the id, then returns its decor view so
        // callers can find its buttons.
        TestSupport.waitUntil(() -> shown() != null && shown().findViewById(id) != null);
        return shown().getWindow().getDecorView();
    }

    private static boolean toast(String s) {
        // Looks only at the latest toast, so an older toast with the same text does not count.
        return s.equals(ShadowToast.getTextOfLatestToast());
    }

    private double balance() {
        synchronized (server.state) {
            return me.balance;
        }
    }

    // job 73
    @Test
    public void walletShowsBalance() throws Exception {
        login(12.5);
        MainActivity m = main(4);
        click(in(m, 4, R.id.qianbao_line));
        Activity q = next(m, qianbaoActivity.class);
        // A balance of 12.5 is shown with two decimals as "12.50".
        assertEquals("12.50", text(q.getWindow().getDecorView(), R.id.text1));
    }

    // job 74
    @Test
    public void historyIsPaged() throws Exception {
        login(0);
        // Eleven recharges of 1 to 11 give eleven ledger rows, one more than the ten on the first
        // page.
        for (int i = 1; i <= 11; i++) fund(i);
        qianbaoActivity q = open(qianbaoActivity.class);
        click(q.findViewById(R.id.line1));
        jiaoyimingxiActivity2 h = next(q, jiaoyimingxiActivity2.class);
        RecyclerView list = h.findViewById(R.id.myrecycle);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = h.findViewById(R.id.refresh_lay);
        // a load-more that fails ends its spinner and keeps the page
        int toasts = ShadowToast.shownToastCount();
        // Nothing listens on port 1 of the loopback, so the load-more request sent next fails.
        System.setProperty("imbddk.server", "http://127.0.0.1:1/IMBDDK/");
        refresh.autoLoadMore();
        // The failure is seen through the new toast it raises.
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        System.setProperty("imbddk.server", server.getBase());
        // autoLoadMore answers true only if a load could start, which requires the failed load to
        // have ended its spinner.
        assertTrue(refresh.autoLoadMore());
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 11);
        // Measuring and laying out the list binds its rows so getChildAt returns them. Row 0 is
        // the newest: the 11 recharge as "+11.00".
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals("充值", text(list.getChildAt(0), R.id.text1));
        assertEquals("+11.00", text(list.getChildAt(0), R.id.text2));
        // a refresh empties the list at once: a scroll while it loads binds no row that is gone
        list.layout(0, 0, 1000, 300);
        refresh.autoRefresh();
        list.scrollBy(0, 3000);
        // After the refresh, the list holds the first page of ten again.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    // job 74: the ledger by kind, opened directly (nothing in the app opens it)
    @Test
    public void ledgerTabsShow() throws Exception {
        login(0);
        cache();
        // the system may rebuild the screen, e.g. on rotation, with its pages
        jiaoyimingxiActivity j = Robolectric.buildActivity(jiaoyimingxiActivity.class).setup().recreate().get();
        TabLayout tabs = j.findViewById(R.id.tab_layout);
        assertEquals(6, tabs.getTabCount());
        assertEquals("佣金", tabs.getTabAt(5).getText().toString());
    }

    /** chongzhiActivity from the wallet, 20 picked and the order asked for: the pay sheet. */
    private chongzhiActivity recharge() throws Exception {
        login(0);
        qianbaoActivity q = open(qianbaoActivity.class);
        // In the wallet, but1 opens recharge. Grid child 1 is the 20 amount, the value order()
        // later shows, and but1 on the recharge screen asks for the order.
        click(q.findViewById(R.id.but1));
        chongzhiActivity c = next(q, chongzhiActivity.class);
        RecyclerView grid = c.findViewById(R.id.myrecycle);
        click(grid.getChildAt(1));
        click(c.findViewById(R.id.but1));
        return c;
    }

    private State.Order order() {
        synchronized (server.state) {
            State.Order o = null;
            // Keeps the last of this user's orders in the map's iteration order; null when the
            // user has none.
            for (State.Order x : server.state.orders.values()) if (x.uid.equals(me.uid)) o = x;
            return o;
        }
    }

    private WXPayEntryActivity wxResult(int errCode) throws Exception {
        // Builds the intent WeChat would send back: the PayResp with the given errCode goes in a
        // bundle. Tests use 0 for success and -2 for cancel.
        PayResp r = new PayResp();
        r.errCode = errCode;
        Bundle b = new Bundle();
        r.toBundle(b);
        String content = "weixin://sendresp";
        // The _mmessage_checksum extra is computed from the same content, SDK version and package
        // put in the other extras.
        Intent i = new Intent().putExtras(b).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", Build.PAY_SUPPORTED_SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.PAY_SUPPORTED_SDK_INT, "com.tencent.mm"));
        return Robolectric.buildActivity(WXPayEntryActivity.class, i).setup().get();
    }

    /** The real WeChat API, keeping the last request handed to sendReq. */
    @Implements(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory", isInAndroidSdk = false)
    public static class ShadowWXAPIFactory {
        /**
         * Static, so a test can read the request; it is not reset between tests.
         */
        static BaseReq sent;

        @Implementation
        protected static IWXAPI createWXAPI(Context c, String appId) {
            IWXAPI api = WXAPIFactory.createWXAPI(c, appId, true);
            // The dynamic proxy forwards every IWXAPI call to the real api, recording the argument
            // of sendReq before passing it on.
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, a) -> {
                if (m.getName().equals("sendReq")) sent = (BaseReq) a[0];
                return m.invoke(api, a);
            });
        }
    }

    // jobs 75, 88, 89
    @Test
    @Config(instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory", shadows = ShadowWXAPIFactory.class)
    public void wechatRechargeWaitsForWechatsResult() throws Exception {
        chongzhiActivity c = recharge();
        // The pay sheet is recognised by its line1 row; clicking line1 chooses WeChat and but2
        // confirms.
        View sheet = dialog(R.id.line1);
        click(sheet.findViewById(R.id.line1));
        click(sheet.findViewById(R.id.but2));
        State.Order o = order();
        assertEquals(20.0, o.amount, 0.001);
        // Passes once the sheet has closed and a request has reached sendReq. checkArgs then tests
        // that request's fields.
        TestSupport.waitUntil(() -> shown() == null && ShadowWXAPIFactory.sent != null);
        assertTrue(ShadowWXAPIFactory.sent.checkArgs());
        // Two seconds on, the order is still unpaid and the recharge screen is still open: the
        // screen waits for WeChat's answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(o.paid);
        assertFalse(c.isFinishing());
        synchronized (server.state) {
            // Stands in for the server's payment notice before WeChat's success answer arrives.
            server.state.pay(o);
        }
        WXPayEntryActivity w = wxResult(0);
        assertEquals("支付成功", text(w.getWindow().getDecorView(), R.id.act_pay_result_tv));
        // A success answer finishes the waiting recharge screen and shows the 支付成功 toast; the
        // balance is now 20.
        assertTrue(c.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(20.0, balance(), 0.001);
        click(w.findViewById(R.id.act_pay_result_submit_tv));
        assertTrue(w.isFinishing());
    }

    // job 88: a cancelled payment
    @Test
    public void wechatCancelShowsCancelled() throws Exception {
        // A recharge screen is open without any order, to check that the cancel answer -2 leaves
        // it open.
        chongzhiActivity c = Robolectric.buildActivity(chongzhiActivity.class).setup().get();
        WXPayEntryActivity w = wxResult(-2);
        assertEquals("支付取消", text(w.getWindow().getDecorView(), R.id.act_pay_result_tv));
        assertFalse(c.isFinishing());
    }

    // job 76
    @Test
    public void alipayRechargeStaysUnpaid() throws Exception {
        chongzhiActivity c = recharge();
        View sheet = dialog(R.id.line1);
        // line2 chooses Alipay. The test expects the 支付失败 toast, with the order unpaid and the
        // balance at 0.
        click(sheet.findViewById(R.id.line2));
        click(sheet.findViewById(R.id.but2));
        TestSupport.waitUntil(() -> toast("支付失败"));
        assertFalse(order().paid);
        assertEquals(0.0, balance(), 0.001);
        assertFalse(c.isFinishing());
    }

    /** Alipay's payV2 held open, as by a user still in Alipay, until the test lets it answer; an interrupt does not end it. */
    @Implements(className = "com.alipay.sdk.app.PayTask", isInAndroidSdk = false)
    public static class ShadowPayTask {
        /**
         * answer is the latch payV2 waits on. payer records the thread that called payV2, so the
         * test knows the payment started and can join that thread.
         */
        static CountDownLatch answer;
        static Thread payer;

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            payer = Thread.currentThread();
            // A wait cut short by an interrupt is begun again; only the latch reaching zero ends
            // the loop.
            while (answer.getCount() > 0) {
                try {
                    answer.await();
                } catch (InterruptedException e) {
                    // the sheet stays open
                }
            }
            // Returns this fixed resultStatus once the test counts the latch down.
            return java.util.Collections.singletonMap("resultStatus", "6001");
        }
    }

    // job 76: the user leaves the screen while Alipay is open, then closes Alipay
    @Test
    @Config(instrumentedPackages = "com.alipay.sdk.app", shadows = ShadowPayTask.class)
    public void alipayAnswerAfterLeavingIsDropped() throws Exception {
        // Set before the screen starts, so payV2 blocks and payer reports this test's call.
        ShadowPayTask.answer = new CountDownLatch(1);
        ShadowPayTask.payer = null;
        login(0);
        cache();
        ActivityController<chongzhiActivity> screen = Robolectric.buildActivity(chongzhiActivity.class).setup();
        click(((RecyclerView) screen.get().findViewById(R.id.myrecycle)).getChildAt(1));
        click(screen.get().findViewById(R.id.but1));
        View sheet = dialog(R.id.line1);
        click(sheet.findViewById(R.id.line2));
        click(sheet.findViewById(R.id.but2));
        TestSupport.waitUntil(() -> ShadowPayTask.payer != null);
        // The screen is destroyed while payV2 is still blocked, as when a user leaves during
        // payment.
        screen.pause().stop().destroy();
        ShadowPayTask.answer.countDown();
        // Joining for at most 5 s lets the pay thread deliver its answer, and idle then runs
        // whatever it posted.
        ShadowPayTask.payer.join(5000);
        shadowOf(Looper.getMainLooper()).idle();
        // No failure toast: the answer that arrives after the screen is gone is not shown.
        assertFalse(toast("支付失败"));
    }

    @Test
    public void rechargeWithoutAmountIsRefused() throws Exception {
        login(0);
        chongzhiActivity c = open(chongzhiActivity.class);
        // "abc" is typed and no amount is picked, so the request is refused on the spot and no
        // order exists.
        type(c.getWindow().getDecorView(), R.id.text1, "abc");
        click(c.findViewById(R.id.but1));
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        assertEquals(null, order());
    }

    /** tixianActivity from the wallet with amount typed, showing the tab (0 微信, 1 支付宝, 2 银行卡); answers its fragment's view. */
    private View withdraw(String amount, int tab) throws Exception {
        qianbaoActivity q = open(qianbaoActivity.class);
        click(q.findViewById(R.id.line2));
        tixianActivity t = next(q, tixianActivity.class);
        // ed1 is the activity's amount field. The tab child index picks the way to withdraw.
        t.ed1.setText(amount);
        click(((ViewGroup) t.findViewById(R.id.mytablayout)).getChildAt(tab));
        // Only the chosen tab's fragment is shown, so the first fragment not hidden is that tab.
        for (Fragment f : t.getSupportFragmentManager().getFragments()) if (!f.isHidden()) return f.getView();
        throw new AssertionError("no tab shown");
    }

    private Map<String, String> lastWithdrawal() {
        synchronized (server.state) {
            // The newest withdrawal record. With no records, get(-1) throws.
            return server.state.withdrawals.get(server.state.withdrawals.size() - 1);
        }
    }

    // job 77
    @Test
    public void withdrawToWechat() throws Exception {
        // The device's ANDROID_ID is the value the withdrawal record must hold as openid.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "wx8dev");
        login(0);
        fund(50);
        View f = withdraw("20.5", 0);
        click(f.findViewById(R.id.wximg));
        click(f.findViewById(R.id.but1));
        TestSupport.waitUntil(() -> toast("提现申请已提交，请等待审核"));
        // 50 funded minus 20.5 leaves 29.5, both on the server and in the cached profile.
        assertEquals(29.5, balance(), 0.001);
        assertEquals(29.5, cacheUtils.getUserInfoBean().getBalance(), 0.001);
        assertEquals("wx8dev", lastWithdrawal().get("openid"));
    }

    // job 78
    @Test
    public void withdrawToAlipay() throws Exception {
        login(0);
        fund(40);
        View f = withdraw("12.5", 1);
        type(f, R.id.ed1, "zfb@example.com");
        type(f, R.id.ed2, "张三");
        click(f.findViewById(R.id.but1));
        TestSupport.waitUntil(() -> toast("提现申请已提交，请等待审核"));
        assertEquals(27.5, balance(), 0.001);
        // A wallet built afresh reads the new 40 − 12.5 = 27.50. The record's type "2" belongs to
        // the Alipay tab.
        Activity q = Robolectric.buildActivity(qianbaoActivity.class).setup().get();
        assertEquals("27.50", text(q.getWindow().getDecorView(), R.id.text1));
        assertEquals("zfb@example.com", lastWithdrawal().get("accountnum"));
        assertEquals("2", lastWithdrawal().get("type"));
    }

    // job 79
    @Test
    public void withdrawToBankCard() throws Exception {
        login(0);
        fund(100);
        View f = withdraw("60.5", 2);
        type(f, R.id.ed1, "6222000011112222");
        type(f, R.id.ed2, "李四");
        type(f, R.id.ed3, "工商银行");
        click(f.findViewById(R.id.but1));
        TestSupport.waitUntil(() -> toast("提现申请已提交，请等待审核"));
        // 100 funded minus 60.5 leaves 39.5.
        assertEquals(39.5, balance(), 0.001);
        assertEquals(39.5, cacheUtils.getUserInfoBean().getBalance(), 0.001);
        assertEquals("6222000011112222", lastWithdrawal().get("banknum"));
    }

    @Test
    public void withdrawUnderTenIsRefused() throws Exception {
        login(0);
        fund(15);
        View f = withdraw("9.5", 1);
        type(f, R.id.ed1, "zfb@example.com");
        type(f, R.id.ed2, "张三");
        click(f.findViewById(R.id.but1));
        // Checked right after the click with no wait, so 9.5 is refused before any request and the
        // balance stays 15.
        assertEquals("提现金额不能低于10元", ShadowToast.getTextOfLatestToast());
        assertEquals(15.0, balance(), 0.001);
    }

    @Test
    public void withdrawWithoutAccountIsRefused() throws Exception {
        login(0);
        fund(15);
        View f = withdraw("12", 2);
        click(f.findViewById(R.id.but1));
        // The bank tab with only an amount is refused for the missing card number.
        assertEquals("请输入银行卡账号", ShadowToast.getTextOfLatestToast());
        assertEquals(15.0, balance(), 0.001);
    }

    // jobs 81, 80
    @Test
    public void buyVipFromBalance() throws Exception {
        login(0);
        fund(100);
        MainActivity m = main(4);
        click(in(m, 4, R.id.vip_line));
        kaitongVipActivity v = next(m, kaitongVipActivity.class);
        RecyclerView tiers = v.findViewById(R.id.myrecycle);
        TestSupport.waitUntil(() -> tiers.getChildCount() == 3);
        click(tiers.getChildAt(1));
        // Tier 1 costs 80.0, shown in the confirm dialog before it is accepted.
        assertEquals("80.0 积分", text(dialog(R.id.but2), R.id.text1));
        click(dialog(R.id.but2).findViewById(R.id.but2));
        // The result dialog has but1 and no but2, which tells it apart from the confirm dialog.
        TestSupport.waitUntil(() -> shown() != null && shown().findViewById(R.id.but2) == null && shown().findViewById(R.id.but1) != null);
        // 100 funded minus 80 leaves 20.
        assertEquals(20.0, balance(), 0.001);
        // 90 * 86400000L is 7776000000 ms: ninety days. It needs a long, since it exceeds
        // Integer.MAX_VALUE (2147483647).
        assertTrue(me.endtime.startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() + 90 * 86400000L))));
        assertEquals("VIP到期日期：" + me.endtime, text(shown().getWindow().getDecorView(), R.id.text1));
        assertEquals(1, cacheUtils.getUserInfoBean().getIsmember());
    }

    // jobs 82, 80
    @Test
    public void buyCardsFromBalance() throws Exception {
        login(0);
        fund(20);
        cache();
        // The server counts one card left before the screen loads, which it shows as 剩余1次.
        me.matchnum = 1;
        goumaikapianActivity g = Robolectric.buildActivity(goumaikapianActivity.class).setup().get();
        TestSupport.waitUntil(() -> text(g.getWindow().getDecorView(), R.id.text44).equals("5.0 积分/次")
                && text(g.getWindow().getDecorView(), R.id.text22).equals("剩余1次"));
        assertEquals("2.5 积分/次", text(g.getWindow().getDecorView(), R.id.text66));
        click(g.findViewById(R.id.text4));
        click(g.findViewById(R.id.text4));
        click(g.findViewById(R.id.but2));
        // The total 15.00 is three cards at 5.0. This matches the 1 + 3 = 4 cards left and 20 − 15
        // = 5 balance asserted below.
        assertEquals("15.00 积分", text(dialog(R.id.but2), R.id.text4));
        click(dialog(R.id.but2).findViewById(R.id.but2));
        TestSupport.waitUntil(() -> text(g.getWindow().getDecorView(), R.id.text22).equals("剩余4次"));
        assertEquals(View.VISIBLE, g.findViewById(R.id.but).getVisibility());
        assertEquals(4, me.matchnum);
        assertEquals(5.0, balance(), 0.001);
    }

    // job 80: too little balance
    @Test
    public void shortBalanceOpensRecharge() throws Exception {
        login(1);
        goumaikapianActivity g = open(goumaikapianActivity.class);
        TestSupport.waitUntil(() -> text(g.getWindow().getDecorView(), R.id.text44).equals("5.0 积分/次"));
        // With a balance of 1, below the 5.0 price, confirming opens the recharge screen; no city
        // card is added.
        click(g.findViewById(R.id.but1));
        click(dialog(R.id.but2).findViewById(R.id.but2));
        TestSupport.waitUntil(() -> shadowOf(g).peekNextStartedActivity() != null);
        next(g, chongzhiActivity.class);
        assertEquals(0, me.citynum);
    }

    /** Taps a card on the match tab (again while its counts are not loaded) and confirms the dialog. */
    private static void confirmCard(MainActivity m, int img) throws Exception {
        // Clicks again on each wait round until an AlertDialog shows, since the first clicks may
        // fall before the counts load.
        TestSupport.waitUntil(() -> {
            click(in(m, 2, img));
            return shown() instanceof AlertDialog;
        });
        ((AlertDialog) shown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a card on the match tab, confirms, and follows to pipeizhongActivity until it opens a user's page. */
    private String match(int img) throws Exception {
        MainActivity m = main(2);
        confirmCard(m, img);
        pipeizhongActivity p = next(m, pipeizhongActivity.class);
        // Advances the clock 500 ms per round until pipeizhongActivity finishes after opening the
        // user's page.
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return p.isFinishing();
        });
        Intent i = shadowOf(p).getNextStartedActivity();
        assertEquals(yonghuzhuyeActivity.class.getName(), i.getComponent().getClassName());
        // taid is the uid of the matched user.
        return i.getStringExtra("taid");
    }

    // job 83
    @Test
    public void matchSameCity() throws Exception {
        login(0);
        // me is changed directly on the server's object: one city card and a city only the second
        // counterpart shares.
        me.city = "同城市8";
        me.citynum = 1;
        other("别的市8");
        State.User near = other("同城市8");
        assertEquals(near.uid, match(R.id.img1));
        // The same-city user was picked over the other one, and the city card was used: 1 to 0.
        assertEquals(0, me.citynum);
    }

    // job 84
    @Test
    public void matchAnyUser() throws Exception {
        login(0);
        me.matchnum = 2;
        other("");
        String taid = match(R.id.img2);
        assertTrue(server.state.users.containsKey(taid));
        assertFalse(me.uid.equals(taid));
        // Any other user may come back, but never the caller; the match count drops from 2 to 1.
        assertEquals(1, me.matchnum);
    }

    // job 83: no city card left offers the purchase
    @Test
    public void noCardOffersPurchase() throws Exception {
        login(0);
        MainActivity m = main(2);
        // A new user has no city card, so confirming img1 leads to the purchase screen instead of
        // matching.
        confirmCard(m, R.id.img1);
        next(m, goumaikapianActivity.class);
    }

    // job 21
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tagCloudOpensUser() throws Exception {
        login(0);
        State.User o = other("");
        MainActivity m = main(2);
        ViewGroup cloud = (ViewGroup) in(m, 2, R.id.tag_cloud);
        TestSupport.waitUntil(() -> cloud.getChildCount() > 0);
        View tag = null;
        for (int i = 0; i < cloud.getChildCount(); i++)
            if (((TextView) cloud.getChildAt(i)).getText().toString().equals(o.nickname)) tag = cloud.getChildAt(i);
        // the name fits the adapter's 15 dp and stands on a light chip
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Native graphics mode lets the tag really be measured and drawn. Its line height must fit
        // inside its laid-out height.
        assertTrue(((TextView) tag).getLineHeight() <= tag.getHeight());
        Bitmap b = Bitmap.createBitmap(tag.getWidth(), tag.getHeight(), Bitmap.Config.ARGB_8888);
        tag.draw(new Canvas(b));
        // Row 1 at the tag's horizontal centre must be light, with luminance above 0.8.
        assertTrue(Color.luminance(b.getPixel(tag.getWidth() / 2, 1)) > 0.8);
        click(tag);
        // Clicking the tag starts a screen carrying the clicked user's uid as taid.
        assertEquals(o.uid, shadowOf(m).getNextStartedActivity().getStringExtra("taid"));
        // back on the shown tab, the cloud holds who came in meanwhile
        State.User n = other("");
        // Pausing and resuming the same activity must reload the cloud so the user added just
        // before shows up.
        mainScreen.pause().resume();
        TestSupport.waitUntil(() -> {
            for (int i = 0; i < cloud.getChildCount(); i++)
                if (((TextView) cloud.getChildAt(i)).getText().toString().equals(n.nickname)) return true;
            return false;
        });
    }
}
