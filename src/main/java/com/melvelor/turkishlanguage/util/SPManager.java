/*
 * Wraps one private SharedPreferences file: typed string, int and boolean values by caller-chosen
 * key, plus an ad config kept as JSON under its own key. Reads fall back to defaults when a key is
 * missing: an empty string, 0 and false. Writes use apply, which updates the in-memory values at
 * once and writes to disk in the background, so a read right after a save already sees the new
 * value.
 */
package com.melvelor.turkishlanguage.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melvelor.turkishlanguage.model.entity.Ad;

public class SPManager {
    public static final String CURRENT_LANGUAGE = "current_language";
    private static final String PREFERENCES_NAME = "turkish_language";
    private static final String AD_OBJ = "ad_obj";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String loadPreferencesStr(Context context, String key) {
        // A missing key reads as the default, so it can't be told apart from a stored default
        // value.
        return getPreferences(context).getString(key, "");
    }

    public int loadPreferencesInt(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public boolean loadPreferencesBool(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public void savePreferencesStr(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public void savePreferencesInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public void savePreferencesBool(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    // the ad config received at start, kept as JSON
    public static Ad getAdObj(Context context) {
        String json = getPreferences(context).getString(AD_OBJ, "");
        // With nothing saved this returns null rather than an Ad, so callers need a null check.
        return json.isEmpty() ? null : new Gson().fromJson(json, Ad.class);
    }

    public static void setAdObj(Context context, Ad ad) {
        // Gson writes a null ad as the text null, which getAdObj parses back to null.
        getPreferences(context).edit().putString(AD_OBJ, new Gson().toJson(ad)).apply();
    }
}
