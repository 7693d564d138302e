// Stand-in for the AdMob SDK (not served here): answers "no fill" unless a test asks for an ad.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
