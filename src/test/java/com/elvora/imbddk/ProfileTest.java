/*
 * Robolectric tests that drive the profile tab and the screens it opens, checking both what the
 * app shows and what the ReplacementServer's State holds afterwards. A test registers a fresh user
 * over HTTP (code request, then sign-up), saves it through cacheUtils the way the app stores a
 * login, and seeds or reads the server's User record under the lock on server.state. It then
 * builds activities and clicks their views. Screen changes are followed by taking the next started
 * Intent from an activity's shadow and building the target from it. Results come back through
 * receiveResult, and the main looper is idled after each click so posted work runs before the
 * checks.
 */
package com.elvora.imbddk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.imbddk.myActivity.MainActivity;
import com.elvora.imbddk.myActivity.changjianwentiActivity;
import com.elvora.imbddk.myActivity.jianjie_bianji_Activity;
import com.elvora.imbddk.myActivity.jibenxinxiActivity;
import com.elvora.imbddk.myActivity.renzhengActivity;
import com.elvora.imbddk.myActivity.shezhiActivity;
import com.elvora.imbddk.myActivity.webviewActivity;
import com.elvora.imbddk.myActivity.yaoqingActivity;
import com.elvora.imbddk.myActivity.yijianfankuiActivity;
import com.elvora.imbddk.myActivity.yinsishezhi;
import com.elvora.imbddk.myActivity.zhanghaoanquanActivity;
import com.elvora.imbddk.myActivity.ziyuanListActivity;
import com.elvora.imbddk.myBean.login_user_bean;
import com.elvora.imbddk.util.Defines;
import com.elvora.imbddk.utils.cacheUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ReplacementServer;
import server.State;

