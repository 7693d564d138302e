// Stand-in for the AppBrain SDK (not served here): never has an ad unless a test asks for one.
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppBrainInterstitial {
    private final InterstitialListener listener;

    public AppBrainInterstitial(InterstitialListener listener) {
        this.listener = listener;
    }

    // returns whether an ad was shown; a shown ad is dismissed later on the main looper
    public boolean show(Context context) {
        if (!AppBrain.testFill) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onDismissed();
            }
        });
        return true;
    }
}
