/*
 * Robolectric tests that run the app's real screens against an in-process replacement server and
 * check home feeds, city choice, the user home page, publishing, post detail actions and the
 * my-posts list. Each test seeds users, posts, comments, follows or contacts into the server's
 * State, mostly while holding a lock on that State. It then logs a user in through cacheUtils,
 * builds activities, and clicks views with the main looper drained around each click. Assertions
 * cover both what the screens show and what the server recorded. Ids and contents come from a
 * static counter plus nanoTime, so seeded rows can be told apart from any other rows the state
 * already holds.
 */
package com.elvora.imbddk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvora.imbddk.myActivity.MainActivity;
import com.elvora.imbddk.myActivity.dongtai_city_Activity;
import com.elvora.imbddk.myActivity.dongtaixiangqingActivity;
import com.elvora.imbddk.myActivity.fabuxinxiActivity;
import com.elvora.imbddk.myActivity.hezuoleixingActivity;
import com.elvora.imbddk.myActivity.wodefabuActivity;
import com.elvora.imbddk.myActivity.yonghuzhuyeActivity;
import com.elvora.imbddk.myBean.dongtaibean;
import com.elvora.imbddk.myBean.login_user_bean;
import com.elvora.imbddk.myBean.pinglun_bean;
import com.elvora.imbddk.myFragment.fragment1_1;
import com.elvora.imbddk.myFragment.fragment_dongtaijianjie;
import com.elvora.imbddk.utils.cacheUtils;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.ReplacementServer;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class PostsTest {
    /**
     * Shared by user, post and key. It is static, so it keeps counting across the fresh instance
     * JUnit creates for each test.
     */
    static int seq;
    /**
     * Set again before each test in setUp, together with st, which is the same object as
     * server.state.
     */
    ReplacementServer server;
    State st;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts from the server that TestSupport hands out
        // at that point.
        server = TestSupport.server();
        st = server.state;
    }

    // ---- the server's state: other users and their posts ----

    State.User user(String name) {
        // The uid is "pt" plus the next counter value, "x" and the current nanoTime, for example
        // "pt3x" followed by the clock reading. Phone reuses the uid, so it is unique as well.
        State.User u = new State.User();
        u.uid = "pt" + (++seq) + "x" + System.nanoTime();
        u.phone = u.uid;
        u.nickname = name;
        // Writes to the server's user map are locked on st. The same lock is taken wherever this
        // file seeds or reads back collections of st.
        synchronized (st) {
            st.users.put(u.uid, u);
        }
        return u;
    }

    /**
     * Adds a post by u in the given city with category id "1" and a fixed timestamp. It is
     * appended to st.posts, so posts made later in a test sit later in that list.
     */
    State.Post post(State.User u, String city, String content, String... images) {
        State.Post d = new State.Post();
        d.did = "d" + (++seq) + "x" + System.nanoTime();
        d.userid = u.uid;
        d.cid = "1";
        d.city = city;
        d.content = content;
        d.adtime = "2024-05-01 10:00:00";
        // Arrays.asList gives a fixed-size view, and copying it into an ArrayList makes the image
        // list of the seeded post mutable. With no images given, the list is empty.
        d.images = new ArrayList<>(Arrays.asList(images));
        synchronized (st) {
            st.posts.add(d);
        }
        return d;
    }

    /**
     * Used as post or comment content so that an assertion can find exactly the row it seeded.
     */
    static String key() {
        return "k" + (++seq) + "x" + System.nanoTime();
    }

    // ---- the app ----

    static void login(State.User u) {
        // Builds a login bean that holds only the uid, through Gson, and stores it both as the
        // saved uid and as the saved login user. Every test calls this, directly or through home
        // or detail, before building its first activity.
        login_user_bean b = new Gson().fromJson("{\"uid\":\"" + u.uid + "\"}", login_user_bean.class);
        cacheUtils.saveUid(b);
        cacheUtils.savelogin_user(b);
    }

    /** Logs u in and opens the home screen with location off: 取消 in the GPS dialog gives the tabs with 北京市. */
    MainActivity home(State.User u) throws Exception {
        // Both location providers are switched off before MainActivity is set up, so its location
        // check puts up the dialog whose title is asserted next. Pressing the negative button and
        // draining the looper lets the home tabs get built.
        login(u);
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS未开启", shadowOf(d).getTitle().toString());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * The fragment added under tag "tab0" holds the home feed tabs, the banner, the city row and
     * the publish button used below.
     */
    static Fragment home1(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag("tab0");
    }

    /** The list of the home feed tab with that title. */
    static RecyclerView feed(MainActivity a, String title) throws Exception {
        // Selects every tab whose text equals title. Draining the looper afterwards lets the
        // matching child fragment create its view before it is looked up.
        TabLayout tabs = home1(a).getView().findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Each child fragment is cast to fragment1_1, so a child of any other type would fail
        // here. Only a fragment whose view already exists is accepted. If none matches, the
        // AssertionError names the missing tab.
        for (Fragment f : home1(a).getChildFragmentManager().getFragments())
            if (((fragment1_1) f).getTitle().equals(title) && f.getView() != null) return f.getView().findViewById(R.id.myrecycle);
        throw new AssertionError("no tab " + title);
    }

    static void click(View v) {
        // Advances the looper clock one second before clicking. Work posted with a short delay has
        // then run, and successive clicks are at least a second apart in looper time. The
        // assertion fails if the view had no click listener. The final idle runs whatever the
        // listener posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> data(View rv) {
        // The unchecked cast assumes every list used here is backed by a BaseQuickAdapter. getData
        // returns the adapter's item list, so a later call reflects loads that happened in
        // between.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) rv).getAdapter()).getData();
    }

    static List<String> contents(View rv) {
        List<String> l = new ArrayList<>();
        // Anything that is not a dongtaibean is cast to pinglun_bean, so the helper serves both
        // feed lists and comment lists. An item of a third type throws ClassCastException.
        for (Object o : data(rv)) l.add(o instanceof dongtaibean ? ((dongtaibean) o).getContent() : ((pinglun_bean) o).getContent());
        return l;
    }

    static View row(View v, int i) {
        RecyclerView rv = (RecyclerView) v;
        // Under Robolectric the list has no size until it is measured and laid out. A 1000 by
        // 20000 pixel area binds enough rows for these tests. findViewHolderForAdapterPosition
        // returns null for a position that got no bound holder, and that surfaces here as a
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The row of rv showing the post with that content, once it is there. */
    static View row(View rv, String content) throws Exception {
        // The content is looked up twice. Its index is taken only after waitUntil has been given
        // the condition that the content is present.
        TestSupport.waitUntil(() -> contents(rv).contains(content));
        return row(rv, contents(rv).indexOf(content));
    }

    /** The last activity started (by any screen or the application). */
    static Intent started() {
        // Drains Robolectric's queue of started activity intents and returns the last one, or null
        // if none was queued. Because the queue is emptied, tests call started() once before a
        // click to throw away earlier intents.
        Intent i, last = null;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) last = i;
        return last;
    }

    static <T extends Activity> T follow(Class<T> c) {
        // If nothing was started, i is null and the call to getComponent throws. Otherwise the
        // asserted target class is built with that same intent, so its extras reach the new
        // screen.
        Intent i = started();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The detail screen of post d as u sees it, once loaded. */
    dongtaixiangqingActivity detail(State.User u, State.Post d) throws Exception {
        // The detail screen gets the post id through the "did" extra. The helper returns only
        // after text5 shows the post's content, so callers can assert on a loaded screen.
        login(u);
        dongtaixiangqingActivity a = Robolectric.buildActivity(dongtaixiangqingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), dongtaixiangqingActivity.class).putExtra("did", d.did)).setup().get();
        TestSupport.waitUntil(() -> text(a, R.id.text5).equals(d.content));
        return a;
    }

    /** The comment box (rows have a con of their own). */
    static EditText input(Activity det) {
        // Starts from the parent of the send button "but" so that the con field found is the one
        // beside it. The comment rows in the list could otherwise match the same id first.
        return ((View) det.findViewById(R.id.but).getParent()).findViewById(R.id.con);
    }

    static View dialogView(int id) {
        // Looks in the most recently shown dialog, which after a click is the menu or sheet that
        // click opened.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    // ---- home feeds ----

    @Test
    public void recommendedFeedPagesNewestFirst() throws Exception {
        // Eleven posts are created with suffixes -0 to -10. The first page shows -10 but not -0,
        // so the first load holds fewer than eleven and starts with the newest.
        State.User a = user("作者甲"), me = user("我");
        String k = key();
        for (int i = 0; i < 11; i++) post(a, "上海市", k + "-" + i);
        RecyclerView rv = feed(home(me), "推荐");
        TestSupport.waitUntil(() -> contents(rv).contains(k + "-10"));
        assertFalse(contents(rv).contains(k + "-0"));
        View r = row(rv, k + "-10");
        assertEquals("作者甲", ((TextView) r.findViewById(R.id.text1)).getText().toString());
        // The row is expected to show the author's nickname in text1 and the city followed by ">>"
        // in text7.
        assertEquals("上海市>>", ((TextView) r.findViewById(R.id.text7)).getText().toString());
        ((SmartRefreshLayout) ((View) rv.getParent()).findViewById(R.id.refresh_lay)).autoLoadMore();
        TestSupport.waitUntil(() -> contents(rv).contains(k + "-0"));
        assertEquals(contents(rv).indexOf(k + "-1") + 1, contents(rv).indexOf(k + "-0"));
    }

    @Test
    public void followedFeedShowsFollowedUsersOnly() throws Exception {
        State.User a = user("甲"), b = user("乙"), me = user("我");
        String k = key();
        post(a, "上海市", k + "a");
        post(b, "上海市", k + "b");
        MainActivity home = home(me);
        RecyclerView rv = feed(home, "关注");
        // The empty-state layout sits two levels above the list. It is expected to be visible
        // while the followed feed has no rows.
        View empty = ((View) rv.getParent().getParent()).findViewById(R.id.no_loading_lay);
        TestSupport.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(data(rv).isEmpty());
        synchronized (st) {
            // A follow is stored as "follower>followed", so this makes me follow a but not b.
            st.follows.add(me.uid + ">" + a.uid);
        }
        ((SmartRefreshLayout) ((View) rv.getParent()).findViewById(R.id.refresh_lay)).autoRefresh();
        TestSupport.waitUntil(() -> contents(rv).contains(k + "a"));
        assertEquals(Collections.singletonList(k + "a"), contents(rv));
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void cityFeedFallsBackToBeijingWithoutGps() throws Exception {
        State.User a = user("甲"), me = user("我");
        String k = key();
        post(a, "北京市", k + "bj");
        post(a, "上海市", k + "sh");
        MainActivity home = home(me);
        // the location check runs once: one GPS question, one set of tabs
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(x -> x instanceof AlertDialog && "GPS未开启".contentEquals(shadowOf((AlertDialog) x).getTitle())).count());
        TabLayout tabs = home1(home).getView().findViewById(R.id.tab_layout);
        // Three tabs are expected: the two fixed feeds plus one for the fallback city.
        // pickAnotherCity relies on that city tab being at index 2.
        assertEquals(3, tabs.getTabCount());
        RecyclerView rv = feed(home, "北京市");
        TestSupport.waitUntil(() -> contents(rv).contains(k + "bj"));
        assertFalse(contents(rv).contains(k + "sh"));
    }

    @Test
    public void pickAnotherCity() throws Exception {
        State.User a = user("甲"), me = user("我");
        String k = key();
        post(a, "北京市", k + "bj");
        post(a, "上海市", k + "sh");
        MainActivity home = home(me);
        RecyclerView rv = feed(home, "北京市");
        TestSupport.waitUntil(() -> contents(rv).contains(k + "bj"));
        // Clicking line1 on the home fragment opens an AlertDialog holding NumberPicker wheels.
        click(home1(home).getView().findViewById(R.id.line1));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(d.getWindow().getDecorView(), wheels);
        // Index 1 of the first wheel is asserted to display 上海市. Confirming with the positive
        // button has to reload the city feed and rename both the city label and the third tab.
        wheels.get(0).setValue(1);
        assertEquals("上海市", wheels.get(0).getDisplayedValues()[1]);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> contents(rv).contains(k + "sh"));
        assertFalse(contents(rv).contains(k + "bj"));
        assertEquals("上海市", ((TextView) home1(home).getView().findViewById(R.id.text1)).getText().toString());
        TabLayout tabs = home1(home).getView().findViewById(R.id.tab_layout);
        assertEquals("上海市", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void pickCityAfterFixWithoutCity() throws Exception {
        login(user("我"));
        Application app = RuntimeEnvironment.getApplication();
        // Unlike home, this grants the storage permission and leaves GPS enabled, so no GPS dialog
        // is handled here.
        shadowOf(app).grantPermissions(com.elvora.imbddk.util.Defines.PERMISSION_STORAGE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = home1(home).getView().findViewById(R.id.tab_layout);
        // no address for the fix: 推荐 and 关注 only
        TestSupport.waitUntil(() -> tabs.getTabCount() == 2);
        click(home1(home).getView().findViewById(R.id.line1));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(d.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(1);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("上海市", ((TextView) home1(home).getView().findViewById(R.id.text1)).getText().toString());
        // After a city is picked when there was no city tab, the label changes but no third tab is
        // added.
        assertEquals(2, tabs.getTabCount());
    }

    /**
     * Walks the view tree depth-first in child order and collects every NumberPicker.
     * wheels.get(0) is therefore the first picker met in that order.
     */
    static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void bannerOpensItsLink() throws Exception {
        MainActivity home = home(user("我"));
        ViewGroup banner = home1(home).getView().findViewById(R.id.banner);
        ViewPager vp = (ViewPager) banner.getChildAt(0);
        // The banner's first child is taken to be its ViewPager. The test waits for an adapter
        // with two pages before laying the pager out.
        TestSupport.waitUntil(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 2);
        vp.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        vp.layout(0, 0, 1000, 400);
        View first = null;
        // After layout, the page whose left edge is 0 is the one currently shown. If no child
        // starts at 0, first stays null and the click fails.
        for (int i = 0; i < vp.getChildCount(); i++) if (vp.getChildAt(i).getLeft() == 0) first = vp.getChildAt(i);
        // Clears earlier starts so that the intent read after the click is the one the banner
        // fired: a VIEW intent for the server's agreement page with id 3.
        started();
        click(first);
        Intent i = started();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(server.getBase() + "display/agreement?id=3", i.getDataString());
    }

    @Test
    public void cityLabelOpensThatCitysPosts() throws Exception {
        State.User a = user("甲"), me = user("我");
        // The city name embeds the key, so only the two posts seeded here match it.
        String k = key(), city = "城" + k;
        post(a, "北京市", k + "other");
        post(a, city, k + "c1");
        post(a, city, k + "c2");
        RecyclerView rv = feed(home(me), "推荐");
        started();
        // line2 in a feed row is the city label. The intent it starts must open
        // dongtai_city_Activity, whose title bar shows that city.
        click(row(rv, k + "c2").findViewById(R.id.line2));
        dongtai_city_Activity c = follow(dongtai_city_Activity.class);
        assertEquals(city, ((TitleBar) c.findViewById(R.id.titlebar)).getTitleView().getText().toString());
        View list = c.getSupportFragmentManager().findFragmentById(R.id.myfragment).getView().findViewById(R.id.myrecycle);
        TestSupport.waitUntil(() -> contents(list).size() == 2);
        // c2 was seeded after c1, and the city list is expected to show it first.
        assertEquals(Arrays.asList(k + "c2", k + "c1"), contents(list));
    }

    // ---- user home page ----

    @Test
    public void userHomePageShowsProfilePostsAndIntro() throws Exception {
        State.User a = user("张三"), me = user("我");
        a.companyname = "某公司";
        a.descs = "简介" + key();
        // Along with the company name and intro, the author gets "1" in rid1. The profile is then
        // expected to show but2.
        a.rid1.add("1");
        State.Post d = post(a, "北京市", key());
        dongtaixiangqingActivity det = detail(me, d);
        started();
        // Tapping the author's avatar on the detail screen must start yonghuzhuyeActivity. The
        // controller is kept so the screen can be recreated later.
        click(det.findViewById(R.id.touxing_img));
        Intent i = started();
        assertEquals(yonghuzhuyeActivity.class.getName(), i.getComponent().getClassName());
        ActivityController<yonghuzhuyeActivity> screen = Robolectric.buildActivity(yonghuzhuyeActivity.class, i).setup();
        yonghuzhuyeActivity y = screen.get();
        TestSupport.waitUntil(() -> text(y, R.id.text1).equals("张三"));
        assertEquals("某公司", text(y, R.id.text2));
        assertEquals(View.VISIBLE, y.findViewById(R.id.but2).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        View list = null;
        for (Fragment f : y.getSupportFragmentManager().getFragments())
            if (f instanceof fragment1_1) list = f.getView().findViewById(R.id.myrecycle);
        View l = list;
        TestSupport.waitUntil(() -> contents(l).equals(Collections.singletonList(d.content)));
        assertEquals(a.descs, intro(y));
        // rebuilt by the system, e.g. on rotation, the page keeps its intro
        yonghuzhuyeActivity again = screen.recreate().get();
        TestSupport.waitUntil(() -> text(again, R.id.text1).equals("张三"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.descs, intro(again));
    }

    /**
     * Reads text1 of the first fragment_dongtaijianjie attached to the page. It returns null when
     * none is attached, so the equality assertions fail.
     */
    static String intro(yonghuzhuyeActivity y) {
        for (Fragment f : y.getSupportFragmentManager().getFragments())
            if (f instanceof fragment_dongtaijianjie) return ((TextView) f.getView().findViewById(R.id.text1)).getText().toString();
        return null;
    }

    // ---- publish ----

    @Test
    public void publishPostWithImage() throws Exception {
        State.User me = user("我");
        MainActivity home = home(me);
        started();
        click(home1(home).getView().findViewById(R.id.fabu));
        hezuoleixingActivity h = follow(hezuoleixingActivity.class);
        RecyclerView cats = h.findViewById(R.id.myrecycle);
        // Six cooperation types are expected. Confirming with none selected must show a toast and
        // start nothing.
        TestSupport.waitUntil(() -> data(cats).size() == 6);
        click(h.findViewById(R.id.but1));
        assertEquals("请选择合作类型", toast());
        assertTrue(started() == null);
        // Selecting row index 1 is what makes the published post carry category id "2", which is
        // asserted further down.
        click(row(cats, 1));
        click(h.findViewById(R.id.but1));
        Intent toFabu = started();
        fabuxinxiActivity f = Robolectric.buildActivity(fabuxinxiActivity.class, toFabu).setup().get();
        String k = key();
        ((EditText) f.findViewById(R.id.ed1)).setText(k);
        ((EditText) f.findViewById(R.id.ed2)).setText("杭州市");
        RecyclerView grid = f.findViewById(R.id.myrecycle);
        click(row(grid, 0).findViewById(R.id.fiv));
        Intent pick = started();
        File img = File.createTempFile("pic", ".png");
        try (FileOutputStream o = new FileOutputStream(img)) {
            // A few bytes are enough to give the selector result a real file path to upload.
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia m = new LocalMedia();
        m.setPath(img.getPath());
        m.setRealPath(img.getPath());
        // Delivers the selector's result to the form as if the picker had returned, with the one
        // LocalMedia packed by PictureSelector.putIntentResult.
        shadowOf(f).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        click(f.findViewById(R.id.but1));
        TestSupport.waitUntil(f::isFinishing);
        assertEquals("发布成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
        // The form's OK result is handed back to the category screen by hand, and that screen must
        // finish in turn.
        shadowOf(h).receiveResult(toFabu, Activity.RESULT_OK, null);
        assertTrue(h.isFinishing());
        State.Post d;
        synchronized (st) {
            // The new post is read as the last element of st.posts, since appended posts sit at
            // the end.
            d = st.posts.get(st.posts.size() - 1);
        }
        assertEquals(k, d.content);
        assertEquals(me.uid, d.userid);
        assertEquals("2", d.cid);
        assertEquals("杭州市", d.city);
        assertEquals(1, d.images.size());
        // The image must have been uploaded, so the stored URL points into the server's uploads
        // path and not at the local temp file.
        assertTrue(d.images.get(0).startsWith(server.getBase() + "uploads/"));
        RecyclerView rv = feed(home, "推荐");
        ((SmartRefreshLayout) ((View) rv.getParent()).findViewById(R.id.refresh_lay)).autoRefresh();
        TestSupport.waitUntil(() -> contents(rv).contains(k));
    }

    // ---- post detail ----

    @Test
    public void feedRowOpensDetailWithLikersAndComments() throws Exception {
        State.User a = user("甲"), fan = user("粉丝"), me = user("我");
        State.Post d = post(a, "北京市", key());
        // One like from fan and one comment by fan are seeded. The detail screen must show a like
        // count of "1", one avatar in tou_line, and the comment in its list.
        d.zan.add(fan.uid);
        State.Comment c = new State.Comment();
        c.dcid = key();
        c.did = d.did;
        c.userid = fan.uid;
        c.content = "好文" + key();
        c.adtime = "2024-05-01 11:00:00";
        synchronized (st) {
            st.comments.add(c);
        }
        RecyclerView rv = feed(home(me), "推荐");
        started();
        // top_line in a feed row opens the detail screen. Clearing started intents first means
        // follow sees that open.
        click(row(rv, d.content).findViewById(R.id.top_line));
        dongtaixiangqingActivity det = follow(dongtaixiangqingActivity.class);
        TestSupport.waitUntil(() -> text(det, R.id.text5).equals(d.content));
        assertEquals("甲", text(det, R.id.text1));
        // For category id "1", which post() always uses, the detail screen is expected to show
        // 项目合作 in text4.
        assertEquals("项目合作", text(det, R.id.text4));
        assertEquals("1", text(det, R.id.text8));
        assertEquals(1, ((LinearLayout) det.findViewById(R.id.tou_line)).getChildCount());
        TestSupport.waitUntil(() -> contents(det.findViewById(R.id.myrecycle)).equals(Collections.singletonList(c.content)));
    }

    @Test
    public void likeAndUnlike() throws Exception {
        State.User a = user("甲"), me = user("我");
        State.Post d = post(a, "北京市", key());
        dongtaixiangqingActivity det = detail(me, d);
        // Both img3 and the count text8 toggle the like. The first tap likes and the second
        // unlikes, each checked on screen, in the avatar row and in the post's zan set.
        click(det.findViewById(R.id.img3));
        TestSupport.waitUntil(() -> "已点赞".equals(toast()));
        assertEquals("1", text(det, R.id.text8));
        assertTrue(d.zan.contains(me.uid));
        TestSupport.waitUntil(() -> ((LinearLayout) det.findViewById(R.id.tou_line)).getChildCount() == 1);
        click(det.findViewById(R.id.text8));
        TestSupport.waitUntil(() -> "已取消点赞".equals(toast()));
        assertEquals("0", text(det, R.id.text8));
        assertFalse(d.zan.contains(me.uid));
        TestSupport.waitUntil(() -> ((LinearLayout) det.findViewById(R.id.tou_line)).getChildCount() == 0);
    }

    @Test
    public void dislikeOnlyOnce() throws Exception {
        State.User a = user("甲"), me = user("我");
        State.Post d = post(a, "北京市", key());
        dongtaixiangqingActivity det = detail(me, d);
        // img4 and its count text9 both record a dislike. A second tap must be refused with a
        // toast straight after the click, with no wait for the server, and the count stays at 1.
        click(det.findViewById(R.id.img4));
        TestSupport.waitUntil(() -> "已踩".equals(toast()));
        assertEquals("1", text(det, R.id.text9));
        assertTrue(d.cai.contains(me.uid));
        click(det.findViewById(R.id.text9));
        assertEquals("您已踩过啦！", toast());
        assertEquals("1", text(det, R.id.text9));
    }

    @Test
    public void sharePost() throws Exception {
        State.User a = user("甲"), me = user("我");
        State.Post d = post(a, "北京市", key());
        dongtaixiangqingActivity det = detail(me, d);
        started();
        // Sharing fires a chooser wrapping a send intent. Its text must carry the post id as
        // dynamicId. The share count then rises to 1 both on screen and on the server.
        click(det.findViewById(R.id.img5));
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("dynamicId=" + d.did));
        TestSupport.waitUntil(() -> "分享成功".equals(toast()));
        assertEquals("1", text(det, R.id.text10));
        assertEquals(1, d.sharenum);
    }

    @Test
    public void commentOnPost() throws Exception {
        State.User a = user("甲"), me = user("我");
        State.Post d = post(a, "北京市", key());
        synchronized (st) {
            // A contact is stored as "user>contact". Here it lets me comment on a's post.
            st.contacts.add(me.uid + ">" + a.uid);
        }
        dongtaixiangqingActivity det = detail(me, d);
        // Sending an empty box shows a toast. After a successful send the box is expected to be
        // cleared.
        click(det.findViewById(R.id.but));
        assertEquals("请输入评论内容", toast());
        String k = key();
        input(det).setText(k);
        click(det.findViewById(R.id.but));
        TestSupport.waitUntil(() -> contents(det.findViewById(R.id.myrecycle)).contains(k));
        assertEquals("评论成功！", toast());
        assertEquals("", input(det).getText().toString());
    }

    @Test
    public void commentNeedsContact() throws Exception {
        State.User a = user("甲"), me = user("我");
        State.Post d = post(a, "北京市", key());
        dongtaixiangqingActivity det = detail(me, d);
        input(det).setText("你好");
        click(det.findViewById(R.id.but));
        // Without a contact entry the app shows this dialog. The loop then checks that no comment
        // was stored for the post.
        assertEquals("联系过的好友才可发表评论哦~", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        synchronized (st) {
            for (State.Comment c : st.comments) assertFalse(c.did.equals(d.did));
        }
    }

    @Test
    public void replyToComment() throws Exception {
        State.User a = user("甲"), b = user("乙"), me = user("我");
        State.Post d = post(a, "北京市", key());
        State.Comment c = new State.Comment();
        c.dcid = key();
        c.did = d.did;
        c.userid = b.uid;
        c.content = "首评";
        c.adtime = "2024-05-01 11:00:00";
        synchronized (st) {
            st.comments.add(c);
            st.contacts.add(me.uid + ">" + a.uid);
        }
        dongtaixiangqingActivity det = detail(me, d);
        View list = det.findViewById(R.id.myrecycle);
        // Tapping topline in an existing comment row makes that comment the reply target for the
        // next send.
        click(row(list, "首评").findViewById(R.id.topline));
        String k = key();
        input(det).setText(k);
        click(det.findViewById(R.id.but));
        TestSupport.waitUntil(() -> "评论成功！".equals(toast()));
        State.Comment r;
        synchronized (st) {
            r = st.comments.get(st.comments.size() - 1);
        }
        assertEquals(k, r.content);
        // The reply is stored with the first comment's id as parent and that comment's author as
        // taid.
        assertEquals(c.dcid, r.parent);
        assertEquals(b.uid, r.taid);
        // The list must still hold one top-level comment, with the reply nested in its
        // second-level list.
        TestSupport.waitUntil(() -> contents(list).equals(Collections.singletonList("首评"))
                && ((pinglun_bean) data(list).get(0)).getSecondList().size() == 1);
        assertEquals(k, ((pinglun_bean) data(list).get(0)).getSecondList().get(0).getContent());
    }

    @Test
    public void followAndUnfollowAuthor() throws Exception {
        State.User a = user("甲"), me = user("我");
        dongtaixiangqingActivity det = detail(me, post(a, "北京市", key()));
        // The follow button's text toggles between 关注 and 取消关注. Each tap adds or removes the
        // "me>author" entry in st.follows.
        assertEquals("关注", text(det, R.id.guanzhubut));
        click(det.findViewById(R.id.guanzhubut));
        TestSupport.waitUntil(() -> "已关注".equals(toast()));
        assertEquals("取消关注", text(det, R.id.guanzhubut));
        assertTrue(st.follows.contains(me.uid + ">" + a.uid));
        click(det.findViewById(R.id.guanzhubut));
        TestSupport.waitUntil(() -> "已取消关注".equals(toast()));
        assertEquals("关注", text(det, R.id.guanzhubut));
        assertFalse(st.follows.contains(me.uid + ">" + a.uid));
    }

    @Test
    public void deleteMyOwnPost() throws Exception {
        State.User a = user("甲"), me = user("我");
        State.Post other = post(a, "北京市", key()), mine = post(me, "北京市", key());
        RecyclerView rv = feed(home(me), "推荐");
        click(row(rv, other.content).findViewById(R.id.img6));
        // img6 opens a menu dialog. Its delete entry, line1, is hidden for someone else's post,
        // and the dialog is dismissed before the next one opens.
        assertEquals(View.GONE, dialogView(R.id.line1).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();
        click(row(rv, mine.content).findViewById(R.id.img6));
        click(dialogView(R.id.line1));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要删除吗？", shadowOf(confirm).getMessage().toString());
        // Confirming the deletion must drop the post from the feed and from the server's post
        // list.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> !contents(rv).contains(mine.content));
        assertEquals("已删除", toast());
        synchronized (st) {
            assertFalse(st.posts.contains(mine));
        }
    }

    @Test
    public void reportPost() throws Exception {
        State.User a = user("甲"), me = user("我");
        State.Post d = post(a, "北京市", key());
        dongtaixiangqingActivity det = detail(me, d);
        // The third child of the title bar opens a menu. Its line2 entry leads to a list of
        // reasons in line1.
        click(((ViewGroup) det.findViewById(R.id.titlebar)).getChildAt(2));
        click(dialogView(R.id.line2));
        LinearLayout reasons = (LinearLayout) dialogView(R.id.line1);
        // The third reason is chosen. It must be recorded with the post id, the reporter's uid and
        // the text 违法违规.
        click(reasons.getChildAt(2));
        TestSupport.waitUntil(() -> "已举报".equals(toast()));
        synchronized (st) {
            java.util.Map<String, String> r = st.reports.get(st.reports.size() - 1);
            assertEquals(d.did, r.get("did"));
            assertEquals(me.uid, r.get("uid"));
            assertEquals("违法违规", r.get("content"));
        }
    }

    @Test
    public void imagesOpenFullScreen() throws Exception {
        State.User a = user("甲"), me = user("我");
        String u1 = server.getBase() + "uploads/a.png", u2 = server.getBase() + "uploads/b.png";
        // Two image URLs on the server are seeded. Tapping the second grid cell must open the
        // full-screen preview at position 1 with both images in order.
        dongtaixiangqingActivity det = detail(me, post(a, "北京市", key(), u1, u2));
        View grid = det.findViewById(R.id.recycle);
        started();
        click(row(grid, 1));
        Intent i = started();
        assertTrue(i.getComponent().getClassName().endsWith("PictureExternalPreviewActivity"));
        assertEquals(1, i.getIntExtra("position", -1));
        List<LocalMedia> l = i.getParcelableArrayListExtra("previewSelectList");
        assertEquals(u2, l.get(1).getPath());
    }

    // ---- my posts ----

    @Test
    public void myPostsListsOnlyMine() throws Exception {
        State.User a = user("甲"), me = user("我");
        String k = key();
        post(a, "北京市", k + "a");
        post(me, "北京市", k + "me");
        MainActivity home = home(me);
        // tab5 switches the bottom bar to the fragment tagged "tab4". Its line6 row opens the
        // my-posts screen.
        click(home.findViewById(R.id.tab5));
        started();
        click(home.getSupportFragmentManager().findFragmentByTag("tab4").getView().findViewById(R.id.line6));
        wodefabuActivity w = follow(wodefabuActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        View list = null;
        for (Fragment f : w.getSupportFragmentManager().getFragments())
            if (f instanceof fragment1_1) list = f.getView().findViewById(R.id.myrecycle);
        View l = list;
        // Only me's post is expected, although a's post is in the same city and was seeded first.
        TestSupport.waitUntil(() -> contents(l).equals(Collections.singletonList(k + "me")));
    }
}
