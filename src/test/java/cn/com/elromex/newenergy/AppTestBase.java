package cn.com.elromex.newenergy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;
import cn.com.elromex.newenergy.utils.PasswordUtils;
import cn.com.elromex.newenergy.view.DoubleSlideSeekBar;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, which is started once in this JVM
 * and put back to its seed data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;
    protected Application app;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = BackendServer.start("stubs/server/data.json");
        } else {
            server.reset();
        }
        app = RuntimeEnvironment.getApplication();
    }

    protected static Store store() {
        return server.store;
    }

    /** Runs what is due on the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main thread's clock on, running what falls due. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread until the condition holds; replies of the server come on other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, 10000, condition);
    }

    protected static void waitFor(String what, long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what + " (last toast: " + toast() + ")");
    }

    protected static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((android.widget.EditText) screen.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    protected <T extends Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(app, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of that class and returns its intent. */
    protected Intent waitForStarted(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitFor("start of " + screen.getSimpleName(), () -> {
            for (Intent i; (i = nextStarted()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Starts the screen that the app asked for, with the intent it gave. */
    protected <T extends Activity> T follow(Class<T> screen) {
        return Robolectric.buildActivity(screen, waitForStarted(screen)).setup().get();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
        advance(1100);
    }

    /** A finger drag across the view, from and to a share of its height (or width for a slider). */
    protected static void drag(View view, float from, float to) {
        view.layout(0, 0, 1000, 1000);
        long t = SystemClock.uptimeMillis();
        boolean across = view instanceof DoubleSlideSeekBar;
        float x0 = across ? from * 1000 : 500, y0 = across ? 50 : from * 1000, x1 = across ? to * 1000 : 500, y1 = across ? 50 : to * 1000;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    /** The view model of a screen of the MVVM framework (its protected field). */
    @SuppressWarnings("unchecked")
    protected static <T> T viewModel(Object screen) {
        try {
            for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    if (f.getName().equals("viewModel")) {
                        f.setAccessible(true);
                        return (T) f.get(screen);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("no view model in " + screen);
    }

    /** A user who logged in before: what the app's login stores, from a login on the server. */
    protected void signIn() {
        com.google.gson.JsonObject reply = (com.google.gson.JsonObject) store().api("appUser/login",
                java.util.Map.of("phoneNo", "13800000000", "passWord", "123456"), new com.google.gson.JsonObject(), null);
        com.google.gson.JsonObject user = reply.getAsJsonObject("appUserBean");
        SPUtils sp = SPUtils.getInstance();
        sp.put("APP_FIRST_START", false);
        sp.put("token", reply.get("token").getAsString());
        sp.put("user_id", user.get("id").getAsString());
        sp.put("user_name", user.get("name").getAsString());
        sp.put("user_phoneNumber", user.get("phoneNumber").getAsString());
        sp.put("user_passWord", PasswordUtils.digest(user.get("passWord").getAsString()));
        sp.put("user_money", user.get("money").getAsString());
        sp.put("user_registTime", user.get("registTime").getAsString());
    }
}
