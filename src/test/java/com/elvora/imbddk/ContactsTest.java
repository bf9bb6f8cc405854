/*
 * Exercises the chat, gift, friend, request, search, system message and follow screens against a
 * ReplacementServer, whose State the helpers seed directly and the assertions read back, always
 * under a lock on server.state. A test makes users with user(), links them with friend(), logs in
 * with login(), then builds screens with Robolectric. Navigation is checked through the next
 * started Intent (next and follow), dialogs are found by a view id they hold, and tap() moves the
 * clock before each click so the click guard lets it through. Loads that finish later are awaited
 * with TestSupport.waitUntil.
 */
package com.elvora.imbddk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.imbddk.myActivity.MainActivity;
import com.elvora.imbddk.myActivity.add_haoyouActivity;
import com.elvora.imbddk.myActivity.goumaikapianActivity;
import com.elvora.imbddk.myActivity.liaotian_activity;
import com.elvora.imbddk.myActivity.wodeguanzhuActivity;
import com.elvora.imbddk.myActivity.xinpengyouActivity;
import com.elvora.imbddk.myActivity.yonghuzhuyeActivity;
import com.elvora.imbddk.myBean.login_user_bean;
import com.elvora.imbddk.myFragment.fragment4;
import com.elvora.imbddk.utils.cacheUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ReplacementServer;
import server.State;

