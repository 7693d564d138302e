package com.melvelor.turkishlanguage;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

// The host's part: a device gives text toasts a view up to target 29 (SplashActivity styles it)
@Implements(Toast.class)
public class ShadowTextToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        // Code that reads or styles the toast's view finds a text view here as well, instead of
        // null.
        toast.setView(ToastPresenter.getTextToastView(context, text));
        return toast;
    }
}
