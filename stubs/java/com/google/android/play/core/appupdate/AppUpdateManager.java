// Stand-in for Play Core 1.x (not served here): the store answers "no update available" unless a test offers one.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {

    AppUpdateManager() {
    }

    // succeeds on the main looper with what the store offers now
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        int availability = AppUpdateManagerFactory.testUpdateAvailable
                ? UpdateAvailability.UPDATE_AVAILABLE
                : UpdateAvailability.UPDATE_NOT_AVAILABLE;
        return new Task<>(new AppUpdateInfo(availability, InstallStatus.UNKNOWN));
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        // no download ever runs here, so there is no state to report
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
    }

    // no store UI here: the flow counts as started when the offered update allows this type
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType,
                                            Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        return appUpdateInfo.isUpdateTypeAllowed(appUpdateType);
    }

    public void completeUpdate() {
        // nothing was downloaded, nothing to install
    }
}
