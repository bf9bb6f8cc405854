/*
 * Robolectric tests of where the welcome screen sends a user who has no cached login. Started from
 * the launcher, it starts loginActivity and finishes only after a delay on the main looper.
 * Started by an imbddk view link, it does so at once. setUp goes through TestSupport.server first,
 * so the server address is set and the shared preferences are cleared.
 */
package com.elvora.imbddk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.elvora.imbddk.myActivity.loginActivity;
import com.elvora.imbddk.myActivity.welcome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        // Clearing the preferences here means no login saved by an earlier test is cached when
        // welcome starts.
        TestSupport.server();
    }

    @Test
    public void launcherOpensLoginAfterDelay() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        welcome screen = Robolectric.buildActivity(welcome.class, intent).setup().get();
        // Robolectric's main looper runs delayed tasks only when its clock is moved, so nothing
        // has been started yet.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        // Moving the clock 1500 ms lets the delayed start to loginActivity run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(loginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        loginActivity login = Robolectric.buildActivity(loginActivity.class, next).setup().get();
        // Building the started intent checks that the login screen lays out with its title bar
        // visible.
        assertTrue(login.findViewById(R.id.titlebar).isShown());
    }

    @Test
    public void deepLinkWithoutLoginOpensLogin() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imbddk://dongtai?id=1"));
        welcome screen = Robolectric.buildActivity(welcome.class, intent).setup().get();
        // No looper time is advanced here, so the deep-link path must start loginActivity during
        // setup itself.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(loginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
