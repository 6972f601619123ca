package com.zalrenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrenor.Activity.MainActivity;
import com.zalrenor.stubs.ClubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs each test against a fresh server stand-in on the port of the app's server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ClubServer server;

    @Before
    public void startServer() throws Exception {
        // Gives the device a fixed ANDROID_ID, so every test sees the same id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        // The server listens on the port in the app's server_url setting, so requests reach it
        // without changing that setting. A URL with no explicit port gives -1.
        server = new ClubServer(new URL(ZalreNorApp.getServerURL()).getPort());
    }

    @After
    public void stopServer() {
        // Stopped after every test, so the next @Before can bind the same port again.
        server.stop();
    }

    /** Runs the main looper until the condition holds, for up to 10 seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any idling, so one that already holds returns at once.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            // Runs 100 ms of main-looper time per round so posted callbacks run, then sleeps 20 ms
            // of real time so work on other threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    public static void networkOff() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Utils.isNetworkAvailable return false.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The screen that the activity started last, built from its Intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Each call consumes one started Intent. If none was started it returns null and
        // getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Loads the main menu, taps its row with the text and builds the screen that it starts. */
    public static <T extends Activity> T openFromMainMenu(String row, Class<T> type) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap((RecyclerView) main.findViewById(R.id.recycler_view), row);
        return next(main, type);
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden and empty TextViews are skipped, so rows hold only what a user sees. The walk is
        // depth-first, parent before children.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static List<String> rows(Activity activity) {
        return texts(activity.findViewById(R.id.recycler_view));
    }

    /** Waits until the list shows a row with the text, then taps that row. */
    public static void tap(final RecyclerView list, final String text) throws Exception {
        waitFor(() -> texts(list).contains(text));
        // Only direct children are searched, and the first row holding the text is tapped. waitFor
        // has already failed the test if no row holds it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
    }
}
