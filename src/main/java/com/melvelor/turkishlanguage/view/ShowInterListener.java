/*
 * Callback contract reporting a boolean state once an interstitial ad step finishes.
 */
package com.melvelor.turkishlanguage.view;

public interface ShowInterListener {
    void onShowInterstitial(boolean state);
}
