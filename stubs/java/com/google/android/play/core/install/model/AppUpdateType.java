// Stand-in for Play Core 1.x (not served here): the store answers "no update available" unless a test offers one.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
