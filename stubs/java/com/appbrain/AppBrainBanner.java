// Stand-in for the AppBrain SDK (not served here): never has an ad unless a test asks for one.
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AppBrainBanner extends FrameLayout {

    public AppBrainBanner(Context context) {
        super(context);
    }

    // the banner's request answers later on the main looper
    public void setBannerListener(BannerListener listener) {
        final boolean fill = AppBrain.testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdRequestDone(fill);
            }
        });
    }
}
