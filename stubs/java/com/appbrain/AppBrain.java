// Stand-in for the AppBrain SDK (not served here): never has an ad unless a test asks for one.
package com.appbrain;

import android.content.Context;

public class AppBrain {
    static boolean testFill = false;

    private AppBrain() {
    }

    public static void init(Context context) {
        // nothing to start: there is no ad service here
    }

    // Test hook of this stand-in: true makes banners and interstitials fill (default false: no ad)
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }
}
