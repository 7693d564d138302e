/*
 * Checks that MainActivity's ad button shows an AdMob interstitial only after one has loaded, and
 * that the banner container falls back to an AppBrain banner or ends up empty, with fill switched
 * through the SDKs' test hooks.
 */
package com.melvelor.turkishlanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.MobileAds;
import com.melvelor.turkishlanguage.util.Constants;
import com.melvelor.turkishlanguage.view.activity.MainActivity;

import org.junit.Test;

// The ad button and the banners
public class AdsTest extends AppTestCase {

    @Test
    public void adButtonShowsAnAdMobInterstitialWhenOneIsReady() {
        Constants.IS_GOOGLE_ADMOB = true;
        MainActivity main = start(MainActivity.class);

        // no fill: nothing shown, the button stays
        main.findViewById(R.id.mLayout_ad).performClick();
        idle();
        // showInterAdMob stays false because nothing loaded while AppTestCase had test fill off.
        assertFalse(spManager.loadPreferencesBool(context, "showInterAdMob"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_image).getVisibility());

        // Enabling fill alone does not change the earlier failed load; checkInterstitial has to
        // load again before the click.
        MobileAds.setTestFill(true);
        main.checkInterstitial();
        idle();
        main.findViewById(R.id.mLayout_ad).performClick();
        idle();
        assertTrue(spManager.loadPreferencesBool(context, "showInterAdMob"));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ad_image).getVisibility());
    }

    @Test
    public void bannerFallsBackToAppBrainOrIsRemoved() {
        Constants.IS_GOOGLE_ADMOB = true;
        Constants.IS_GOOGLE_APPBRAIN = true;
        // MobileAds test fill is still off from setup, so the AdMob banner gets no ad and
        // AppBrain's banner becomes the only child.
        AppBrain.setTestFill(true);
        ViewGroup banner = start(MainActivity.class).findViewById(R.id.adView);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AppBrainBanner);

        // With neither network filling, the container ends with no child at all.
        Constants.IS_GOOGLE_APPBRAIN = false;
        banner = start(MainActivity.class).findViewById(R.id.adView);
        assertEquals(0, banner.getChildCount());
    }
}
