// Stand-in for Play Core 1.x (not served here): the store answers "no update available" unless a test offers one.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

// a task that has already succeeded; listeners hear of it on the main looper
public class Task<T> {
    private final T result;

    // made by the stand-in's AppUpdateManager
    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }

    // this task never fails, so the listener is never called
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
