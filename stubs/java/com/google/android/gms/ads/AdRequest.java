// Stand-in for the AdMob SDK (not served here): answers "no fill" unless a test asks for an ad.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
