/*
 * Base of the Robolectric tests. Before each test it clears the app's singletons and static ad
 * state and turns the ad and update test hooks off, so a test has no fill and no config unless it
 * sets them. Helpers start activities and follow the intents they start, tap list rows, run the
 * main looper, fetch the showing dialog and gather visible text. serve() runs a local HTTP server
 * whose requests land in the requests list, and stopServer shuts it after each test.
 */
package com.melvelor.turkishlanguage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.melvelor.turkishlanguage.model.sqlite.MyDatabase;
import com.melvelor.turkishlanguage.util.Constants;
import com.melvelor.turkishlanguage.util.SPManager;
import com.melvelor.turkishlanguage.util.admanager.AdMobManager;
import com.melvelor.turkishlanguage.util.admanager.AppBrainManager;
import com.melvelor.turkishlanguage.view.activity.MyActivity;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

// The host's part for every test, and the steps the tests share
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected final SPManager spManager = new SPManager();
    protected Context context;
    // each request that reached the test's server: its URI and its tn header
    protected final List<String> requests = new ArrayList<>();
    /**
     * Null until serve() runs, which stopServer checks.
     */
    private HttpServer server;

    @Before
    public void setUpHost() throws Exception {
        // Creates Picasso's content provider, which gives Picasso its context, before any activity
        // loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        context = RuntimeEnvironment.getApplication();
        // the app's statics outlive a test in Robolectric's sandbox
        for (Class<?> type : new Class<?>[]{MyDatabase.class, AdMobManager.class, AppBrainManager.class}) {
            // Each listed class must declare a static field named instance, or getDeclaredField
            // throws and setup fails; set(null, null) works because the field is static.
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Constants.ORIGIN_LANG = null;
        Constants.DESTINATION_LANG = null;
        Constants.IS_GOOGLE_ADMOB = false;
        Constants.IS_GOOGLE_APPBRAIN = false;
        MyActivity.adObj = null;
        MyActivity.adMobManager = null;
        MyActivity.appBrainManager = null;
        MyActivity.mAdViewBanner = null;
        MyActivity.rateBannerAdView = null;
        // A fresh empty list rather than null, so no native ad from an earlier test remains.
        MyActivity.nativeAds = new ArrayList<>();
        // A test that wants an ad or an available update turns these hooks on itself.
        MobileAds.setTestFill(false);
        AppBrain.setTestFill(false);
        AppUpdateManagerFactory.setTestUpdateAvailable(false);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    // a server on this machine that answers every request with status and body
    protected void serve(int port, int status, byte[] body) throws Exception {
        // Binding the loopback address on a fixed port fails if the port is taken; backlog 0
        // leaves the queue size to the system.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            // The handler runs on the server's thread while the test reads the list from its own.
            synchronized (requests) {
                // Example entry: "/phrases/1_turkish.wav tn=null" when no tn header came, since
                // getFirst then returns null.
                requests.add(exchange.getRequestURI() + " tn=" + exchange.getRequestHeaders().getFirst("tn"));
            }
            // For an empty body a length of 0 makes the server send chunked encoding instead of a
            // fixed length.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        // Moves the looper clock forward and runs the delayed tasks that fall due; a task posted
        // with a 2000 ms delay runs on idleFor(2500).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // run the main looper until the condition holds (work on other threads included)
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms sleep, about 10 s, let background threads post to the main
        // looper; the final assert fails the test if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start and resume and makes it visible; idle
        // then runs what those steps posted.
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    // open the screen that the activity started
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so a later call sees the next
        // start, not this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent != null && type.getName().equals(intent.getComponent().getClassName()));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    // tap the item at that position of a list
    protected static void clickItem(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    // the visible texts of a screen or dialog
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Walks the tree depth first. An invisible or gone view hides its whole subtree, and each
        // non-empty TextView, buttons included, adds its text and a newline, e.g.
        // "Hello\nMerhaba\n".
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