/** Jobs 60-72: the profile tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Counter behind the registered phone numbers; it is incremented before use, so the first
     * number ends in 0001. Past 9999 the padding no longer limits it and the number grows a digit.
     */
    private static int seq;
    /**
     * Set before each test by setUp; every helper posts to its base URL and reads its state.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    /**
     * Posts kv as alternating name/value form fields to the server base plus endpoint and returns
     * the raw reply body, e.g. post("hqyzm", "phone", p) sends the single field phone=p. An odd
     * count of kv strings throws on the last name.
     */
    private String post(String endpoint, String... kv) throws Exception {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        Request r = new Request.Builder().url(server.getBase() + endpoint).post(b.build()).build();
        return new OkHttpClient().newCall(r).execute().body().string();
    }

    /** Signs a new user up through the server (with an invitation code or ""); the app's login is not saved. */
    private login_user_bean register(String invite) throws Exception {
        // Eleven digits from a fixed prefix and the counter, e.g. the third registration gets
        // 13707000003. Locale.ROOT keeps the padding digits ASCII under any default locale.
        String phone = "1370700" + String.format(Locale.ROOT, "%04d", ++seq);
        // The code request comes first so that server.lastCode(phone) has a code for the sign-up
        // call below.
        post("hqyzm", "phone", phone);
        // The sign-up reply's JSON is read directly as the login bean, which then supplies the uid
        // and is what gets saved as the app's login.
        return new Gson().fromJson(post("zhuce", "phone", phone, "code", server.lastCode(phone), "password", "pw",
                "invitationcode", invite), login_user_bean.class);
    }

    /** A new user, logged in as the app saves a login. */
    private State.User login() throws Exception {
        return login(register(""));
    }

    /**
     * Saves b's uid and bean as the app's stored login, then returns the server's live User record
     * for that uid. Callers can change its fields under the same lock before a screen loads them,
     * or read them back through read() afterwards.
     */
    private State.User login(login_user_bean b) {
        cacheUtils.saveUid(b);
        cacheUtils.savelogin_user(b);
        synchronized (server.state) {
            return server.state.users.get(b.getUid());
        }
    }

    /** MainActivity on the profile tab once the profile is cached; the tab's view. */
    private View profileTab(Activity[] main) throws Exception {
        // setup() creates, starts and resumes MainActivity. Clicking tab5 shows the fragment
        // tagged "tab4", so button ids count from one while tags count from zero.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.tab5).performClick();
        // Returns only once cacheUtils holds user info, i.e. the profile fetched for the tab has
        // been answered and cached.
        TestSupport.waitUntil(() -> cacheUtils.getUserInfoBean() != null);
        // The activity goes out through the one-element array because the return value is already
        // the tab's view, and callers need the activity to read the intents its rows start.
        main[0] = m;
        return m.getSupportFragmentManager().findFragmentByTag("tab4").getView();
    }

    /** Opens the screen a profile-tab row starts. */
    private <T extends Activity> T fromProfile(int row, Class<T> c) throws Exception {
        Activity[] main = new Activity[1];
        click(profileTab(main).findViewById(row));
        return next(main[0], c);
    }

    /**
     * Advances the paused main looper by one second before clicking, which runs any delayed tasks
     * due by then. It idles again afterwards so that handlers posted by the click have run before
     * the caller checks the screen.
     */
    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> c) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be taken once. A peek elsewhere leaves it queued for a later next() or
        // answer().
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        // The target is built from the very intent the app sent, so its extras reach the new
        // screen as in a real launch.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Hands the result of the screen from started last back to from. */
    private static void answer(Activity from, Intent data) {
        // Consumes the next intent started by from and delivers RESULT_OK with data for it, as if
        // that screen had returned. Tests that only peeked at the intent still find it here.
        // Idling afterwards runs whatever the result handling posted.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        shadowOf(from).receiveResult(i, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static boolean toast(String s) {
        // The latest toast text is null when none has been shown; s.equals then gives false
        // instead of throwing.
        return s.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The row view at pos, after laying the list out. */
    private static View row(RecyclerView rv, int pos) {
        // Without a measure and layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition gives null. The fixed 1080 by 4000 pixel area lays out
        // the rows that fit; a position outside it still yields null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A picked image as PictureSelector hands it back (cropped or compressed). */
    private static Intent picked(boolean cut) throws Exception {
        // Writes a few bytes to pick.png in the app's cache directory. The plain, crop and
        // compress paths below all point at this one file, so whichever path the app reads for a
        // cropped or uncropped pick exists.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setCut(cut);
        m.setCutPath(f.getPath());
        m.setCompressPath(f.getPath());
        // Wrapped in PictureSelector's own result extras, the same form the picker activity
        // returns.
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m)));
    }

    private <T> T read(java.util.function.Supplier<T> s) {
        // Reads through the supplier inside the same lock on server.state that the tests hold when
        // they change server records.
        synchronized (server.state) {
            return s.get();
        }
    }

    @Test
    public void profileTabShowsSummaryAndOpensSettings() throws Exception {
        // Seeded before the tab is built, so the profile request returns these values. liaisonnum
        // 3 shows in the remaining-count text, balance 12.5 in the points text, and the one id in
        // rid1 gives one row in recycle1.
        State.User me = login();
        synchronized (server.state) {
            me.companyname = "星河科技";
            me.balance = 12.5;
            me.liaisonnum = 3;
            me.rid1.add("2");
        }
        Activity[] main = new Activity[1];
        View tab = profileTab(main);
        // The tab fills asynchronously, so the test waits for the seeded company name before
        // reading the other fields.
        TestSupport.waitUntil(() -> "星河科技".equals(((TextView) tab.findViewById(R.id.text2)).getText().toString()));
        assertEquals(me.nickname, ((TextView) tab.findViewById(R.id.text1)).getText().toString());
        assertEquals("剩余3次", ((TextView) tab.findViewById(R.id.text6)).getText().toString());
        assertEquals("剩余：12.5 积分", ((TextView) tab.findViewById(R.id.text7)).getText().toString());
        // authstate is left as registered, which shows the unverified label.
        assertEquals("未认证", ((TextView) tab.findViewById(R.id.text9)).getText().toString());
        assertEquals(1, ((RecyclerView) tab.findViewById(R.id.recycle1)).getAdapter().getItemCount());
        assertEquals(me.invitationcode, cacheUtils.getUserInfoBean().getInvitationcode());
        click(tab.findViewById(R.id.shezhi_line));
        next(main[0], shezhiActivity.class);
    }

    @Test
    public void editBasicInfoSavesChangedFields() throws Exception {
        State.User me = login();
        shezhiActivity set = Robolectric.buildActivity(shezhiActivity.class).setup().get();
        click(set.findViewById(R.id.line1));
        jibenxinxiActivity ed = next(set, jibenxinxiActivity.class);
        // The form is filled from the server, so the test waits for the nickname first. The
        // visibility label starts as 开; one toggle below turns it to 关, which the save stores as
        // addstate 0.
        TestSupport.waitUntil(() -> text(ed, R.id.text2).equals(me.nickname));
        assertEquals("开", text(ed, R.id.text5));

        click(ed.findViewById(R.id.line2));
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the field reads 1990-05-01.
        d.updateDate(1990, 4, 1);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-05-01", text(ed, R.id.text3));

        click(ed.findViewById(R.id.line3));
        // The sex choice is a PopupWindow that the screen keeps as line3's tag; item position 1 of
        // its ListView gives 女.
        ListView sexes = (ListView) ((PopupWindow) ed.findViewById(R.id.line3).getTag()).getContentView();
        sexes.performItemClick(null, 1, 1);
        assertEquals("女", text(ed, R.id.text4));

        click(ed.findViewById(R.id.line4));
        assertEquals("关", text(ed, R.id.text5));
        click(ed.findViewById(R.id.but1));
        // The save is checked after the success toast: the screen then finishes, and the server
        // holds the date, the sex and addstate 0.
        TestSupport.waitUntil(() -> toast("保存成功！"));
        assertTrue(ed.isFinishing());
        assertEquals(Arrays.asList("1990-05-01", "女", 0), read(() -> Arrays.asList(me.age, me.sex, me.addstate)));
    }

    @Test
    public void visibilityToggleWaitsForTheProfile() throws Exception {
        login();
        // Port 0 binds a free local port. The test never accepts on the socket, so requests to it
        // get no answer while the test runs; try-with-resources closes it at the end.
        try (ServerSocket silent = new ServerSocket(0)) {
            // The property is set before the screen is built. The check then requires that
            // clicking the visibility row leaves text5 as first shown while the profile has not
            // loaded.
            System.setProperty("imbddk.server", "http://127.0.0.1:" + silent.getLocalPort() + "/IMBDDK/");
            jibenxinxiActivity ed = Robolectric.buildActivity(jibenxinxiActivity.class).setup().get();
            String shown = text(ed, R.id.text5);
            click(ed.findViewById(R.id.line4));
            assertEquals(shown, text(ed, R.id.text5));
        }
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        State.User me = login();
        jibenxinxiActivity ed = Robolectric.buildActivity(jibenxinxiActivity.class).setup().get();
        TestSupport.waitUntil(() -> text(ed, R.id.text2).equals(me.nickname));
        click(ed.findViewById(R.id.line1));
        // peek leaves the picker intent queued, so answer() below can still consume it and return
        // the picked file.
        assertEquals("com.luck.picture.lib.PictureSelectorActivity",
                shadowOf(ed).peekNextStartedActivity().getComponent().getClassName());
        // cut=true marks the result as cropped. The wait needs a dialog to exist and ends once the
        // latest one is no longer showing; only then is the form saved.
        answer(ed, picked(true));
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(ed.findViewById(R.id.but1));
        TestSupport.waitUntil(() -> toast("保存成功！"));
        String icon = read(() -> me.icon);
        // The icon saved on the server is a URL under the server's uploads/ path, not the local
        // file path.
        assertTrue(icon, icon.startsWith(server.getBase() + "uploads/"));
    }

    @Test
    public void bioIsEditedAndSaved() throws Exception {
        State.User me = login();
        jibenxinxiActivity ed = Robolectric.buildActivity(jibenxinxiActivity.class).setup().get();
        TestSupport.waitUntil(() -> text(ed, R.id.text2).equals(me.nickname));
        // Before any bio exists, text8 shows the edit prompt.
        assertEquals("请编辑简介", text(ed, R.id.text8));
        click(ed.findViewById(R.id.line5));
        // peekNextStartedActivityForResult leaves the request queued, so answer(ed, ...) later
        // consumes this same intent when the bio screen's result is returned.
        Intent i = shadowOf(ed).peekNextStartedActivityForResult().intent;
        jianjie_bianji_Activity bio = Robolectric.buildActivity(jianjie_bianji_Activity.class, i).setup().get();
        click(bio.findViewById(R.id.but1));
        // An empty bio is refused with a toast and the editor stays open.
        assertTrue(toast("请输入简介内容"));
        assertFalse(bio.isFinishing());
        type(bio, R.id.ed1, "十年渠道经验");
        click(bio.findViewById(R.id.but1));
        assertTrue(bio.isFinishing());
        // The editor's result intent goes back to the form, which shows the text before the form
        // itself is saved.
        answer(ed, shadowOf(bio).getResultIntent());
        assertEquals("十年渠道经验", text(ed, R.id.text8));
        click(ed.findViewById(R.id.but1));
        TestSupport.waitUntil(() -> toast("保存成功！"));
        assertEquals("十年渠道经验", read(() -> me.descs));
    }

    @Test
    public void atMostThreeResourcesArePickedAndSaved() throws Exception {
        // Resource id 5 is already on the server and counts toward the limit of three. Rows 0 and
        // 1 make three, and row 2 is refused with the limit toast. Clicking row 1 again drops it,
        // leaving row 0 (id 1) plus 5.
        State.User me = login();
        synchronized (server.state) {
            me.rid1.add("5");
        }
        jibenxinxiActivity ed = Robolectric.buildActivity(jibenxinxiActivity.class).setup().get();
        TestSupport.waitUntil(() -> text(ed, R.id.text2).equals(me.nickname));
        click(ed.findViewById(R.id.line6));
        Intent i = shadowOf(ed).peekNextStartedActivityForResult().intent;
        ziyuanListActivity list = Robolectric.buildActivity(ziyuanListActivity.class, i).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycle1);
        // The list is complete once it holds 12 resources.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals("想合作的资源", ((com.hjq.bar.TitleBar) list.findViewById(R.id.titlebar)).getTitleView().getText().toString());
        row(rv, 0).performClick();
        row(rv, 1).performClick();
        row(rv, 2).performClick();
        assertTrue(toast("最多选三个资源"));
        row(rv, 1).performClick();
        click(list.findViewById(R.id.but1));
        assertTrue(list.isFinishing());
        answer(ed, shadowOf(list).getResultIntent());
        click(ed.findViewById(R.id.but1));
        TestSupport.waitUntil(() -> toast("保存成功！"));
        // The saved ids are 1 then 5, in that order.
        assertEquals(Arrays.asList("1", "5"), read(() -> me.rid1));
    }

    @Test
    public void verificationIsSubmittedWithCertificateAndPlace() throws Exception {
        State.User me = login();
        locationOn();
        renzhengActivity rz = fromProfile(R.id.shiming_line, renzhengActivity.class);
        submitVerification(rz);
        synchronized (server.state) {
            // One submission stores authstate 1 together with the typed name, ID number, company
            // and position, and the picked province and city.
            assertEquals(Arrays.asList(1, "张三", "11010519491231002X", "星河科技", "经理", "北京市", "北京市"),
                    Arrays.asList(me.authstate, me.realname, me.idcard, me.companyname, me.positions, me.province, me.city));
            // The certificate is stored as an uploaded URL under the server's uploads/ path.
            assertTrue(me.certificates.get(0).startsWith(server.getBase() + "uploads/"));
        }
    }

    @Test
    public void verificationWithoutCachedProfileCloses() throws Exception {
        // The screen is built directly instead of from the profile tab. After a submission it
        // finishes itself, and the server still records authstate 1.
        State.User me = login();
        locationOn();
        renzhengActivity rz = Robolectric.buildActivity(renzhengActivity.class).setup().get();
        submitVerification(rz);
        assertTrue(rz.isFinishing());
        assertEquals(1, (int) read(() -> me.authstate));
    }

    /**
     * Grants the app the permissions in Defines.PERMISSION_STORAGE and turns on the GPS provider;
     * both verification tests open the screen in this state.
     */
    private static void locationOn() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Defines.PERMISSION_STORAGE);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Fills the verification form (a wrong ID number first), picks a certificate and 北京市, submits. */
    private static void submitVerification(renzhengActivity rz) throws Exception {
        // The rejection-reason line text1 must be hidden for this user before the form is filled.
        TestSupport.waitUntil(() -> rz.findViewById(R.id.text1).getVisibility() == View.GONE);
        type(rz, R.id.ed1, "张三");
        type(rz, R.id.ed2, "110101199003071234");
        click(rz.findViewById(R.id.but1));
        // The first ID number fails the screen's check, so only a toast appears; the form then
        // gets the accepted number.
        assertTrue(toast("请输入正确的证件号码"));
        type(rz, R.id.ed2, "11010519491231002X");
        type(rz, R.id.ed3, "星河科技");
        type(rz, R.id.ed4, "经理");
        click(rz.findViewById(R.id.img1));
        // picked(false) returns an uncropped image, and the dialog wait works as in the avatar
        // test.
        answer(rz, picked(false));
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(rz.findViewById(R.id.ed5));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the place picker without changing it gives province and city, both 北京市,
        // joined in ed5.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市北京市", text(rz, R.id.ed5));
        click(rz.findViewById(R.id.but1));
        // The submission is complete once the pending-review toast appears.
        TestSupport.waitUntil(() -> toast("已提交，请等待审核"));
    }

    @Test
    public void rejectedVerificationShowsReason() throws Exception {
        State.User me = login();
        synchronized (server.state) {
            // authstate 3 with a reason is the state the account-security screen must report as a
            // failed verification.
            me.authstate = 3;
            me.reason = "证件模糊";
        }
        Activity[] main = new Activity[1];
        // The tab is opened only so the profile is cached before the account-security screen is
        // built; its returned view is not used.
        profileTab(main);
        zhanghaoanquanActivity safe = Robolectric.buildActivity(zhanghaoanquanActivity.class).setup().get();
        // text2 shows the unbound label for a freshly registered user.
        assertEquals("未绑定", text(safe, R.id.text2));
        click(safe.findViewById(R.id.line2));
        renzhengActivity rz = next(safe, renzhengActivity.class);
        TestSupport.waitUntil(() -> rz.findViewById(R.id.text1).getVisibility() == View.VISIBLE);
        // The message is built from a fixed prefix, the server's reason and a fixed suffix.
        assertEquals("认证失败：证件模糊,请重新认证", text(rz, R.id.text1));
    }

    @Test
    public void privacySettingsOpen() {
        shezhiActivity set = Robolectric.buildActivity(shezhiActivity.class).setup().get();
        click(set.findViewById(R.id.line3));
        yinsishezhi p = next(set, yinsishezhi.class);
        assertEquals("隐私设置", ((com.hjq.bar.TitleBar) p.findViewById(R.id.titlebar)).getTitleView().getText().toString());
    }

    @Test
    public void clearingCacheDeletesFilesAndShowsSize() throws Exception {
        // A 3 KB file in a subfolder of the cache directory, so the size shown before clearing
        // cannot be 0.0KB and the deletion has to reach nested files.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk/a.bin");
        junk.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(junk)) {
            o.write(new byte[3 * 1024]);
        }
        shezhiActivity set = Robolectric.buildActivity(shezhiActivity.class).setup().get();
        // Other cached files also count toward the size, so the test checks only that it ends in
        // KB and is not 0.0KB.
        assertTrue(text(set, R.id.text1), text(set, R.id.text1).endsWith("KB") && !text(set, R.id.text1).equals("0.0KB"));
        click(set.findViewById(R.id.line4));
        assertFalse(junk.exists());
        assertEquals("0.0KB", text(set, R.id.text1));
        assertTrue(toast("已清理"));
    }

    @Test
    public void aboutUsOpensAgreementThree() {
        shezhiActivity set = Robolectric.buildActivity(shezhiActivity.class).setup().get();
        // line5 opens the web screen with the about-us title, which loads agreement id 3 from the
        // server base.
        click(set.findViewById(R.id.line5));
        webviewActivity w = next(set, webviewActivity.class);
        assertEquals("关于我们", ((com.hjq.bar.TitleBar) w.findViewById(R.id.titlebar)).getTitleView().getText().toString());
        assertEquals(server.getBase() + "display/agreement?id=3",
                shadowOf((android.webkit.WebView) w.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void inviteShowsCodeQrAndInvitees() throws Exception {
        // The guest signs up with the lowercase form of the host's code; the invitee count of 1
        // below shows the server matched it.
        login_user_bean host = register("");
        String code = read(() -> server.state.users.get(host.getUid()).invitationcode);
        login_user_bean g = register(code.toLowerCase(Locale.ROOT));
        String guest = read(() -> server.state.users.get(g.getUid()).nickname);
        // Only the host is logged in, so the invite screen shows the host's code, QR image,
        // invitee count and invitee list.
        login(host);
        yaoqingActivity y = fromProfile(R.id.yaoqing_line, yaoqingActivity.class);
        assertEquals("我的专属邀请码:" + code, text(y, R.id.text1));
        // The QR code is drawn as a bitmap 700 pixels wide.
        assertEquals(700, ((BitmapDrawable) ((ImageView) y.findViewById(R.id.ewm)).getDrawable()).getBitmap().getWidth());
        TestSupport.waitUntil(() -> "1".equals(text(y, R.id.text2)));
        // No points have been earned yet, shown with two decimals.
        assertEquals("0.00 积分", text(y, R.id.text3));
        RecyclerView rv = y.findViewById(R.id.myrecycle);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(guest, ((TextView) row(rv, 0).findViewById(R.id.text1)).getText().toString());
        click(y.findViewById(R.id.but1));
        // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does. Its text
        // ends with the registration page URL carrying the code in its registered, upper form.
        Intent share = shadowOf(y).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("registe/index.html?code=" + code));
    }

    @Test
    public void feedbackNeedsTextThenCloses() throws Exception {
        login();
        yijianfankuiActivity f = fromProfile(R.id.yijian_line, yijianfankuiActivity.class);
        click(f.findViewById(R.id.but1));
        assertTrue(toast("请输入内容"));
        type(f, R.id.ed1, "希望增加夜间模式");
        click(f.findViewById(R.id.but1));
        // A valid submit does not finish the screen at once. Idling three seconds of looper time
        // runs the delayed step that shows the success toast and finishes it.
        assertFalse(f.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(toast("提交成功！"));
        assertTrue(f.isFinishing());
    }

    @Test
    public void faqRowOpensItsPage() throws Exception {
        login();
        changjianwentiActivity faq = fromProfile(R.id.cjwt_line, changjianwentiActivity.class);
        RecyclerView rv = faq.findViewById(R.id.myrecycle);
        // Four FAQ entries. The row at position 1 opens a page with its title and the FAQ URL for
        // id 2.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 4);
        row(rv, 1).performClick();
        Intent i = shadowOf(faq).getNextStartedActivity();
        assertEquals("联络卡有什么用？", i.getStringExtra("title"));
        assertEquals(server.getBase() + "display/faq?id=2", i.getStringExtra("url"));
    }

    @Test
    public void callUsOpensDialer() throws Exception {
        login();
        Activity[] main = new Activity[1];
        click(profileTab(main).findViewById(R.id.lianxiwomen_line));
        // The dial intent is read from the application's shadow rather than from the main
        // activity's.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        assertEquals("tel:13000000000", i.getDataString());
    }
}
