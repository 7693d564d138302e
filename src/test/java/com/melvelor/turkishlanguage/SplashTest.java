/*
 * Drives SplashActivity under Robolectric through three first launches: with no config server,
 * with a served config, and with a server that answers with an error. Each test starts the
 * activity with launch() and then checks the stored preferences, the static Constants fields, the
 * saved Ad object and which activity starts next. The config test builds its JSON by hand,
 * Base64-encoding each string value with base64(). The two server tests store stateShowLangDlg
 * before launching, and the language-dialog test leaves it unset.
 */
package com.melvelor.turkishlanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvelor.turkishlanguage.model.entity.Ad;
import com.melvelor.turkishlanguage.util.Constants;
import com.melvelor.turkishlanguage.util.CryptoHandler;
import com.melvelor.turkishlanguage.util.SPManager;
import com.melvelor.turkishlanguage.view.activity.MainActivity;
import com.melvelor.turkishlanguage.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

// The first-run language dialog and the ad-config request
public class SplashTest extends AppTestCase {
    // the port of the ad-config server that R.string.my_url names
    private static final int CONFIG_PORT = 8765;

    private SplashActivity launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Starts the activity with the package's launcher intent, so it is built the same way the
        // home screen would start the app.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        idle();
        return splash;
    }

    private static String base64(String text) {
        // Encodes the UTF-8 bytes as standard, padded Base64. For example, "id-value" is 8 bytes,
        // which gives 3 four-character groups, so 12 characters ending in one '='.
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void languageDialogWantsAChoiceThenOpensMainScreenWithDefaults() throws Exception {
        // no config server: the request fails and the app goes on with the defaults
        SplashActivity splash = launch();
        Dialog dialog = latestDialog();
        // Pressing save before picking a language must show the error toast and leave the dialog
        // open.
        dialog.findViewById(R.id.save_button).performClick();
        assertEquals(context.getString(R.string.error_choose_language), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.mLayout_fa).performClick();
        dialog.findViewById(R.id.save_button).performClick();
        assertEquals("fa", spManager.loadPreferencesStr(context, SPManager.CURRENT_LANGUAGE));
        assertEquals("persian", Constants.ORIGIN_LANG);
        assertEquals("عبارات ترکی", ((TextView) splash.findViewById(R.id.txt_app_name)).getText().toString());

        // The failed request leaves the defaults, so the AdMob flag ends up true. The splash then
        // waits for the timeOut resource in milliseconds before MainActivity starts.
        waitFor(() -> Constants.IS_GOOGLE_ADMOB);
        idleFor(Long.parseLong(context.getString(R.string.timeOut)));
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void configIsRequestedStoredAndUsed() throws Exception {
        StringBuilder config = new StringBuilder("{");
        // Each of these seven fields carries the Base64 of "<name>-value". For example, rate_id
        // holds base64("rate_id-value").
        for (String id : new String[]{"id", "packagename", "app_id", "banner_id", "rate_id", "native_id", "reward_id"}) {
            config.append('"').append(id).append("\":\"").append(base64(id + "-value")).append("\",");
        }
        // Only inter_id and the privacy URL are checked later. timeOut is sent as the string
        // "3000", not as a number.
        config.append("\"inter_id\":\"").append(base64("ca-app-pub-1/2")).append("\",\"privacy_google\":\"")
                .append(base64("https://example.org/privacy")).append("\",\"google_admob\":false,\"google_apbrain\":false,")
                .append("\"timeOut\":\"3000\",\"autoUpdate\":{\"type\":\"0\"},\"dialog\":{\"type\":\"0\"}}");
        serve(CONFIG_PORT, 200, config.toString().getBytes(StandardCharsets.UTF_8));
        spManager.savePreferencesBool(context, "stateShowLangDlg", true);
        SplashActivity splash = launch();

        waitFor(() -> SPManager.getAdObj(context) != null);
        Ad ad = SPManager.getAdObj(context);
        // The saved Ad holds the plain text, so the Base64 in the config was decoded before it was
        // stored.
        assertEquals("ca-app-pub-1/2", ad.getInter_id());
        String request = requests.get(0);
        assertTrue(request, request.startsWith("/config?package=com.melvelor.turkishlanguage tn="));
        // The tn parameter can be turned back with decryptRequest, and the result begins with the
        // package name and an underscore.
        String tn = CryptoHandler.getInstance().decryptRequest(request.substring(request.indexOf("tn=") + 3), context);
        assertTrue(tn, tn.startsWith("com.melvelor.turkishlanguage_"));

        // its timeOut is the splash delay
        idleFor(2900);
        // At 2900 ms, 100 ms short of the served timeOut of 3000, nothing may have started. After
        // 200 ms more (3100 in all), MainActivity must be next.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleFor(200);
        MainActivity main = next(splash, MainActivity.class);

        // its privacy URL is the one the menu opens
        main.findViewById(R.id.mLayout_popup).performClick();
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.mLayout_privacy).performClick();
        // The privacy row opens an intent whose data is the decoded privacy_google URL.
        assertEquals("https://example.org/privacy", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void errorAnswerKeepsTheSplashWithError() throws Exception {
        // A 500 status with an empty body.
        serve(CONFIG_PORT, 500, new byte[0]);
        spManager.savePreferencesBool(context, "stateShowLangDlg", true);
        SplashActivity splash = launch();

        String error = context.getString(R.string.error);
        waitFor(() -> texts(splash).contains(error));
        // Ten more seconds, well past the 3000 ms delay of the config test, still start no
        // activity, so the error keeps the app on the splash.
        idleFor(10000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }
}
