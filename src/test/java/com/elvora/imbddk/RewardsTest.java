/*
 * Robolectric tests of the reward features: listing, searching and filtering rewards, creating and
 * paying for one, bidding, collecting, choosing a winner, and the publisher's and bidder's order
 * screens. Server set-up goes through post(), which fails the test unless the reply's code is 0.
 * user(), publish(), bid() and chosen() build on it to make users with a set balance, paid rewards
 * of 50, paid bids with a fee of 1 and bids already chosen. App steps log a user in through
 * cacheUtils, open MainActivity or a screen directly, click, and follow the next started activity.
 * Checks are made on screen and in the server's State under its lock.
 */
package com.elvora.imbddk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvora.imbddk.myActivity.MainActivity;
import com.elvora.imbddk.myActivity.chongzhiActivity;
import com.elvora.imbddk.myActivity.hezuoleixingActivity;
import com.elvora.imbddk.myActivity.wodefabuActivity;
import com.elvora.imbddk.myActivity.wodefabuActivity2;
import com.elvora.imbddk.myActivity.xuanshangdingdanActivity;
import com.elvora.imbddk.myActivity.xuanshangdingdanxiangxiActivity;
import com.elvora.imbddk.myActivity.xuanshangxiangxi;
import com.elvora.imbddk.myActivity.yonghuzhuyeActivity;
import com.elvora.imbddk.myActivity.xuanshang_Add_Activity;
import com.elvora.imbddk.myActivity.xuanshang_neirong;
import com.elvora.imbddk.myActivity.zhifu_chenggong_activity;
import com.elvora.imbddk.myBean.login_user_bean;
import com.elvora.imbddk.myBean.toubiaoBean;
import com.elvora.imbddk.myBean.wodedingdanBean;
import com.elvora.imbddk.myBean.xuanshangBean;
import com.elvora.imbddk.myView.BadgeView;
import com.elvora.imbddk.utils.cacheUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.ReplacementServer;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    /**
     * One client shared by every set-up request.
     */
    static final OkHttpClient http = new OkHttpClient();
    /**
     * Unseeded, so phone numbers and the random title suffixes differ from run to run; the
     * suffixes let a search find just one test's rewards.
     */
    static final Random rnd = new Random();
    ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    // ---- the server, as other users and the test's own set-up ----

    JsonObject post(String action, String... kv) throws IOException {
        // Sends kv as alternating name/value form fields to the server base plus action and parses
        // the reply as JSON, e.g. post("wancheng", "uid", u, "ordernum", o).
        FormBody.Builder f = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) f.add(kv[i], kv[i + 1]);
        try (Response r = http.newCall(new Request.Builder().url(server.getBase() + action).post(f.build()).build()).execute()) {
            JsonObject o = new Gson().fromJson(r.body().string(), JsonObject.class);
            // A reply whose code is not 0 fails the test here, with the whole reply as the
            // message, so later steps never run on a refused set-up.
            assertEquals(o.toString(), 0, o.get("code").getAsInt());
            return o;
        }
    }

    /** A new user with the given balance. */
    login_user_bean user(double balance) throws IOException {
        // A random eight-digit tail after 135, e.g. 42 gives 13500000042; no invitation code field
        // is sent.
        String phone = "135" + String.format("%08d", rnd.nextInt(100000000));
        post("hqyzm", "phone", phone);
        login_user_bean u = new Gson().fromJson(post("zhuce", "phone", phone, "code", server.lastCode(phone), "password", "x1"), login_user_bean.class);
        synchronized (server.state) {
            // The balance is written straight into the server record, so e.g. user(10) starts able
            // to pay ten bid fees of 1.
            server.state.users.get(u.getUid()).balance = balance;
        }
        return u;
    }

    /** u's paid reward of 50 (bid fee 1); its rid. */
    String publish(login_user_bean u, String title, String cid, int type, int numbers) throws IOException {
        // Creates the reward with money 50, one image URL under the server's uploads/ path and the
        // description prefix plus title. The reply's ordernum names the payment order.
        String on = post("xuanshangadd", "uid", u.getUid(), "cid", cid, "title", title, "images", "[\"" + server.getBase() + "uploads/none.png\"]",
                "numbers", "" + numbers, "money", "50", "type", "" + type, "descs", "说明" + title).get("ordernum").getAsString();
        // Pays the full 50 from balance, so a publisher needs 50 per reward: 600 covers the eleven
        // rewards of the browsing test (550).
        post("zhifu_ye", "uid", u.getUid(), "ordernum", on, "money", "50");
        synchronized (server.state) {
            // The paid order's ref is the new reward's rid.
            return server.state.orders.get(on).ref;
        }
    }

    /** u's paid bid on rid; its ordernum. */
    String bid(login_user_bean u, String rid) throws IOException {
        // The bid order's fee of 1 is paid from balance, so user(10) ends at 9 after one bid.
        String on = post("toubiao", "uid", u.getUid(), "rid", rid).get("ordernum").getAsString();
        post("zhifu_ye", "uid", u.getUid(), "ordernum", on, "money", "1");
        return on;
    }

    State.Reward reward(String rid) {
        synchronized (server.state) {
            // Linear search by rid under the lock; null if no reward has it.
            for (State.Reward r : server.state.rewards) if (r.rid.equals(rid)) return r;
        }
        return null;
    }

    // ---- the app ----

    /** Logs u in as the app saves it and opens the home screen, whose profile tab caches the user info. */
    MainActivity home(login_user_bean u) throws Exception {
        // Saving uid and bean is how the app itself stores a login. MainActivity then loads the
        // profile, and the wait ends once cacheUtils holds it.
        cacheUtils.saveUid(u);
        cacheUtils.savelogin_user(u);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitUntil(() -> cacheUtils.getUserInfoBean() != null);
        return a;
    }

    Fragment tab(MainActivity a, int i) {
        // Index i picks R.id.tab1..tab5 and tag "tab"+i, so tab(a, 1) clicks tab2 and returns
        // fragment "tab1"; i outside 0..4 throws.
        click(a.findViewById(new int[]{R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5}[i]));
        return a.getSupportFragmentManager().findFragmentByTag("tab" + i);
    }

    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Asserting performClick's result makes a view with no click listener fail here instead of
        // silently doing nothing.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> data(View rv) {
        // The cast is unchecked; callers cast the items themselves. Before the screen sets an
        // adapter the empty list makes size conditions simply false.
        BaseQuickAdapter<T, ?> a = (BaseQuickAdapter<T, ?>) ((RecyclerView) rv).getAdapter();
        return a == null ? Collections.emptyList() : a.getData();
    }

    static View row(View v, int i) {
        RecyclerView rv = (RecyclerView) v;
        // Measure and layout at 1000 by 5000 so holders exist for the rows that fit; without this,
        // findViewHolderForAdapterPosition gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static List<String> titles(View rv) {
        List<String> l = new ArrayList<>();
        // Every item is cast to xuanshangBean, so this only suits lists of rewards.
        for (Object b : data(rv)) l.add(((xuanshangBean) b).getTitle());
        return l;
    }

    /** Waits for from to start an activity of class c (skipping others) and opens it. */
    static <T extends Activity> T follow(Activity from, Class<T> c) throws InterruptedException {
        Intent[] i = {null};
        // Each pass drains from's started intents, dropping any without a component or of another
        // class, and stores the first match in the array, since a lambda cannot assign a local.
        // The assignment is non-null when reached, so it ends the wait. Dropped intents are
        // consumed and cannot be followed later.
        TestSupport.waitUntil(() -> {
            for (Intent n; (n = shadowOf(from).getNextStartedActivity()) != null; )
                if (n.getComponent() != null && c.getName().equals(n.getComponent().getClassName())) return (i[0] = n) != null;
            return false;
        });
        // Built from the app's own intent so its extras arrive.
        return Robolectric.buildActivity(c, i[0]).setup().get();
    }

    static String toast() {
        // null when no toast has been shown, so equality checks against it just fail.
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- jobs ----

    @Test
    public void browseAndSearchRewards() throws Exception {
        // a's 600 covers eleven rewards at 50 each. The pear reward, published last with category
        // 2 and type 1, is the one opened at the end.
        login_user_bean a = user(600), me = user(0);
        String k = "k" + rnd.nextInt(100000);
        for (int i = 0; i < 9; i++) publish(a, "杂" + i + k, "1", 0, 2);
        publish(a, "苹果" + k, "1", 0, 2);
        String rid = publish(a, "梨" + k, "2", 1, 2);
        View f = tab(home(me), 1).getView();
        View rv = f.findViewById(R.id.myrecycle);
        // Once the last-published reward appears, the first load has landed.
        TestSupport.waitUntil(() -> titles(rv).contains("梨" + k));
        SearchView s = f.findViewById(R.id.searchinput);
        s.setQuery("苹果" + k, true);
        // Searching the apple title exactly leaves one row; an empty query, not submitted, brings
        // the fuller list back.
        TestSupport.waitUntil(() -> titles(rv).equals(Collections.singletonList("苹果" + k)));
        s.setQuery("", false);
        TestSupport.waitUntil(() -> titles(rv).contains("梨" + k) && titles(rv).contains("苹果" + k));
        s.setQuery(k, true);
        // Searching k matches all eleven rewards, but the first page shows ten, newest first, so
        // the pear reward leads; loading more adds the eleventh.
        TestSupport.waitUntil(() -> titles(rv).size() == 10 && titles(rv).get(0).equals("梨" + k));
        ((SmartRefreshLayout) f.findViewById(R.id.refresh_lay)).autoLoadMore();
        TestSupport.waitUntil(() -> titles(rv).size() == 11);
        // The pear row's index after paging is looked up rather than assumed.
        int i = titles(rv).indexOf("梨" + k);
        assertEquals("梨" + k, ((TextView) row(rv, i).findViewById(R.id.text3)).getText().toString());
        click(row(rv, i));
        // The detail screen is started from the activity hosting the tab fragment.
        xuanshang_neirong n = follow((Activity) f.getContext(), xuanshang_neirong.class);
        assertEquals("梨" + k, ((TextView) n.findViewById(R.id.text1)).getText().toString());
        // Type 1 shows as the offline label in text4.
        assertEquals("线下", ((TextView) n.findViewById(R.id.text4)).getText().toString());
    }

    @Test
    public void filterRewardsByCategoryAndType() throws Exception {
        login_user_bean a = user(500);
        String k = "f" + rnd.nextInt(100000);
        // Category and type per reward: 甲 1/0, 乙 1/1, 丙 2/1, so only 乙 has both category 1 and
        // type 1.
        publish(a, "甲" + k, "1", 0, 2);
        publish(a, "乙" + k, "1", 1, 2);
        publish(a, "丙" + k, "2", 1, 2);
        View f = tab(home(user(0)), 1).getView();
        View rv = f.findViewById(R.id.myrecycle);
        TestSupport.waitUntil(() -> !titles(rv).isEmpty());
        ((SearchView) f.findViewById(R.id.searchinput)).setQuery(k, true);
        // The search narrows the list to these three before the filter is applied.
        TestSupport.waitUntil(() -> titles(rv).size() == 3);
        click(f.findViewById(R.id.line2));
        // The filter popup is kept as lineview's tag once line2 opens it.
        TestSupport.waitUntil(() -> f.findViewById(R.id.lineview).getTag() != null);
        PopupWindow p = (PopupWindow) f.findViewById(R.id.lineview).getTag();
        View pv = p.getContentView();
        // Row 0 of the category list, then text2 for the type and but2 to apply. The result is
        // only 乙, which fits row 0 being category 1 and text2 being type 1.
        click(row(pv.findViewById(R.id.recycle), 0));
        click(pv.findViewById(R.id.text2));
        click(pv.findViewById(R.id.but2));
        assertFalse(p.isShowing());
        TestSupport.waitUntil(() -> titles(rv).equals(Collections.singletonList("乙" + k)));
    }

    @Test
    public void chooseCategoryOfNewReward() throws Exception {
        View f = tab(home(user(0)), 1).getView();
        click(f.findViewById(R.id.add_xuanshang));
        hezuoleixingActivity h = follow((Activity) f.getContext(), hezuoleixingActivity.class);
        assertEquals("请选择悬赏类型", ((TitleBar) h.findViewById(R.id.titlebar)).getTitleView().getText().toString());
        click(h.findViewById(R.id.but1));
        // Confirming before any category is picked gives a toast and opens nothing.
        assertEquals("请选择合作类型", toast());
        View rv = h.findViewById(R.id.myrecycle);
        TestSupport.waitUntil(() -> data(rv).size() > 2);
        // Picking position 2 and confirming starts the add screen with cid "3".
        click(row(rv, 2));
        click(h.findViewById(R.id.but1));
        assertEquals("3", follow(h, xuanshang_Add_Activity.class).getIntent().getStringExtra("cid"));
    }

    xuanshang_Add_Activity addScreen(login_user_bean me) throws Exception {
        home(me);
        // Built directly with cid 3 after logging in. The screen is ready once the five amount
        // options in myrecycle2 have loaded.
        xuanshang_Add_Activity a = Robolectric.buildActivity(xuanshang_Add_Activity.class,
                new Intent().putExtra("cid", "3")).setup().get();
        TestSupport.waitUntil(() -> data(a.findViewById(R.id.myrecycle2)).size() == 5);
        return a;
    }

    /** Picks one image in the gallery and waits for its upload. */
    void addImage(xuanshang_Add_Activity a) throws Exception {
        // The fiv view of the first gallery cell opens the picker for a result.
        click(row(a.findViewById(R.id.myrecycle), 0).findViewById(R.id.fiv));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // Taking the picker intent from both the for-result queue and the plain started queue, and
        // checking it is the same request, keeps later follow() calls on this screen from meeting
        // it.
        assertEquals(pick, shadowOf(a).getNextStartedActivity());
        File png = File.createTempFile("img", ".png");
        try (FileOutputStream o = new FileOutputStream(png)) {
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia m = new LocalMedia();
        m.setPath(png.getPath());
        m.setCompressPath(png.getPath());
        // The temp PNG comes back as both the picked and the compressed path. The dialog shown
        // after the result is captured and awaited until it closes.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        Dialog d = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(() -> !d.isShowing());
    }

    @Test
    public void publishRewardAndPayFromBalance() throws Exception {
        // A balance of 120; the amount picked below costs 100, leaving 20.
        login_user_bean me = user(120);
        xuanshang_Add_Activity a = addScreen(me);
        ((EditText) a.findViewById(R.id.ed1)).setText("找设计师");
        ((EditText) a.findViewById(R.id.ed4)).setText("做一个标志");
        click(a.findViewById(R.id.text2));
        // Clicking text2 fills ed2 with 2, which the server stores as numbers 2.
        assertEquals("2", ((EditText) a.findViewById(R.id.ed2)).getText().toString());
        click(a.findViewById(R.id.line2));
        addImage(a);
        // Amount row 1 is the option stored as money "100".
        click(row(a.findViewById(R.id.myrecycle2), 1));
        click(a.findViewById(R.id.but1));
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.but2) != null);
        // The payment dialog's but2 pays from balance. The server then shows balance 20, a paid
        // reward and a last ledger entry of -100.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.but2));
        zhifu_chenggong_activity z = follow(a, zhifu_chenggong_activity.class);
        synchronized (server.state) {
            State.User u = server.state.users.get(me.getUid());
            assertEquals(20, u.balance, 0.001);
            State.Reward r = server.state.rewards.get(server.state.rewards.size() - 1);
            assertEquals("找设计师", r.title);
            assertTrue(r.paid);
            assertEquals(2, r.numbers);
            assertEquals(1, r.type);
            assertEquals("100", r.money);
            assertEquals(1, r.images.size());
            assertEquals(-100, server.state.ledger.get(server.state.ledger.size() - 1).money, 0.001);
        }
        click(z.findViewById(R.id.but1));
        assertTrue(z.isFinishing());
        // Handing the success screen's result back to the add screen finishes that screen too.
        shadowOf(a).receiveResult(z.getIntent(), Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void publishChecksAndTooLittleBalance() throws Exception {
        // With balance 10, the checks come in order: title, description, image, amount. Each gives
        // a toast before the next field is filled.
        xuanshang_Add_Activity a = addScreen(user(10));
        View but = a.findViewById(R.id.but1);
        click(but);
        assertEquals("请输入标题", toast());
        ((EditText) a.findViewById(R.id.ed1)).setText("标题");
        click(but);
        assertEquals("请输入需求描述", toast());
        ((EditText) a.findViewById(R.id.ed4)).setText("描述");
        click(but);
        assertEquals("请上传图片", toast());
        addImage(a);
        click(but);
        assertEquals("请选择悬赏金额", toast());
        click(row(a.findViewById(R.id.myrecycle2), 0));
        click(but);
        // Paying from a balance of 10 leads to the top-up screen instead of the success screen.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.but2) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.but2));
        follow(a, chongzhiActivity.class);
    }

    /** me finds the reward titled t on the rewards tab and opens it. */
    xuanshang_neirong openReward(login_user_bean me, String t) throws Exception {
        View f = tab(home(me), 1).getView();
        View rv = f.findViewById(R.id.myrecycle);
        // the tab's own first load lands first, so it can't follow the search's answer
        TestSupport.waitUntil(() -> !titles(rv).isEmpty());
        ((SearchView) f.findViewById(R.id.searchinput)).setQuery(t, true);
        TestSupport.waitUntil(() -> titles(rv).equals(Collections.singletonList(t)));
        click(row(rv, 0));
        return follow((Activity) f.getContext(), xuanshang_neirong.class);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * An id of 0 reads v itself as the TextView, as for a BadgeView found by find().
     */
    static String text(View v, int id) {
        return ((TextView) (id == 0 ? v : v.findViewById(id))).getText().toString();
    }

    @Test
    public void viewRewardAndItsBidders() throws Exception {
        login_user_bean a = user(500), b = user(10);
        String t = "看" + rnd.nextInt(100000);
        // a publishes with three places and b takes one with a paid bid; the reward is viewed by a
        // third, new user.
        bid(b, publish(a, t, "1", 0, 3));
        xuanshang_neirong n = openReward(user(0), t);
        // text3 shows the money 50 with the points unit.
        assertEquals("50 积分", text(n, R.id.text3));
        TestSupport.waitUntil(() -> text(n, R.id.text10).equals("目前有1人参与投标"));
        View rv = n.findViewById(R.id.myrecycle);
        synchronized (server.state) {
            assertEquals(server.state.users.get(b.getUid()).nickname, text(row(rv, 0), R.id.text1));
        }
        // Three places minus one bid leaves two.
        assertTrue(text(n, R.id.text7).toString().contains("目前还剩2个投标名额"));
        // line1 is the bid bar, visible here while places remain.
        assertEquals(View.VISIBLE, n.findViewById(R.id.line1).getVisibility());
        // text8 is filled later with a remaining-time text starting 还有.
        TestSupport.waitUntil(() -> text(n, R.id.text8).startsWith("还有"));
    }

    @Test
    public void bidOnRewardPayingTheFee() throws Exception {
        login_user_bean a = user(500), me = user(10);
        String t = "投" + rnd.nextInt(100000), rid = publish(a, t, "1", 0, 1);
        xuanshang_neirong n = openReward(me, t);
        click(n.findViewById(R.id.but1));
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.but2) != null);
        // The dialog's but2 pays the fee of 1, so me goes from 10 to 9 and the server holds
        // exactly one paid bid on rid.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.but2));
        // After bidding, but2 shows and the bid bar line1 is hidden.
        TestSupport.waitUntil(() -> n.findViewById(R.id.but2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, n.findViewById(R.id.line1).getVisibility());
        synchronized (server.state) {
            assertEquals(9, server.state.users.get(me.getUid()).balance, 0.001);
            assertEquals(1, server.state.bids.stream().filter(x -> x.rid.equals(rid) && x.paid).count());
        }
        // the only place is taken: the next user sees no bid bar
        assertEquals(View.GONE, openReward(user(10), t).findViewById(R.id.line1).getVisibility());
    }

    @Test
    public void collectAndUncollectReward() throws Exception {
        login_user_bean me = user(0);
        String t = "藏" + rnd.nextInt(100000), rid = publish(user(500), t, "1", 0, 1);
        xuanshang_neirong n = openReward(me, t);
        // Each click on line2 flips text9 and adds or removes me's uid in the reward's coll on the
        // server.
        assertEquals("收藏", text(n, R.id.text9));
        click(n.findViewById(R.id.line2));
        TestSupport.waitUntil(() -> text(n, R.id.text9).equals("已收藏"));
        assertTrue(reward(rid).coll.contains(me.getUid()));
        click(n.findViewById(R.id.line2));
        TestSupport.waitUntil(() -> text(n, R.id.text9).equals("收藏"));
        assertFalse(reward(rid).coll.contains(me.getUid()));
    }

    static Fragment page(AppCompatActivity a, int pos) {
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position; the
        // lookup is null until that page has been created.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.frag_page + ":" + pos);
    }

    @Test
    public void seeMyCollectedRewards() throws Exception {
        login_user_bean me = user(0);
        String t = "集" + rnd.nextInt(100000);
        // The collection is made on the server directly, so only the list screen is under test.
        post("xuanshang_shoucang", "uid", me.getUid(), "rid", publish(user(500), t, "1", 0, 1));
        View f = tab(home(me), 4).getView();
        click(f.findViewById(R.id.line6));
        wodefabuActivity w = follow((Activity) f.getContext(), wodefabuActivity.class);
        ((TabLayout) w.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Idling after selecting tab 2 creates that page before page() looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        View rv = page(w, 2).getView().findViewById(R.id.myrecycle);
        TestSupport.waitUntil(() -> titles(rv).equals(Collections.singletonList(t)));
        click(row(rv, 0));
        assertEquals(t, text(follow(w, xuanshang_neirong.class), R.id.text1));
    }

    /** A row of my published or collected rewards bound again, as the list recycles it, for a reward without pictures shows none. */
    @Test
    public void recycledRewardRowDropsThePicture() throws Exception {
        login_user_bean me = user(600);
        String t = "图" + rnd.nextInt(100000);
        // Both rewards are me's, and both are collected below, so each shows in tab 0 (published)
        // and tab 2 (collected).
        String pictured = publish(me, t + "有", "1", 0, 1), bare = publish(me, t + "无", "1", 0, 1);
        File png = File.createTempFile("img", ".png");
        // A real 8 by 8 PNG written with ImageIO, so the pictured row can get a decoded drawable.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        synchronized (server.state) {
            // The server records now point the pictured reward at that local file and give the
            // other reward no images.
            reward(pictured).images = new ArrayList<>(Collections.singletonList(png.getPath()));
            reward(bare).images = new ArrayList<>();
        }
        post("xuanshang_shoucang", "uid", me.getUid(), "rid", pictured);
        post("xuanshang_shoucang", "uid", me.getUid(), "rid", bare);
        cacheUtils.saveUid(me);
        cacheUtils.savelogin_user(me);
        // Logged in through cacheUtils without MainActivity, with the list screen built directly.
        wodefabuActivity w = Robolectric.buildActivity(wodefabuActivity.class).setup().get();
        for (int pos : new int[]{0, 2}) {
            ((TabLayout) w.findViewById(R.id.tab_layout)).getTabAt(pos).select();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView rv = page(w, pos).getView().findViewById(R.id.myrecycle);
            TestSupport.waitUntil(() -> titles(rv).size() == 2);
            ImageView img = row(rv, titles(rv).indexOf(t + "有")).findViewById(R.id.img1);
            TestSupport.waitUntil(() -> img.getDrawable() != null);
            // The holder showing the pictured row is bound again at the bare row's position, as
            // recycling would do, and must be left with no drawable.
            rv.getAdapter().bindViewHolder(rv.findContainingViewHolder(img), titles(rv).indexOf(t + "无"));
            assertNull(img.getDrawable());
        }
    }

    /** a's reward t with b's bid chosen; the bid's ordernum. */
    String chosen(login_user_bean a, login_user_bean b, String t) throws IOException {
        // Two places; a chooses b's bid through xuanshang_xuanbiao, and the bid's ordernum is
        // returned.
        String rid = publish(a, t, "1", 0, 2), on = bid(b, rid);
        post("xuanshang_xuanbiao", "uid", a.getUid(), "rid", rid, "ordernum", on);
        return on;
    }

    /** me's published rewards of one state, opened from the profile tab's l1/l2/l3. */
    View published(login_user_bean me, int l) throws Exception {
        View f = tab(home(me), 4).getView();
        click(f.findViewById(l));
        wodefabuActivity2 w = follow((Activity) f.getContext(), wodefabuActivity2.class);
        // wodefabuActivity2 hosts one list fragment in myfragment; its view holds the list for the
        // state behind l.
        return w.getSupportFragmentManager().findFragmentById(R.id.myfragment).getView();
    }

    static void confirm() {
        // Presses the positive button of the latest AlertDialog, i.e. the confirm step after a row
        // button.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void seeMyPublishedRewardsByState() throws Exception {
        login_user_bean a = user(500);
        String k = "态" + rnd.nextInt(100000);
        // One open reward and one with a chosen bid; l2 lists only the chosen one. a spends 100 of
        // its 500.
        publish(a, "开" + k, "1", 0, 2);
        chosen(a, user(10), "选" + k);
        View f = published(a, R.id.l2);
        View rv = f.findViewById(R.id.myrecycle);
        TestSupport.waitUntil(() -> titles(rv).equals(Collections.singletonList("选" + k)));
        // The screen loads twice on opening (initView and onResume): let the second answer land first.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // but1 switches the list to the open rewards.
        click(f.findViewById(R.id.but1));
        TestSupport.waitUntil(() -> titles(rv).equals(Collections.singletonList("开" + k)));
    }

    @Test
    public void pickTheWinningBidder() throws Exception {
        login_user_bean a = user(500), b = user(10);
        // Two bids, of which b's is the one chosen.
        String t = "标" + rnd.nextInt(100000), rid = publish(a, t, "1", 0, 2), on = bid(b, rid);
        bid(user(10), rid);
        View rv0 = published(a, R.id.l1).findViewById(R.id.myrecycle);
        TestSupport.waitUntil(() -> titles(rv0).equals(Collections.singletonList(t)));
        click(row(rv0, 0));
        xuanshangdingdanxiangxiActivity d = follow((Activity) rv0.getContext(), xuanshangdingdanxiangxiActivity.class);
        View rv = d.findViewById(R.id.myrecycle);
        TestSupport.waitUntil(() -> data(rv).size() == 2);
        // Row order is not assumed; b's row is found by its ordernum.
        int i = ((toubiaoBean) data(rv).get(0)).getOrdernum().equals(on) ? 0 : 1;
        click(row(rv, i));
        // Clicking the row opens the bidder's home page with b's uid as taid.
        assertEquals(b.getUid(), follow(d, yonghuzhuyeActivity.class).getIntent().getStringExtra("taid"));
        click(row(rv, i).findViewById(R.id.but1));
        // but1 in b's row chooses the bid. After confirming, the screen finishes and shows the
        // success toast.
        confirm();
        TestSupport.waitUntil(d::isFinishing);
        assertEquals("操作成功", toast());
        // The reward's state becomes 1, win holds b's ordernum, and that bid's state is 1.
        assertEquals(1, reward(rid).state);
        synchronized (server.state) {
            assertEquals(on, reward(rid).win);
            assertEquals(1, server.state.bids.stream().filter(x -> x.ordernum.equals(on)).findFirst().get().state);
        }
    }

    @Test
    public void employerConfirmsCompletion() throws Exception {
        login_user_bean a = user(500), b = user(10);
        String t = "成" + rnd.nextInt(100000);
        // b marks the chosen order done on the server first, which is what puts a visible but2 on
        // a's row.
        post("wancheng", "uid", b.getUid(), "ordernum", chosen(a, b, t));
        View rv = published(a, R.id.l2).findViewById(R.id.myrecycle);
        TestSupport.waitUntil(() -> titles(rv).equals(Collections.singletonList(t)));
        View but = row(rv, 0).findViewById(R.id.but2);
        assertEquals(View.VISIBLE, but.getVisibility());
        click(but);
        confirm();
        // After a confirms, the success toast shows and the reward leaves this list.
        TestSupport.waitUntil(() -> "操作成功".equals(toast()) && titles(rv).isEmpty());
        synchronized (server.state) {
            // b paid a bid fee of 1 and receives the reward of 50: 10 - 1 + 50 = 59.
            assertEquals(59, server.state.users.get(b.getUid()).balance, 0.001);
        }
    }

    /** me's bid orders, opened from the profile tab's line2..line5 (tab 0..3). */
    View orders(login_user_bean me, int line, int tab) throws Exception {
        View f = tab(home(me), 4).getView();
        click(f.findViewById(line));
        xuanshangdingdanActivity o = follow((Activity) f.getContext(), xuanshangdingdanActivity.class);
        // Idling lets the orders screen set up its pager, which must already show tab; the wait
        // below requires exactly one order there.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tab, ((ViewPager) o.findViewById(R.id.frag_page)).getCurrentItem());
        View rv = page(o, tab).getView().findViewById(R.id.myrecycle);
        TestSupport.waitUntil(() -> data(rv).size() == 1);
        return rv;
    }

    @Test
    public void seeMyBidOrdersByStatus() throws Exception {
        login_user_bean a = user(500), me = user(10);
        String k = "单" + rnd.nextInt(100000);
        // me's bid on 等 waits to be chosen, and me is chosen on 做.
        bid(me, publish(a, "等" + k, "1", 0, 2));
        chosen(a, me, "做" + k);
        MainActivity m = home(me);
        // fragment3 may cache the profile before fragment5's answer sets the badge
        TestSupport.waitUntil(() -> "1".equals(text(find(m.getWindow().getDecorView(), BadgeView.class), 0)));
        // line3 opens tab 1, listing only the waiting bid with the waiting status.
        View rv = orders(me, R.id.line3, 1);
        assertEquals("等" + k, ((wodedingdanBean) data(rv).get(0)).getTitle());
        assertEquals("待接单", text(row(rv, 0), R.id.text1));
        // rebuilt by the system, e.g. on rotation, the tab keeps its filter
        xuanshangdingdanActivity again = Robolectric.buildActivity(xuanshangdingdanActivity.class,
                new Intent().putExtra("type", 1)).setup().recreate().get();
        // recreate() destroys and rebuilds the activity started with type 1; page 1 must still
        // list the same single order.
        shadowOf(Looper.getMainLooper()).idle();
        View rv2 = page(again, 1).getView().findViewById(R.id.myrecycle);
        TestSupport.waitUntil(() -> data(rv2).size() == 1);
        assertEquals("等" + k, ((wodedingdanBean) data(rv2).get(0)).getTitle());
    }

    @Test
    public void markBidOrderDone() throws Exception {
        login_user_bean me = user(10);
        String on = chosen(user(500), me, "完" + rnd.nextInt(100000));
        View rv = orders(me, R.id.line4, 2);
        // The chosen bid shows in tab 2 through line4. but2 and confirm mark it done: the toast,
        // the row status and bid state 2 all follow.
        click(row(rv, 0).findViewById(R.id.but2));
        confirm();
        TestSupport.waitUntil(() -> "已完成".equals(toast()));
        assertEquals("已完成", text(row(rv, 0), R.id.text1));
        synchronized (server.state) {
            assertEquals(2, server.state.bids.stream().filter(x -> x.ordernum.equals(on)).findFirst().get().state);
        }
    }

    @Test
    public void openTheRewardBehindAnOrder() throws Exception {
        login_user_bean me = user(10);
        String t = "源" + rnd.nextInt(100000);
        chosen(user(500), me, t);
        View rv = orders(me, R.id.line4, 2);
        // Clicking the order row opens that reward's details with its single bid listed.
        click(row(rv, 0));
        xuanshangxiangxi x = follow((Activity) rv.getContext(), xuanshangxiangxi.class);
        assertEquals(t, text(x, R.id.text1));
        View bids = x.findViewById(R.id.myrecycle);
        TestSupport.waitUntil(() -> data(bids).size() == 1);
    }

    @Test
    public void contactTheOtherPartyOfAnOrder() throws Exception {
        login_user_bean a = user(500), me = user(10);
        chosen(a, me, "联" + rnd.nextInt(100000));
        View rv = orders(me, R.id.line2, 0);
        // line2 shows tab 0; the row's but1 opens the publisher's home page with a's uid as taid.
        click(row(rv, 0).findViewById(R.id.but1));
        assertEquals(a.getUid(), follow((Activity) rv.getContext(), yonghuzhuyeActivity.class).getIntent().getStringExtra("taid"));
    }

    static View find(View v, Class<?> c) {
        // Depth-first, parent before children, returning the first view of class c; null when
        // there is none.
        if (c.isInstance(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), c);
                if (r != null) return r;
            }
        return null;
    }
}
