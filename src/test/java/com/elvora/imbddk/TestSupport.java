package com.elvora.imbddk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.SPUtils;
import com.elvora.imbddk.presenter.myPresenter;
import com.elvora.imbddk.util.RAUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import server.ReplacementServer;

/** Starts the replacement server once per test JVM and waits for answers on the main looper. */
public final class TestSupport {
    private static ReplacementServer server;

    public static ReplacementServer server() throws Exception {
        if (server == null) {
            server = new ReplacementServer(0);
            server.start();
        }
        System.setProperty("imbddk.server", server.getBase());
        // Answers a previous test's screens still wait for are delivered now, before the cache is cleared.
        Field client = myPresenter.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        SPUtils.getInstance("shop_sp_name").clear();
        // Click guards outlive a test while Robolectric's clock and main looper start again at each test.
        Field last = RAUtils.class.getDeclaredField("last");
        last.setAccessible(true);
        last.setLong(null, -1);
        Field picked = DoubleUtils.class.getDeclaredField("lastClickTime");
        picked.setAccessible(true);
        picked.setLong(null, 0);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return server;
    }

    /** Runs the main looper until the condition holds, at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