/** Jobs 49-59: conversations, chat, gifts, contact cards, friends, requests, user search, system messages, follows. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /**
     * Static and never reset, and shared by user(), friend() and the message records, so every
     * uid, phone and record id built from it differs from all others made in the same run.
     */
    private static int n;
    /**
     * Set in setUp from TestSupport.server(); its state field is the store that tests seed and
     * then inspect.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // messagenum is a static on MainActivity, so it is zeroed before each test to keep one
        // test's unread count out of the next.
        MainActivity.messagenum = 0;
    }

    /**
     * The password is always "pw", and login() posts "pw" too, so both must change together. For
     * example, when n was 2 this call makes uid c6u3 and phone 13900061003.
     */
    private State.User user(String name) {
        synchronized (server.state) {
            State.User u = new State.User();
            u.uid = "c6u" + (++n);
            u.phone = "1390006" + (1000 + n);
            u.password = "pw";
            u.nickname = name;
            server.state.users.put(u.uid, u);
            return u;
        }
    }

    /**
     * In these tests state 0 is a pending request, 1 an accepted friendship and 2 a rejected one;
     * from is the sender and to the receiver.
     */
    private void friend(State.User from, State.User to, int state) {
        synchronized (server.state) {
            State.Friend f = new State.Friend();
            f.mfid = "c6f" + (++n);
            f.from = from.uid;
            f.to = to.uid;
            f.state = state;
            server.state.friends.add(f);
        }
    }

    /** Logs in through the server and caches the login as loginActivity does. */
    private void login(State.User u) throws Exception {
        // execute() is synchronous, so the server's reply is in hand before anything is cached.
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.getBase() + "denglu")
                .post(new FormBody.Builder().add("phone", u.phone).add("password", "pw").build()).build()).execute().body().string();
        login_user_bean b = new Gson().fromJson(body, login_user_bean.class);
        cacheUtils.saveUid(b);
        cacheUtils.savelogin_user(b);
    }

    private MainActivity main(State.User u) throws Exception {
        // The screens read the cached login, so login() must run before MainActivity is built.
        login(u);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The 消息 tab of MainActivity with its child page at index shown. */
    private <T extends Fragment> T page(MainActivity m, int index, Class<T> type) throws Exception {
        // tab4 opens the 消息 tab, whose fragment4 is registered under the tag "tab3"; the child
        // page is then chosen by its index in that fragment's TabLayout.
        tap(m.findViewById(R.id.tab4));
        fragment4 f4 = (fragment4) m.getSupportFragmentManager().findFragmentByTag("tab3");
        ((TabLayout) f4.getView().findViewById(R.id.tab_layout)).getTabAt(index).select();
        // The child page may not be attached or resumed straight after select(), so the test waits
        // for both before touching its views.
        TestSupport.waitUntil(() -> find(f4, type) != null && find(f4, type).isResumed());
        return find(f4, type);
    }

    private static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        // Only the direct children of parent's child fragment manager are searched; the first one
        // of the class wins, and null means none.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The next screen of this type started (other starts, e.g. permission requests, are passed over). */
    private static <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        // The captured Intent is used to build and fully set up a real instance, so the test goes
        // on driving the next screen.
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    private static Intent next(Activity from, Class<?> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        TestSupport.waitUntil(() -> {
            // Each call takes the next queued start and drops it, so starts of other classes, or
            // ones with no component, are skipped and polling moves on to later ones.
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    /** Clicks after the click guard's gap. */
    private static void tap(View v) {
        // Puts the clock a second past the current uptime, so the previous tap falls outside the
        // click guard's gap.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000);
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails the test here.
        assertTrue(v.performClick());
        // Runs the work the click posted to the main looper, such as dialogs shown or screens
        // started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() throws InterruptedException {
        ((AlertDialog) dialog(android.R.id.button1)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest shown dialog holding a view with this id. */
    private static Dialog dialog(int id) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        TestSupport.waitUntil(() -> {
            // The loop keeps the last match in shown order, which is the newest; dialogs already
            // closed are passed over.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    /** The item view at position i, laid out first. */
    private static View row(RecyclerView rv, int i) {
        // A RecyclerView binds items only after measure and layout, so it gets a 1080 by 1920 area
        // first; a position still off screen has no view holder and makes this line throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The first TextView under root showing text. */
    private static TextView text(View root, String text) {
        // Depth-first, children in order, with whole-text equality rather than a substring match;
        // null when nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    private static void waitToast(String s) throws InterruptedException {
        // Only the latest toast is compared, so the wait ends once a toast with exactly this text
        // is on top.
        TestSupport.waitUntil(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 49: a message from another user shows in the 消息 page; its row opens the chat. */
    @Test
    public void conversationOpensChat() throws Exception {
        State.User me = user("张三"), ta = user("李四");
        // Logs in to V2TIMManager as ta and sends a message to me before MainActivity exists, so
        // the conversation is already there when the page loads.
        V2TIMManager.getInstance().login(ta.uid, "", null);
        V2TIMManager.getInstance().sendMessage(V2TIMManager.getInstance().createTextMessage("你好，合作吗"), me.uid);
        MainActivity m = main(me);
        View list = page(m, 0, com.elvora.imbddk.myFragment.fragment4_2.class).getView();
        TextView last = text(list, "你好，合作吗");
        assertNotNull(last);
        // The text sits two levels below the row view, so the tap goes to its grandparent.
        tap((View) last.getParent().getParent());
        // The chat screen is keyed by the other user's uid in the "taid" extra.
        assertEquals(ta.uid, next(m, liaotian_activity.class).getStringExtra("taid"));
    }

    /** Job 50: long press a conversation, confirm, and it is gone. */
    @Test
    public void deleteConversation() throws Exception {
        State.User me = user("张三"), ta = user("李四");
        V2TIMManager.getInstance().login(ta.uid, "", null);
        V2TIMManager.getInstance().sendMessage(V2TIMManager.getInstance().createTextMessage("在吗"), me.uid);
        MainActivity m = main(me);
        View list = page(m, 0, com.elvora.imbddk.myFragment.fragment4_2.class).getView();
        ((View) text(list, "在吗").getParent().getParent()).performLongClick();
        confirm();
        // The conversation must be gone both from the page and from the V2TIMManager conversation
        // list.
        assertNull(text(list, "在吗"));
        assertTrue(V2TIMManager.getInstance().getConversationList().isEmpty());
    }

    /** Job 51: the header comes from zhuye, a text sent shows in the chat; without the right to chat the screen closes. */
    @Test
    public void chatWithUser() throws Exception {
        State.User me = user("张三"), ta = user("王五"), stranger = user("赵六");
        // me and ta are friends at state 1, which grants the right to chat; stranger has no link,
        // which is the refused case further down.
        friend(me, ta, 1);
        main(me);
        liaotian_activity chat = Robolectric.buildActivity(liaotian_activity.class,
                new Intent().putExtra("taid", ta.uid)).setup().get();
        TestSupport.waitUntil(() -> "王五".equals(((TextView) chat.findViewById(R.id.title)).getText().toString()));
        View bar = chat.findViewById(R.id.chat_layout);
        // The input and the 发送 button are found by type and label inside chat_layout.
        firstEdit(bar).setText("周五见");
        tap(text(bar, "发送"));
        assertNotNull(text(bar, "周五见"));
        // This is the only message in the conversation, so index 0 is the text just sent.
        V2TIMMessage sent = V2TIMManager.getInstance().getHistoryMessageList(ta.uid).get(0);
        assertEquals("周五见", sent.getTextElem().getText());

        liaotian_activity refused = Robolectric.buildActivity(liaotian_activity.class,
                new Intent().putExtra("taid", stranger.uid)).setup().get();
        waitToast("没有和该用户聊天的权限");
        assertTrue(refused.isFinishing());
    }

    /** Job 52: a user's page, contact button, confirm a card: the chat opens and a card is spent; with none left the shop opens. */
    @Test
    public void unlockChatWithCard() throws Exception {
        State.User me = user("张三"), ta = user("钱七"), other = user("孙八");
        // One card: the first contact spends it, and the second, with none left, must open
        // goumaikapianActivity instead.
        me.liaisonnum = 1;
        main(me);
        yonghuzhuyeActivity home = open(ta);
        tap(home.findViewById(R.id.but1));
        confirm();
        assertEquals(ta.uid, follow(home, liaotian_activity.class).getIntent().getStringExtra("taid"));
        synchronized (server.state) {
            assertEquals(0, me.liaisonnum);
            // The server records the unlock in contacts as "fromUid>toUid".
            assertTrue(server.state.contacts.contains(me.uid + ">" + ta.uid));
        }
        yonghuzhuyeActivity home2 = open(other);
        tap(home2.findViewById(R.id.but1));
        confirm();
        follow(home2, goumaikapianActivity.class);
    }

    /** The contact button on one's own page is refused without spending a card. */
    @Test
    public void contactingOneselfRefused() throws Exception {
        State.User me = user("张三");
        me.liaisonnum = 1;
        main(me);
        yonghuzhuyeActivity home = open(me);
        tap(home.findViewById(R.id.but1));
        // The toast is read without waiting, so the refusal happens on the click itself, and the
        // assertion below checks that the card count stays at 1.
        assertEquals("不能联系自己", ShadowToast.getTextOfLatestToast());
        synchronized (server.state) {
            assertEquals(1, me.liaisonnum);
        }
    }

    private yonghuzhuyeActivity open(State.User ta) throws Exception {
        yonghuzhuyeActivity home = Robolectric.buildActivity(yonghuzhuyeActivity.class,
                new Intent().putExtra("taid", ta.uid)).setup().get();
        // Waits until text1 shows ta's nickname, so the page has loaded before its buttons are
        // tapped.
        TestSupport.waitUntil(() -> ta.nickname.equals(((TextView) home.findViewById(R.id.text1)).getText().toString()));
        return home;
    }

    /** Job 53: gift action, no gift chosen refused, pick one, pay from the balance, the gift shows in the chat. */
    @Test
    public void sendGift() throws Exception {
        State.User me = user("张三"), ta = user("王五");
        // The friendship runs from ta to me here, the reverse of chatWithUser, and it still allows
        // the chat.
        friend(ta, me, 1);
        me.balance = 50;
        main(me);
        // Waits for MainActivity to cache the user info before the chat screen is built.
        TestSupport.waitUntil(() -> cacheUtils.getUserInfoBean() != null);
        liaotian_activity chat = Robolectric.buildActivity(liaotian_activity.class,
                new Intent().putExtra("taid", ta.uid)).setup().get();
        TestSupport.waitUntil(() -> "王五".equals(((TextView) chat.findViewById(R.id.title)).getText().toString()));
        tap(text(chat.findViewById(R.id.chat_layout), "礼物"));
        // The gift sheet is the showing dialog that holds a myrecycle list.
        Dialog sheet = dialog(R.id.myrecycle);
        tap(sheet.findViewById(R.id.but1));
        assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast());
        RecyclerView gifts = sheet.findViewById(R.id.myrecycle);
        // Picking row 1 leads to a pay dialog that reads "5 积分"; paying moves 5 from me to ta, so
        // the balances go from 50 and 0 to 45 and 5, and the gift shows in the chat as "咖啡".
        tap(row(gifts, 1));
        tap(sheet.findViewById(R.id.but1));
        Dialog pay = dialog(R.id.but2);
        assertEquals("5 积分", ((TextView) pay.findViewById(R.id.text1)).getText().toString());
        tap(pay.findViewById(R.id.but2));
        waitToast("礼物已赠送！");
        assertNotNull(text(chat.findViewById(R.id.chat_layout), "咖啡"));
        synchronized (server.state) {
            assertEquals(45.0, me.balance, 0.001);
            assertEquals(5.0, ta.balance, 0.001);
        }
    }

    /** Job 54: the 好友 page lists friends grouped by pinyin; a search keeps the matches. */
    @Test
    public void browseAndSearchFriends() throws Exception {
        State.User me = user("张三"), a = user("王五"), b = user("李四");
        friend(me, a, 1);
        friend(b, me, 1);
        com.elvora.imbddk.myFragment.fragment4_1 f = page(main(me), 1, com.elvora.imbddk.myFragment.fragment4_1.class);
        RecyclerView rv = f.getView().findViewById(R.id.myrecycle);
        // Four items: header L, 李四, header W, 王五. b sent the friendship and me sent the other, so
        // both directions are listed.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("L", ((TextView) row(rv, 0).findViewById(R.id.text1)).getText().toString());
        assertEquals("李四", ((TextView) row(rv, 1).findViewById(R.id.text1)).getText().toString());
        assertEquals("W", ((TextView) row(rv, 2).findViewById(R.id.text1)).getText().toString());
        View bar = f.getView().findViewById(R.id.sidebar);
        // The sidebar gets a 24 by 2700 box by hand, and a touch down at y 2250 of that height
        // lands on W, which the zm_dialog overlay then shows.
        bar.layout(0, 0, 24, 2700);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2250, 0));
        TextView letter = f.getView().findViewById(R.id.zm_dialog);
        assertEquals("W", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        ((SearchView) f.getView().findViewById(R.id.searchinput)).setQuery("王", true);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("王五", ((TextView) row(rv, 1).findViewById(R.id.text1)).getText().toString());
    }

    /** Job 55: long press a friend, confirm: the friendship is gone and the list reloads empty. */
    @Test
    public void deleteFriend() throws Exception {
        State.User me = user("张三"), a = user("王五");
        friend(me, a, 1);
        com.elvora.imbddk.myFragment.fragment4_1 f = page(main(me), 1, com.elvora.imbddk.myFragment.fragment4_1.class);
        RecyclerView rv = f.getView().findViewById(R.id.myrecycle);
        // Two items are the letter header plus the one friend.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        row(rv, 1).performLongClick();
        confirm();
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        synchronized (server.state) {
            // No friendship sent by me is left on the server.
            assertTrue(server.state.friends.stream().noneMatch(x -> x.from.equals(me.uid)));
        }
    }

    /** Job 56: the badge counts requests; 新的朋友 lists them; accept one, reject the other. */
    @Test
    public void answerFriendRequests() throws Exception {
        State.User me = user("张三"), a = user("王五"), b = user("李四");
        // Two pending requests to me, which the badge below shows as "2".
        friend(a, me, 0);
        friend(b, me, 0);
        MainActivity m = main(me);
        com.elvora.imbddk.myFragment.fragment4_1 f = page(m, 1, com.elvora.imbddk.myFragment.fragment4_1.class);
        TextView num = f.getView().findViewById(R.id.num);
        TestSupport.waitUntil(() -> num.getVisibility() == View.VISIBLE);
        assertEquals("2", num.getText().toString());
        tap(f.getView().findViewById(R.id.line));
        xinpengyouActivity x = follow(m, xinpengyouActivity.class);
        RecyclerView rv = x.findViewById(R.id.myrecycle);
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // The first row is answered with but2 and the next with but1 plus a confirm; each answer
        // drops a row, and the server then holds one request at state 1 and one at state 2.
        tap(row(rv, 0).findViewById(R.id.but2));
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        tap(row(rv, 0).findViewById(R.id.but1));
        confirm();
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        synchronized (server.state) {
            assertEquals(1, server.state.friends.stream().filter(r -> r.to.equals(me.uid) && r.state == 1).count());
            assertEquals(1, server.state.friends.stream().filter(r -> r.to.equals(me.uid) && r.state == 2).count());
        }
    }

    /** Job 57: a user's page sends a friend request. */
    @Test
    public void sendFriendRequest() throws Exception {
        State.User me = user("张三"), ta = user("周九");
        main(me);
        yonghuzhuyeActivity home = open(ta);
        tap(home.findViewById(R.id.but2));
        waitToast("好友申请已发送，请等待对方回复");
        synchronized (server.state) {
            assertTrue(server.state.friends.stream().anyMatch(f -> f.from.equals(me.uid) && f.to.equals(ta.uid) && f.state == 0));
        }
    }

    /** Job 58: 添加 opens the user search; a found row opens that user's page. */
    @Test
    public void findUsers() throws Exception {
        State.User me = user("张三"), ta = user("吴十一");
        MainActivity m = main(me);
        tap(m.findViewById(R.id.tab4));
        fragment4 f4 = (fragment4) m.getSupportFragmentManager().findFragmentByTag("tab3");
        tap(f4.getView().findViewById(R.id.add));
        // The add button in the 消息 tab's fragment4 starts add_haoyouActivity.
        add_haoyouActivity add = follow(m, add_haoyouActivity.class);
        ((EditText) add.findViewById(R.id.ed1)).setText("吴十一");
        tap(add.findViewById(R.id.but1));
        RecyclerView rv = add.findViewById(R.id.myrecycle);
        // The search by exact nickname finds only ta.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        View r = row(rv, 0);
        assertEquals("吴十一", ((TextView) r.findViewById(R.id.text1)).getText().toString());
        tap(r);
        assertEquals(ta.uid, follow(add, yonghuzhuyeActivity.class).getIntent().getStringExtra("taid"));
    }

    /** Job 59: the 系统消息 page lists the messages and clears the unread count on the tab. */
    @Test
    public void readSystemMessages() throws Exception {
        State.User me = user("张三");
        synchronized (server.state) {
            State.Msg x = new State.Msg();
            x.xid = "c6m" + (++n);
            x.uid = me.uid;
            // A type 1 message for me; its content is shown in text2 of the row.
            x.type = 1;
            x.content = "王五 申请添加您为好友";
            server.state.messages.add(x);
        }
        // Set before MainActivity is built, so the msg_num badge shows; opening page 2 must reset
        // it to 0 and hide the badge.
        MainActivity.messagenum = 1;
        MainActivity m = main(me);
        assertEquals(View.VISIBLE, m.findViewById(R.id.msg_num).getVisibility());
        com.elvora.imbddk.myFragment.fragment4_3 f = page(m, 2, com.elvora.imbddk.myFragment.fragment4_3.class);
        RecyclerView rv = f.getView().findViewById(R.id.myrecycle);
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("王五 申请添加您为好友", ((TextView) row(rv, 0).findViewById(R.id.text2)).getText().toString());
        assertEquals(0, MainActivity.messagenum);
        assertEquals(View.GONE, m.findViewById(R.id.msg_num).getVisibility());
    }

    /** wodeguanzhuActivity lists the users I follow; a row opens the user's page. */
    @Test
    public void followedUsers() throws Exception {
        State.User me = user("张三"), ta = user("郑十");
        synchronized (server.state) {
            // Follows are stored as "followerUid>followedUid".
            server.state.follows.add(me.uid + ">" + ta.uid);
        }
        // Only the login is cached and no MainActivity is built; wodeguanzhuActivity works from
        // the cached login alone.
        login(me);
        wodeguanzhuActivity w = Robolectric.buildActivity(wodeguanzhuActivity.class).setup().get();
        RecyclerView rv = w.findViewById(R.id.myrecycle);
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        tap(row(rv, 0));
        assertEquals(ta.uid, follow(w, yonghuzhuyeActivity.class).getIntent().getStringExtra("taid"));
    }

    /** Eleven followed users come in two pages; a failed load-more or a refresh under a scroll loses none. */
    @Test
    public void followedUsersSurviveFailureAndRefresh() throws Exception {
        State.User me = user("张三");
        // Eleven is one full page of ten plus one, so the list needs a second page.
        for (int i = 0; i < 11; i++) {
            State.User ta = user("关注" + i);
            synchronized (server.state) {
                server.state.follows.add(me.uid + ">" + ta.uid);
            }
        }
        login(me);
        wodeguanzhuActivity w = Robolectric.buildActivity(wodeguanzhuActivity.class).setup().get();
        pagesSurviveFailureAndRefresh(w.findViewById(R.id.myrecycle), 11);
    }

    @Test
    public void systemMessagesSurviveFailureAndRefresh() throws Exception {
        State.User me = user("张三");
        synchronized (server.state) {
            // Eleven messages, one more than a page, as in the follow test.
            for (int i = 0; i < 11; i++) {
                State.Msg x = new State.Msg();
                x.xid = "c6m" + (++n);
                x.uid = me.uid;
                x.type = 1;
                x.content = "消息" + i;
                server.state.messages.add(x);
            }
        }
        MainActivity m = main(me);
        com.elvora.imbddk.myFragment.fragment4_3 f = page(m, 2, com.elvora.imbddk.myFragment.fragment4_3.class);
        pagesSurviveFailureAndRefresh(f.getView().findViewById(R.id.myrecycle), 11);
    }

    /**
     * From the first page of ten: a load-more that fails ends its spinner and keeps the page, so the next one
     * brings the rest; a refresh empties the list at once, so a scroll while it loads binds no row that is gone.
     */
    private void pagesSurviveFailureAndRefresh(RecyclerView rv, int all) throws Exception {
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = (SmartRefreshLayout) rv.getParent();
        // The toast count is taken now, so any new toast marks the failed load-more.
        int toasts = ShadowToast.shownToastCount();
        // Port 1 on the loopback address makes the next request fail; the property is switched
        // while the screen is open, and the test depends on it being read again for that request.
        System.setProperty("imbddk.server", "http://127.0.0.1:1/IMBDDK/");
        // autoLoadMore returns true when it starts a load-more.
        assertTrue(refresh.autoLoadMore());
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        // Restoring the real server lets the next load-more fetch the eleventh item; a failed
        // attempt that kept its spinner or dropped the page would stall this.
        System.setProperty("imbddk.server", server.getBase());
        assertTrue(refresh.autoLoadMore());
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == all);
        // A height of 300 is far smaller than the rows, so the list can scroll during the refresh.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
        // The scroll of 3000 pixels comes straight after the refresh starts, while the reload is
        // still pending.
        refresh.autoRefresh();
        rv.scrollBy(0, 3000);
        // After the refresh only the first page of ten is shown again.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 10);
    }

    /**
     * The same depth-first search as text(), returning the first EditText met, or null.
     */
    private static EditText firstEdit(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) root).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }
}
