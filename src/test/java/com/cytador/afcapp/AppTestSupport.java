package com.cytador.afcapp;

import com.cytador.afcapp.application.MyApplication;
import com.cytador.afcapp.bean.ConfigBean;
import com.cytador.afcapp.bean.result.LoginBean;
import com.cytador.afcapp.db.DatabaseManager;
import com.cytador.afcapp.util.DesCipher;
import com.cytador.afcapp.util.PrefsHelper;
import com.cytador.afcapp.utils.netchange.NetBroadcastReceiver;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import com.cytador.stubserver.StubServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Resets the app's process-wide statics around each test, as a fresh process would have them. */
public abstract class AppTestSupport {
    static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void resetProcessState() throws Exception {
        setStatic(PrefsHelper.class, "preferences", null);
        setStatic(DatabaseManager.class, "helper", null);
        setStatic(com.cytador.afcapp.util.AppUtil.class, "lastClickTime", -10_000L);
        NetBroadcastReceiver.listeners.clear();
        com.bumptech.glide.Glide.tearDown();
        Field providers = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        providers.setAccessible(true);
        ((java.util.Map<?, ?>) providers.get(null)).clear();
        DatabaseManager.init(RuntimeEnvironment.getApplication());
    }

    protected StubServer server;

    @After
    public void stopServer() {
        System.clearProperty("server.base.url");
        if (server != null) server.stop();
    }

    /** Starts the stand-in backend and points the app's requests at it. */
    protected StubServer startServer() throws Exception {
        server = new StubServer();
        System.setProperty("server.base.url", server.start());
        return server;
    }

    /** Runs the main looper, a tenth of a second at a time, until the condition holds, as replies arrive from the server. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** Lets the fast-click guard pass again before the next tap. */
    protected static void click(android.view.View view) {
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        view.performClick();
    }

    /** Taps a view as a finger can: scrolled into sight, and only if all of it is then on the screen. */
    protected static void tap(android.view.View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        android.graphics.Rect shown = new android.graphics.Rect();
        org.junit.Assert.assertTrue("not on the screen", view.getGlobalVisibleRect(shown) && !shown.isEmpty()
                && shown.width() == view.getWidth() && shown.height() == view.getHeight());
        click(view);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Keeps a logged-in user as a login does: the row, the user id and the login time. */
    protected static void logIn(int userId, String token, long loginTime) {
        LoginBean bean = new LoginBean();
        bean.setUserId(userId);
        bean.setToken(token);
        LoginBean.saveOrUpdate(bean);
        PrefsHelper.getInstance(MyApplication.instance).putInt("user_id", userId);
        ConfigBean.WriteIniString("Login", "LoginLastTime", DesCipher.encrypt(String.valueOf(loginTime)));
    }

    protected static void consentGiven() {
        PrefsHelper.getInstance(MyApplication.instance).putBoolean("FIRSTENTER", false);
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
