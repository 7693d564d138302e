/*
 * Switches the app's language by making a new Locale the default and applying it to the given
 * context's Resources, so strings loaded from them afterwards use that locale.
 */
package com.melvelor.turkishlanguage.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageUtil {

    // set the locale of the app's resources ("en" or "fa")
    public static void changeLanguage(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // A copy of the current configuration, so only the locale changes and the other settings
        // stay as they were.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
