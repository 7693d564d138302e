/*
 * Process-wide singleton around one AppBrain interstitial: the SDK is initialised when the first
 * instance is built, and later getInstance calls only swap in the current activity. showAd stores
 * the listener before showing so the close callback built in the constructor can reach it. The
 * listener is cleared on close or when nothing is shown, so each one gets at most one callback.
 */
package com.melvelor.turkishlanguage.util.admanager;

import android.app.Activity;
import android.util.Log;

import com.appbrain.AppBrain;
import com.appbrain.AppBrainInterstitial;

// shows AppBrain interstitials on request
public class AppBrainManager {
    private static final String TAG = AppBrainManager.class.getSimpleName();
    private static AppBrainManager instance;

    private Activity activity;
    private final AppBrainInterstitial interstitial;
    // waits for the shown ad to be closed
    private IInterstitialListener listener;

    public interface IInterstitialListener {
        void onAdClosed();

        void onAdNotLoaded();
    }

    private AppBrainManager(Activity activity) {
        this.activity = activity;
        AppBrain.init(activity);
        interstitial = new AppBrainInterstitial(() -> {
            // Taken and cleared before the call, so a showAd made inside onAdClosed keeps its new
            // listener.
            IInterstitialListener closedListener = this.listener;
            this.listener = null;
            if (closedListener != null) {
                closedListener.onAdClosed();
            }
        });
    }

    // one shared instance, given the current activity on every call
    public static AppBrainManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AppBrainManager(activity);
        } else {
            instance.activity = activity;
        }
        return instance;
    }

    // listener may be null
    public void showAd(IInterstitialListener listener) {
        this.listener = listener;
        // show returns false when no ad is available; then the stored listener is dropped and told
        // onAdNotLoaded directly.
        if (activity == null || !interstitial.show(activity)) {
            this.listener = null;
            Log.e(TAG, "showAd: no interstitial ad to show");
            if (listener != null) {
                listener.onAdNotLoaded();
            }
        }
    }

    /**
     * The next getInstance builds a new manager, which calls AppBrain.init and creates its
     * interstitial again.
     */
    public void empty_instance() {
        activity = null;
        instance = null;
    }
}
