// Stand-in for the AppBrain SDK (not served here): never has an ad unless a test asks for one.
package com.appbrain;

public interface BannerListener {
    void onAdRequestDone(boolean filled);

    void onClick();
}
