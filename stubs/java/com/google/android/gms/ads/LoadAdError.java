// Stand-in for the AdMob SDK (not served here): answers "no fill" unless a test asks for an ad.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
