package com.solmerel.memories;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;

import okhttp3.OkHttpClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.luck.picture.lib.tools.DoubleUtils;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.stubserver.StubServer;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.utils.RetrofitClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: the backend stand-in, started once per test JVM on a free port with the app's base
 * URL pointed at it; a signed-in session; the code of the captcha a screen loaded; waiting for
 * requests that finish on the main thread; and finding a text on screen.
 */
public final class Backend {

    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer();
                server.start(0);
                // The device trusts the certificate of the stand-in's file server (the app fetches files over https).
                System.setProperty("javax.net.ssl.trustStore", StubServer.keyStore().getAbsolutePath());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", "stubserver");
            System.setProperty("memories.baseUrl", server.baseUrl());
            // Also when a test's services read the address before the first test started the server.
            RetrofitClient.DEFAULT_BASE_URL = server.baseUrl();
        }
        if (settledFor != RuntimeEnvironment.getApplication()) {
            settledFor = RuntimeEnvironment.getApplication();
            settleEarlierTests();
        }
        return server;
    }

    /** The server refuses the next request to path (code 500, msg); later ones reach its own route. */
    public static void failOnce(String method, String path, String msg) {
        AtomicBoolean failed = new AtomicBoolean();
        server().route(method, path, r -> {
            if (failed.compareAndSet(false, true)) {
                throw new StubServer.ApiException(500, msg);
            }
            throw new StubServer.NotFound("the route's own handler");
        });
    }

    /** The app signed in as the account of phone (made on the server if new), as a sign-in stores it. */
    public static Store.User signIn(String phone) {
        Store store = server().store;
        synchronized (store) {
            Store.User user = store.userByPhone(phone, true);
            PreferencesUtils.putString2(AppApplication.getInstance(), "userid", user.userId + "");
            PreferencesUtils.putString2(AppApplication.getInstance(), "token", store.newSession(user));
            return user;
        }
    }

    /** The application of the test whose first use of the backend settled what earlier tests left running. */
    private static Object settledFor;

    /**
     * At a test's first use of the backend (before it signs in or opens a screen), starts it as a
     * new process would. The event buses hold no listeners of an earlier test's screens (those
     * screens stay resumed, so an event of this test would reach them). The picker takes its first
     * opening (an earlier test's opening in the last 800 ms would make it ignore this one, and a
     * pick would reach the earlier screen). The requests that those screens still have in flight
     * (they are sent without a session once that test is over) answer before this test's session
     * is stored: their "sign in again" answer would otherwise clear this test's session and open
     * the login screen. They count as answered when none has run for a while, so that a chain's
     * next request and an answer still on its way to the main thread are waited for too.
     */
    private static void settleEarlierTests() {
        try {
            forgetListeners(LiveDatabus.getInstance(), "channels");
            forgetListeners(LiveEventBusCore.get(), "bus");
            Field pickerOpened = DoubleUtils.class.getDeclaredField("lastClickTime");
            pickerOpened.setAccessible(true);
            pickerOpened.setLong(null, 0);
            Field field = RetrofitClient.class.getDeclaredField("httpClient");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            long end = System.currentTimeMillis() + 10_000;
            for (int quietRounds = 0; quietRounds < 5 && System.currentTimeMillis() < end; ) {
                boolean busy = client != null && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0;
                quietRounds = busy ? 0 : quietRounds + 1;
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // The login screens those answers opened are not this test's.
        }
    }

    /** Empties an event bus's map of channels (guarded by the bus), and with them their listeners. */
    private static void forgetListeners(Object bus, String mapField) throws ReflectiveOperationException {
        Field field = bus.getClass().getDeclaredField(mapField);
        field.setAccessible(true);
        synchronized (bus) {
            ((Map<?, ?>) field.get(bus)).clear();
        }
    }

    /**
     * Runs the main looper until the condition holds, for at most thirty seconds (the whole suite on a busy machine), moving its clock on
     * by a frame each round (so that, with the Choreographer paused, each round draws one frame).
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits until a list has settled: for 30 rounds the same data and first row, and nothing left to
     * lay out. A list that loads again redraws its rows, and a tap meanwhile finds no row.
     */
    public static void waitUntilSettled(String what, RecyclerView list) {
        Object[] last = {null, null};
        int[] sameRounds = {0};
        waitUntil(what, () -> {
            List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            Object first = data.isEmpty() ? null : data.get(0);
            sameRounds[0] = data == last[0] && first == last[1] && !list.hasPendingAdapterUpdates() ? sameRounds[0] + 1 : 0;
            last[0] = data;
            last[1] = first;
            return sameRounds[0] >= 30;
        });
    }

    /**
     * Waits until a screen has loaded a new captcha image (one other than the image of uuid
     * before) and returns the code it shows.
     */
    public static String captchaAfter(String before) {
        Store store = server().store;
        waitUntil("the captcha image", () -> store.lastCaptchaUuid != null && !store.lastCaptchaUuid.equals(before));
        synchronized (store) {
            return store.captchaCode(store.lastCaptchaUuid);
        }
    }

    /** The data binding of an activity's content view. */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        return DataBindingUtil.getBinding(root);
    }

    /**
     * Taps the middle of v as a finger would: the touch goes down through v's window, so it reaches
     * v (or the container whose listener takes it) only if v is shown there, has a size and is not
     * covered by another control.
     */
    public static void tap(View v) {
        // A frame first, so the screen is laid out as the user sees it.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            fail("not on screen: " + v);
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        // The click follows once the pressed state has shown.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Whether a shown TextView under root contains text. */
    public static boolean shows(View root, String text) {
        if (!root.isShown()) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
