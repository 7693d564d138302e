/*
 * Stateless helpers for network checks, messages, launching other apps, files in the app's files
 * dir, the signing certificate and JSON and Base64 decoding; they share no fields, so call order
 * does not matter. Most are instance methods, so callers create a Utils first; only getDeviceWidth
 * is static. Methods that start another app catch ActivityNotFoundException and only log it, so on
 * a device without a matching app nothing visible happens, except the store page, which falls back
 * to the web page.
 */
package com.melvelor.turkishlanguage.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.melvelor.turkishlanguage.model.entity.Ad;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    public boolean isConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null with no network at all, and isConnected is false while a
        // network is still connecting.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void showSnackBar(View view, int stringId, Context context) {
        // The view is where the snackbar looks for a parent to attach to; the text is resolved
        // from the string resource id.
        Snackbar.make(view, context.getString(stringId), Snackbar.LENGTH_LONG).show();
    }

    public void openSpecificUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    // open the app's page in the store, or on the web without a store app
    public void openAppRatingGoogle(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market scheme opens a store app; without one startActivity throws and the same
            // page is opened on the web instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openSpecificUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public void sendSMS(Context context, String body) {
        // smsto with no number lets the user pick the recipient; the text goes in the sms_body
        // extra.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", body);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    // remember that the sound of this language at this position was played
    public void addToMap(int position, String lang, HashMap<Integer, List<String>> map) {
        // Example: calling addToMap(3, "en", map) twice leaves map as {3=[en, en]}, since
        // duplicates are kept.
        List<String> list = map.get(position);
        if (list == null) {
            list = new ArrayList<>();
            map.put(position, list);
        }
        list.add(lang);
    }

    public boolean isFileExist(String name, Context context) {
        // Checks only existence, so a zero-length file counts as present.
        return new File(context.getFilesDir(), name).exists();
    }

    public String getCertificateSHA1Fingerprint(Context context) {
        try {
            // Uses only the first signature of the package.
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                if (hex.length() > 0) hex.append(':');
                // The SHA-1 digest is 20 bytes, each written as two uppercase hex digits and
                // joined by colons: bytes 0x0A, 0xFF give 0A:FF, and a negative byte still prints
                // as two digits.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
            return "";
        }
    }

    public static int getDeviceWidth(Context context) {
        // Width in pixels from the current display metrics, so it follows the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public Ad parse_ad_json(String json) {
        // Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException to
        // the caller.
        return new Gson().fromJson(json, Ad.class);
    }

    public String decodeBase64(String text) {
        // DEFAULT accepts line breaks in the input; invalid Base64 throws
        // IllegalArgumentException, which is not caught here.
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
