// Stand-in for Play Core 1.x (not served here): the store answers "no update available" unless a test offers one.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
    static boolean testUpdateAvailable = false;

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }

    // Test hook of this stand-in: true makes the store offer an update (default false)
    public static void setTestUpdateAvailable(boolean available) {
        testUpdateAvailable = available;
    }
}
