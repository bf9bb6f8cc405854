/*
 * Drives login_sjhActivity under Robolectric to check two things every screen relies on: a second
 * tap on a button in the same instant is ignored, and a request that cannot reach the server ends
 * in a toast, a closed dialog and a screen that stays open. setUp calls TestSupport.server()
 * before each test, and the second test then points the "imbddk.server" property at port 1 on the
 * loopback address.
 */
package com.elvora.imbddk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elvora.imbddk.myActivity.login_sjhActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** What every screen rests on: the click guard and the presenter's failure path. */
@RunWith(RobolectricTestRunner.class)
public class CommonTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void fastRepeatedTapIsDropped() {
        login_sjhActivity a = Robolectric.buildActivity(login_sjhActivity.class).setup().get();
        a.findViewById(R.id.but1).performClick();
        a.findViewById(R.id.but1).performClick();
        // Both clicks happen at the same clock time, so only one toast shows; the second click was
        // dropped.
        assertEquals(1, ShadowToast.shownToastCount());
        // Idling the main looper for a second moves the clock past the guard's gap, so this third
        // click counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.but1).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void unreachableServerShowsNetworkError() throws Exception {
        System.setProperty("imbddk.server", "http://127.0.0.1:1/IMBDDK/");
        login_sjhActivity a = Robolectric.buildActivity(login_sjhActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.ed1)).setText("13900000000");
        a.findViewById(R.id.but1).performClick();
        // The request finishes off the main thread, so the test polls until a toast appears.
        TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        Toast t = ShadowToast.getLatestToast();
        assertEquals("网络连接失败", ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString());
        // The progress dialog must be closed on failure, not left spinning.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }
}
