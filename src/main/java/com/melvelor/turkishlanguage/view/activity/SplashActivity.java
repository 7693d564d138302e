/*
 * Runs at launch: it settles the interface language, resets per-launch ad counters and flags, asks
 * a server for ad settings, and then moves on to MainActivity. checkLanguage runs before
 * super.onCreate and setContentView, so the origin language and locale are set before the layout
 * is inflated. Both the ad request's callback and the language dialog's save button can start
 * MainActivity. Each one checks the state left by the other (isFinishedRequest, isSuccessful and
 * the stateShowLangDlg preference), so whichever finishes last makes the move. startMainActivity
 * waits a timeout, shows a splash interstitial, records whether it was shown, then finishes this
 * activity.
 */
package com.melvelor.turkishlanguage.view.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.melvelor.turkishlanguage.R;
import com.melvelor.turkishlanguage.model.entity.Ad;
import com.melvelor.turkishlanguage.model.network.APIClient;
import com.melvelor.turkishlanguage.model.network.APIInterface;
import com.melvelor.turkishlanguage.util.Constants;
import com.melvelor.turkishlanguage.util.CryptoHandler;
import com.melvelor.turkishlanguage.util.LanguageUtil;
import com.melvelor.turkishlanguage.util.SPManager;
import com.melvelor.turkishlanguage.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends MyActivity {

    public static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Created in onCreate before super.onCreate, because checkLanguage already needs them.
     */
    public Utils utils;
    public SPManager spManager;
    private RelativeLayout mLayout_splash_act;
    private AlertDialog mAlertDialog;
    /**
     * Written by the ad request callbacks and read by the language dialog's save button, to decide
     * whether it should start MainActivity itself.
     */
    private boolean isFinishedRequest, isSuccessful;
    private SplashActivity splashActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // These fields must exist before checkLanguage, which runs ahead of super.onCreate.
        splashActivity = SplashActivity.this;
        utils = new Utils();
        spManager = new SPManager();
        checkLanguage();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        checkFirstInstall();
        initView();

        sendRequest();

        // The dialog appears until a choice has been saved; a first run on a Persian device locale
        // sets the flag in checkLanguage, so it is skipped there.
        if (!spManager.loadPreferencesBool(SplashActivity.this, "stateShowLangDlg")) {
            showLanguageDialog(spManager.loadPreferencesStr(splashActivity, SPManager.CURRENT_LANGUAGE));
        }
    }

    private void checkLanguage() {
        String lang = spManager.loadPreferencesStr(splashActivity, SPManager.CURRENT_LANGUAGE);
        // A stored "fa" selects the origin_lang string; any other stored value selects s_source.
        if (!lang.isEmpty()) {
            Constants.ORIGIN_LANG = lang.equals("fa") ? getString(R.string.origin_lang) : getString(R.string.s_source);
        } else {
            lang = Locale.getDefault().getLanguage();

            // First run: a device locale of "de" stores "en" and picks s_source, while "fa" stores
            // "fa" and also marks the dialog as done.
            String currentLang = lang.equals("fa") ? "fa" : "en";
            Constants.ORIGIN_LANG = lang.equals("fa") ? getString(R.string.origin_lang): getString(R.string.s_source);
            if (lang.equals("fa")) spManager.savePreferencesBool(this, "stateShowLangDlg", true);
            spManager.savePreferencesStr(splashActivity, SPManager.CURRENT_LANGUAGE, currentLang);
        }
        Constants.DESTINATION_LANG = getString(R.string.destination_lang);

        // The locale applied is derived from ORIGIN_LANG through getCurrentLang, not from the
        // stored preference.
        LanguageUtil.changeLanguage(this, getCurrentLang());
    }

    private String getCurrentLang() {
        String lang = "";

        // Maps a language name to its two-letter code; a name not listed gives an empty string.
        switch (Constants.ORIGIN_LANG) {
            case "english":
                lang = "en";
                break;
            case "persian":
                lang = "fa";
                break;
            case "french":
                lang = "fr";
                break;
            case "arabic":
                lang = "ar";
                break;
            case "german":
                lang = "de";
                break;
            case "spanish":
                lang = "es";
                break;
            case "italian":
                lang = "it";
                break;
            case "russian":
                lang = "ru";
                break;
            case "turkish":
                lang = "tr";
                break;
        }
        return lang;
    }

    private void checkFirstInstall() {
        // These counters are reset to 0 on every launch.
        spManager.savePreferencesInt(splashActivity, "splash_ad_act", 0);
        spManager.savePreferencesInt(splashActivity, "splash_ad_sound", 0);

        int versionCode = 0;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // When the stored version code differs from the installed one, for example after an
        // update, the rate_dialog counter is set to 3 and the new code is saved.
        if (spManager.loadPreferencesInt(splashActivity, "version_code") != versionCode) {
            spManager.savePreferencesInt(splashActivity, "rate_dialog", 3);
            spManager.savePreferencesInt(splashActivity, "version_code", versionCode);
        }
    }

    private void initView() {
        mLayout_splash_act = findViewById(R.id.layout_splash_act);

        // Each launch starts with an empty native ad list, no banner views and neither ad network
        // marked, until setupAd sets them again.
        nativeAds = new ArrayList<>();
        nativeAds.clear();
        mAdViewBanner = null;
        rateBannerAdView = null;
        isFinishedRequest = false;
        isSuccessful = false;
        Constants.IS_GOOGLE_ADMOB = false;
        Constants.IS_GOOGLE_APPBRAIN = false;
    }

    /**
     * lang is the language saved when the dialog opens; saving changes the language only when the
     * choice differs from it.
     */
    private void showLanguageDialog(String lang) {

        View dialogView = getLayoutInflater().inflate(R.layout.select_language_dialog, null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this).setView(dialogView)
                .setCancelable(false);
        mAlertDialog = dialog.create();
        // Avoids showing a window for an activity that is already closing.
        if (!isFinishing()) {
            mAlertDialog.show();
        }

        LinearLayout mLayout_en = dialogView.findViewById(R.id.mLayout_en);
        LinearLayout mLayout_fa = dialogView.findViewById(R.id.mLayout_fa);
        Button mSave_button = dialogView.findViewById(R.id.save_button);
        RadioButton mRadio_fa = dialogView.findViewById(R.id.mRadio_fa);
        RadioButton mRadio_en = dialogView.findViewById(R.id.mRadio_en);

        changeButtonSetting(mSave_button);

        // Tapping a row checks its radio, which runs that radio's change listener below.
        mLayout_en.setOnClickListener(view -> {
            if (!mRadio_en.isChecked()) {
                mRadio_en.setChecked(true);
            }
        });

        mLayout_fa.setOnClickListener(view -> {
            if (!mRadio_fa.isChecked()) {
                mRadio_fa.setChecked(true);
            }
        });

        // Each radio's listener unchecks the other, keeping at most one checked, and switches the
        // save button to its active colours.
        mRadio_en.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mRadio_fa.setChecked(false);
                mSave_button.setBackgroundColor(getResources().getColor(R.color.colorChooseLanguageActive));
                mSave_button.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        });

        mRadio_fa.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mRadio_en.setChecked(false);
                mSave_button.setBackgroundColor(getResources().getColor(R.color.colorChooseLanguageActive));
                mSave_button.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        });

        mSave_button.setOnClickListener(view -> {
            // With nothing chosen, the dialog stays open and a toast asks for a choice.
            if (!mRadio_en.isChecked() && !mRadio_fa.isChecked()) {
                showToast();
                return;
            }

            if (mRadio_fa.isChecked() && !lang.equals("fa")) {
                Constants.ORIGIN_LANG = getString(R.string.origin_lang);
                LanguageUtil.changeLanguage(SplashActivity.this, "fa");
                spManager.savePreferencesStr(SplashActivity.this, SPManager.CURRENT_LANGUAGE, "fa");
            } else if (mRadio_en.isChecked() && !lang.equals("en")) {
                Constants.ORIGIN_LANG = getString(R.string.s_source);
                LanguageUtil.changeLanguage(SplashActivity.this, "en");
                spManager.savePreferencesStr(SplashActivity.this, SPManager.CURRENT_LANGUAGE, "en");
            }

            // Saved whatever was chosen, so the dialog is not shown again and setupAd may start
            // MainActivity.
            spManager.savePreferencesBool(SplashActivity.this, "stateShowLangDlg", true);

            // The splash texts are re-read after the locale change, so they appear in the chosen
            // language.
            TextView mTxt_app_name = findViewById(R.id.txt_app_name);
            mTxt_app_name.setText(getString(R.string.app_bar_title));

            TextView mIntro_txt1 = findViewById(R.id.mIntro_txt1);
            mIntro_txt1.setText(getString(R.string.phrases_title));

            TextView mIntro_txt2 = findViewById(R.id.mIntro_txt2);
            mIntro_txt2.setText(getString(R.string.essentials_title));

            mAlertDialog.dismiss();

            // If the request has not finished yet, nothing happens here; setupAd starts
            // MainActivity later because the flag is now saved.
            if (isFinishedRequest) {
                if (isSuccessful) {
                    startMainActivity();
                } else {
                    utils.showSnackBar(mLayout_splash_act, R.string.error, splashActivity);
                }
            }
        });
    }

    private void showToast() {
        String message = getString(R.string.error_choose_language);

        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        View view = toast.getView();
        TextView toastTextView = view.findViewById(android.R.id.message);
        Typeface typeface = ResourcesCompat.getFont(SplashActivity.this, R.font.meduim);
        toastTextView.setTypeface(typeface);
        toastTextView.setTextColor(Color.WHITE);
        toast.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        toast.show();
    }

    /**
     * Gives the save button its inactive look until a radio is checked.
     */
    private void changeButtonSetting(Button d_button) {
        d_button.setBackgroundColor(getResources().getColor(R.color.colorChooseLanguageDeActive));
        d_button.setTextColor(getResources().getColor(R.color.colorTextChooseLanguageDeActive));
        Typeface typeface = ResourcesCompat.getFont(SplashActivity.this, R.font.meduim);
        d_button.setTypeface(typeface);
    }

    private void sendRequest() {

        // tn is the package name, "_" and the signing certificate's SHA-1 fingerprint. It is sent
        // through encryptRequest as header "tn", while the raw fingerprint goes as "pc1".
        String tn = getPackageName() + "_" + utils.getCertificateSHA1Fingerprint(splashActivity);
        String encryptedTn = CryptoHandler.getInstance()
                .encryptRequest(tn, SplashActivity.this);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("pc1", utils.getCertificateSHA1Fingerprint(splashActivity));
        headers.put("tn", encryptedTn);

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // The endpoint comes from the my_url resource passed through decryptRequest; the package
        // name is sent as well.
        Call<ResponseBody> call = apiInterface.getAdInfo(CryptoHandler.getInstance().decryptRequest(getString(R.string.my_url), SplashActivity.this)
                , headers, getPackageName());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Set first on every response, so the save button treats the request as finished
                // whichever branch follows.
                isFinishedRequest = true;
                if (response.isSuccessful()) {
                    isSuccessful = true;
                    Ad ad;
                    try {
                        // The body is parsed, passed through decryptAd and stored with
                        // SPManager.setAdObj. On IOException the stored ad is not replaced, but
                        // setupAd still runs.
                        ad = utils.parse_ad_json(response.body().string());
                        SPManager.setAdObj(SplashActivity.this, decryptAd(ad));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    setupAd();
                } else {
                    // The app stays on the splash screen. The snackbar appears here only if the
                    // language was already chosen; otherwise the save button shows it.
                    Log.e(TAG, "onResponse: must stay at splash");
                    isSuccessful = false;
                    if (spManager.loadPreferencesBool(SplashActivity.this, "stateShowLangDlg")) {
                        utils.showSnackBar(mLayout_splash_act, R.string.error, splashActivity);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A network failure is marked successful, so setupAd proceeds with whatever ad
                // object initialAdObj provides.
                isFinishedRequest = true;
                isSuccessful = true;
                setupAd();
            }
        });
    }


    /**
     * Each listed field is replaced in place by its decodeBase64 result, and the same object is
     * returned.
     */
    private Ad decryptAd(Ad ad) {
        ad.setId(utils.decodeBase64(ad.getId()));
        ad.setPackagename(utils.decodeBase64(ad.getPackagename()));
        ad.setApp_id(utils.decodeBase64(ad.getApp_id()));
        ad.setBanner_id(utils.decodeBase64(ad.getBanner_id()));
        ad.setInter_id(utils.decodeBase64(ad.getInter_id()));
        ad.setRate_id(utils.decodeBase64(ad.getRate_id()));
        ad.setNative_id(utils.decodeBase64(ad.getNative_id()));
        ad.setReward_id(utils.decodeBase64(ad.getReward_id()));
        ad.setPrivacy_google(utils.decodeBase64(ad.getPrivacy_google()));
        return ad;
    }

    private void setupAd() {
        initialAdObj();
        // A missing ad object defaults to AdMob; the AppBrain flag is set only when the ad object
        // asks for it.
        if (adObj == null || adObj.isGoogle_admob()) {
            Constants.IS_GOOGLE_ADMOB = true;
            setAdMob();
        }

        if (adObj != null) {
            if (adObj.isGoogle_apbrain()) {
                Constants.IS_GOOGLE_APPBRAIN = true;
            }
        }

        // Moves on only once a language has been chosen; otherwise the dialog's save button does
        // it.
        if (spManager.loadPreferencesBool(SplashActivity.this, "stateShowLangDlg")) {
            startMainActivity();
        }
    }

    private void setAdMob() {
        if (adObj != null) {
            // A content rating from the ad object is applied to MobileAds before initialize and
            // before the ad loads that follow.
            if (adObj.getContent_rating() != null && !adObj.getContent_rating().isEmpty()) {
                RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder()
                        .setMaxAdContentRating(adObj.getContent_rating())  //  MAX_AD_CONTENT_RATING_X
                        .build();
                MobileAds.setRequestConfiguration(requestConfiguration);
            }
        }

        // After initialization, the inherited setups for the rate dialog ad, MainActivity banner
        // and native ads run in this order.
        MobileAds.initialize(SplashActivity.this);
        checkAdType();
        initialRateDlgAd();
        initialMainActivityBanner();
        initialNativeAdView();
    }

    private void startMainActivity() {
        String timeOut;
        if (adObj != null) {
            // The delay comes from the ad object's timeOut when it is present and non-empty,
            // otherwise from the timeOut resource. It is parsed as milliseconds by Long.parseLong,
            // which throws on a non-numeric value.
            if (adObj.getTimeOut() != null && !adObj.getTimeOut().isEmpty()) {
                timeOut = adObj.getTimeOut();
            } else {
                timeOut = getString(R.string.timeOut);
            }
        } else {
            timeOut = getString(R.string.timeOut);
        }
        new Handler().postDelayed(() -> showInterstitialAdSplash(state -> {
            // Stores 0 when the interstitial callback reports true and 1 otherwise, then opens
            // MainActivity and removes the splash from the back stack.
            spManager.savePreferencesInt(SplashActivity.this, "splash_ad_act", state ? 0 : 1);
            splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
            splashActivity.finish();
        }), Long.parseLong(timeOut));
    }

    /**
     * Back is ignored, so the splash cannot be left before it moves on by itself.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing a still-showing dialog keeps its window from outliving the activity.
        if (mAlertDialog != null && mAlertDialog.isShowing()) mAlertDialog.dismiss();
    }
}
