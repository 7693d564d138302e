/*
 * Checks the custom dialog and the update dialog that MainActivity builds from a stored ad config.
 * Each test stores a config through SPManager.setAdObj, starts the main screen and taps a button
 * of the showing AlertDialog. It then checks the started intent, the stored skip counter or
 * whether the activity finishes.
 */
package com.melvelor.turkishlanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.melvelor.turkishlanguage.util.SPManager;
import com.melvelor.turkishlanguage.util.Utils;
import com.melvelor.turkishlanguage.view.activity.MainActivity;

import org.junit.Test;

// The custom and update dialogs that the ad config asks for
public class RemoteDialogTest extends AppTestCase {

    // the main screen after the splash stored this config
    private MainActivity startWith(String updateType, String lastVersion, String dialogType, int skipCount, boolean force) {
        // skipCount and force are spliced in without quotes, so they arrive as a JSON number and
        // boolean; google_admob is false.
        SPManager.setAdObj(context, new Utils().parse_ad_json("{\"google_admob\":false,\"autoUpdate\":{\"type\":\""
                + updateType + "\",\"last_playstore_version\":\"" + lastVersion + "\",\"dialog_title\":\"Update\","
                + "\"button_ok_text\":\"Update\",\"button_cancel_text\":\"Later\"},\"dialog\":{\"type\":\"" + dialogType
                + "\",\"skip_count\":" + skipCount + ",\"title\":\"News\",\"button_text_ok\":\"Go\","
                + "\"button_text_cancel\":\"Close\",\"intent_uri\":\"https://melvelor.com/news\","
                + "\"intent_body\":\"Merhaba\",\"force\":" + force + "}}"));
        return start(MainActivity.class);
    }

    // tap a button of the dialog with that title
    private static void tap(String title, int button) {
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertTrue(dialog != null && texts(dialog.getWindow().getDecorView()).contains(title));
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void customDialogAfterSkipCountOpensItsLink() {
        // The skip counter stays in preferences across both starts, so with skip_count 1 the first
        // start shows nothing and the second shows the dialog.
        startWith("0", "5", "1", 1, false);
        assertNull(latestDialog());

        MainActivity main = startWith("0", "5", "1", 1, false);
        tap("News", DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://melvelor.com/news", shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(0, spManager.loadPreferencesInt(context, "custom_dialog_skip_count"));
    }

    @Test
    public void smsDialogSendsItsBodyAndForceClosesOnCancel() {
        // skip_count 0 shows the dialog on the first start.
        MainActivity main = startWith("0", "5", "2", 0, true);
        tap("News", DialogInterface.BUTTON_POSITIVE);
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("Merhaba", sms.getStringExtra("sms_body"));

        main = startWith("0", "5", "2", 0, true);
        tap("News", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateDialogOnlyForANewerStoreVersion() {
        // Update type "2" with store version "5" shows nothing while "6" shows the update dialog,
        // so "5" does not count as newer here.
        startWith("2", "5", "0", 0, false);
        assertNull(latestDialog());

        MainActivity main = startWith("2", "6", "0", 0, false);
        tap("Update", DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.melvelor.turkishlanguage", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
