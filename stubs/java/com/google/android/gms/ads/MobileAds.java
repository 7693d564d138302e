// Stand-in for the AdMob SDK (not served here): answers "no fill" unless a test asks for an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration(null);
    private static boolean testFill = false;

    private MobileAds() {
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void initialize(Context context) {
        // nothing to start: there is no ad service here
    }

    // Test hook of this stand-in: true makes every later load fill (default false: "no fill")
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    // read by the stand-in's loaders
    public static boolean isTestFill() {
        return testFill;
    }
}
