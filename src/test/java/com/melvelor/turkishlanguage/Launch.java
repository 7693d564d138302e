/*
 * Runs the app once from its launch intent and prints what appears instead of asserting. It
 * answers the first-run language dialog if one shows and waits for the splash screen to start
 * another screen. It then prints that screen's texts and those of any dialog over it.
 */
package com.melvelor.turkishlanguage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

// The start (not part of the test run): mvn test -Dtest=Launch -Dlang=en|fa
public class Launch extends AppTestCase {

    @Test
    public void start() throws Exception {
        Activity splash = open(context.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID));

        // answer the first-run language dialog
        Dialog dialog = latestDialog();
        if (dialog != null) {
            // Any lang value other than "fa", or none, selects English.
            boolean fa = "fa".equals(System.getProperty("lang", "en"));
            dialog.findViewById(fa ? R.id.mLayout_fa : R.id.mLayout_en).performClick();
            dialog.findViewById(R.id.save_button).performClick();
        }

        // run the main looper until the next screen opens
        Intent next = null;
        // Each round sleeps 50 ms of real time for network threads and moves the looper clock 100
        // ms, so 300 rounds end the wait after about 15 s.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(50);
            idleFor(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // A stuck splash screen is not a failure: its texts are printed and the run ends.
        if (next == null) {
            System.out.println("Still on the splash screen:");
            System.out.print(texts(splash));
            return;
        }
        System.out.print(texts(open(next)));
        Dialog shown = latestDialog();
        if (shown != null) {
            System.out.println("-- dialog:");
            System.out.print(texts(shown.getWindow().getDecorView()));
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // Builds whatever activity class the intent names, so any next screen can be followed.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        System.out.println("== " + type.getSimpleName());
        return activity;
    }
}
