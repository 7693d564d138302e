// Stand-in for the AdMob SDK (not served here): answers "no fill" unless a test asks for an ad.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
