// Stand-in for Play Core 1.x (not served here): the store answers "no update available" unless a test offers one.
package com.google.android.play.core.install;

public abstract class InstallState {

    public abstract int installStatus();
}
