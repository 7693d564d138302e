package com.melvelor.turkishlanguage.util;

public class Constants {
    // data languages: the `lang` values of the dictionary tables
    public static String ORIGIN_LANG;
    public static String DESTINATION_LANG;

    // ad networks enabled by the ad config
    public static boolean IS_GOOGLE_ADMOB;
    public static boolean IS_GOOGLE_APPBRAIN;
}
