/*
 * Keeps at most one loaded AdMob interstitial in a process-wide singleton and loads a new one
 * after each use, so a later request can be served. getInstance either creates the manager, which
 * starts the first load, or rebinds it to the given activity and ad unit id. showInterstitialAd
 * consumes the ready ad or reports it missing, and checkInterstitial starts a load only when none
 * is ready or running. interstitialAd and isLoading are the state shared by the load callbacks and
 * the show path; empty_instance drops it so the next getInstance builds anew.
 */
package com.melvelor.turkishlanguage.util.admanager;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

// keeps one AdMob interstitial ready and shows it on request
public class AdMobManager {
    private static final String TAG = AdMobManager.class.getSimpleName();
    private static AdMobManager instance;

    private Activity activity;
    private String interId;
    private InterstitialAd interstitialAd;
    private boolean isLoading = false;

    public interface IInterstitialListener {
        void onAdClosed();

        void onAdNotLoaded();
    }

    private AdMobManager(Activity activity, String interId) {
        this.activity = activity;
        this.interId = interId;
        loadInterstitial();
    }

    // one shared instance, given the current activity on every call
    public static AdMobManager getInstance(Activity activity, String interId) {
        if (instance == null) {
            instance = new AdMobManager(activity, interId);
        } else {
            // Rebinding does not reload: a loaded ad stays, and a new interId only takes effect
            // from the next load.
            instance.activity = activity;
            instance.interId = interId;
        }
        return instance;
    }

    // show the ready interstitial, otherwise report it as not loaded; then load the next one
    public void showInterstitialAd(final IInterstitialListener listener) {
        // No ad ready: the listener hears onAdNotLoaded at once, then a load starts unless one is
        // running.
        if (interstitialAd == null || activity == null) {
            if (listener != null) {
                listener.onAdNotLoaded();
            }
            checkInterstitial();
            return;
        }

        InterstitialAd ad = interstitialAd;
        // Cleared before showing, so the same ad is not shown twice and checkInterstitial sees
        // none ready.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (listener != null) {
                    listener.onAdClosed();
                }
                // The next ad is only requested once the shown one is dismissed.
                checkInterstitial();
            }
        });
        ad.show(activity);
    }

    // load an interstitial if none is ready or loading
    public void checkInterstitial() {
        if (interstitialAd == null && !isLoading) {
            loadInterstitial();
        }
    }

    private void loadInterstitial() {
        // Without an activity or ad unit id nothing loads and isLoading stays false, so a later
        // checkInterstitial can try again.
        if (activity == null || interId == null) {
            return;
        }
        // Set before the request, so checkInterstitial does not start a second load while this one
        // runs.
        isLoading = true;
        InterstitialAd.load(activity, interId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                isLoading = false;
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                isLoading = false;
                // Nothing retries on its own; the next showInterstitialAd or checkInterstitial
                // call starts a new load.
                interstitialAd = null;
                Log.e(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }

    /**
     * A load already running still calls back into this object, not into the instance that the
     * next getInstance builds.
     */
    public void empty_instance() {
        activity = null;
        interstitialAd = null;
        instance = null;
    }
}
