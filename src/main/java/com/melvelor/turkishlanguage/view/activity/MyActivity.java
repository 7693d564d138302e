/*
 * Serves as the common base activity for the app's screens, handling display language, an options
 * popup and ads. onCreate applies the saved language and fills any missing language labels in
 * Constants. Static fields hold the ad config (adObj), the AdMob and AppBrain managers and
 * preloaded ad views, and they outlive any single activity. initialAdObj should run before
 * checkAdType or setupAdMob so that ids come from adObj rather than string resources. setupAdMob
 * must run before adMobManager or the AdMob ids are used. Banners and interstitials try AdMob
 * first and fall back to AppBrain when its flag is on.
 */
package com.melvelor.turkishlanguage.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.melvelor.turkishlanguage.R;
import com.melvelor.turkishlanguage.model.entity.Ad;
import com.melvelor.turkishlanguage.util.Constants;
import com.melvelor.turkishlanguage.util.LanguageUtil;
import com.melvelor.turkishlanguage.util.SPManager;
import com.melvelor.turkishlanguage.util.Utils;
import com.melvelor.turkishlanguage.util.admanager.AdMobManager;
import com.melvelor.turkishlanguage.util.admanager.AppBrainManager;
import com.melvelor.turkishlanguage.view.ShowInterListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyActivity extends AppCompatActivity {


    /**
     * Log tag taken from the simple class name.
     */
    public static final String TAG = MyActivity.class.getSimpleName();

    /**
     * Holds this same instance, so that lambdas and anonymous listeners can pass the activity as a
     * Context.
     */
    private MyActivity myActivity;
    /**
     * Static fields are shared by every instance of this class and its subclasses, and they
     * survive recreate(), so ads loaded on one screen can be shown on another.
     */
    public static AdView mAdViewBanner;
    public static ArrayList<NativeAd> nativeAds;
    public static AdLoader adLoader;
    public static AdView rateBannerAdView;
    public static AdMobManager adMobManager;
    public static AppBrainManager appBrainManager;
    /**
     * Ad config loaded by initialAdObj; while null, every id and the privacy URL fall back to
     * string resources.
     */
    public static Ad adObj;
    /**
     * These three ids are per instance and stay null until setupAdMob fills them.
     */
    public String adMobBannerId;
    public String adMobRateId;
    public String nativeId;
    public SPManager spManager;
    public Utils utils;

    /**
     * Each map goes from a sound position to the languages already counted at that position, so
     * replaying the same sound does not add to the splash-ad count.
     */
    private HashMap<Integer, List<String>> essential_map = new HashMap<>();
    private HashMap<Integer, List<String>> phrase_map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The language saved in shared preferences is applied before super.onCreate, ahead of any
        // layout the activity builds during creation.
        LanguageUtil.changeLanguage(this, new SPManager().loadPreferencesStr(this, SPManager.CURRENT_LANGUAGE));

        super.onCreate(savedInstanceState);

        myActivity = this;
        utils=new Utils();
        spManager=new SPManager();

        // Must follow the creation of spManager, because checkConstantsValues reads preferences
        // through it.
        checkConstantsValues();


    }

    // change status bar color
    public void changeStatusBarColor(String color) {
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default.
        // Color.parseColor needs a string such as "#RRGGBB" and throws IllegalArgumentException on
        // anything it cannot parse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.parseColor(color));
        }
    }

    // load pop up Window
    public PopupWindow popupDisplay() {

        // Builds the options menu popup and returns it without showing it; the caller decides
        // where to anchor and show it.
        final PopupWindow popupWindow = new PopupWindow(myActivity);

        // inflate the layout of the popup Window
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = inflater.inflate(R.layout.popup, null);

        LinearLayout mLayout_rate = popupView.findViewById(R.id.mLayout_rate);
        LinearLayout mLayout_privacy = popupView.findViewById(R.id.mLayout_privacy);
        LinearLayout mLayout_language = popupView.findViewById(R.id.mLayout_language);
        ImageView mLanguage_image = popupView.findViewById(R.id.language_image);
        String lang = spManager.loadPreferencesStr(myActivity, SPManager.CURRENT_LANGUAGE);
        // Any stored language other than "en" shows the fa flag.
        if (lang.equals("en")) {
            mLanguage_image.setImageResource(R.drawable.flag_en);
        } else {
            mLanguage_image.setImageResource(R.drawable.flag_fa);
        }


        // The language row is offered only when this instance is a MainActivity; on other screens
        // it is removed from the layout.
        if (myActivity instanceof MainActivity) {
            mLayout_language.setVisibility(View.VISIBLE);
        } else {
            mLayout_language.setVisibility(View.GONE);
        }

        // Each row does its action and then dismisses the popup, so one tap closes the menu.
        mLayout_rate.setOnClickListener(v -> {
            openAppRating(myActivity);
            popupWindow.dismiss();
        });

        mLayout_privacy.setOnClickListener(v ->
        {
            utils.openSpecificUrl(myActivity, getPrivacyUrl().trim());
            popupWindow.dismiss();
        });

        mLayout_language.setOnClickListener(v -> {
            showLanguageDialog();
            popupWindow.dismiss();
        });


        // set the focusable to true
        popupWindow.setFocusable(true);
        // set the width and height
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // set the inflated view as pop up window content
        popupWindow.setContentView(popupView);


        // Together with setFocusable(true) and a background drawable, this lets a touch outside
        // the popup close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setElevation(10f);
        }

        return popupWindow;
    }

    /**
     * Prefers the privacy link in adObj and falls back to the ppg string resource when no ad
     * config has been loaded.
     */
    private String getPrivacyUrl() {
        String url;
        if (adObj != null) {
            url = adObj.getPrivacy_google();
        } else {
            url = getString(R.string.ppg);
        }
        return url;
    }

    // open app in google market
    public void openAppRating(Context context) {
        utils.openAppRatingGoogle(context);
    }

    /**
     * Fills each label only while it is still null, so a value already set, for example by
     * saveLanguageSelection, is kept across recreate(). Any saved language other than "fa" maps
     * the origin label to s_source, the same mapping saveLanguageSelection uses.
     */
    private void checkConstantsValues() {
        if (Constants.ORIGIN_LANG == null) {
            String lang = spManager.loadPreferencesStr(myActivity, SPManager.CURRENT_LANGUAGE);
            if (!lang.equals("fa")) {
                Constants.ORIGIN_LANG = getString(R.string.s_source);
            } else {
                Constants.ORIGIN_LANG = getString(R.string.origin_lang);
            }

        }
        if (Constants.DESTINATION_LANG == null) {
            Constants.DESTINATION_LANG = getString(R.string.destination_lang);
        }

    }

    // count each newly played sound and show splash ad once enough have been played
    public void checkSplashSound(int essential_position, int phrase_position, String lang) {
        if (essential_position != -1) {
            if (!essential_map.containsKey(essential_position)) {
                updateSplashAdCount();
                utils.addToMap(essential_position, lang, essential_map);
            } else {
                List<String> list = essential_map.get(essential_position);
                if (!list.contains(lang)) {
                    updateSplashAdCount();
                    utils.addToMap(essential_position, lang, essential_map);
                }
            }
        }

        if (phrase_position != -1) {
            if (!phrase_map.containsKey(phrase_position)) {
                updateSplashAdCount();
                utils.addToMap(phrase_position, lang, phrase_map);
            } else {
                List<String> list = phrase_map.get(phrase_position);
                if (!list.contains(lang)) {
                    updateSplashAdCount();
                    utils.addToMap(phrase_position, lang, phrase_map);
                }
            }
        }

    }

    /**
     * Tries an AdMob interstitial first and falls back to AppBrain only when AdMob had no ad
     * loaded. It needs checkAdType to have created the managers for the enabled networks, and no
     * result is reported back.
     */
    public void showSplashAd() {
        if (Constants.IS_GOOGLE_ADMOB) {
            adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdNotLoaded() {
                    if (Constants.IS_GOOGLE_APPBRAIN) {
                        appBrainManager.showAd(null);
                    }
                }
            });


        } else if (Constants.IS_GOOGLE_APPBRAIN) {
            appBrainManager.showAd(null);
        }
    }

    /**
     * The count is kept in shared preferences, so it carries over between screens and launches.
     * When the stored value is 4, the next call shows the ad and resets it to 0. Starting from 0,
     * calls one to four store 1 to 4 and the fifth shows the ad.
     */
    private void updateSplashAdCount() {
        int res;
        int count = spManager.loadPreferencesInt(myActivity, "splash_ad_sound");
        if (count == 4) {
            res = 0;
            showSplashAd();
            // Clearing both maps after an ad lets every sound count again in the next cycle.
            essential_map.clear();
            phrase_map.clear();
        } else {
            res = ++count;
        }
        spManager.savePreferencesInt(myActivity, "splash_ad_sound", res);
    }

    /**
     * Reads the stored ad config through SPManager into the static adObj, replacing it for every
     * instance.
     */
    public void initialAdObj() {
        adObj = SPManager.getAdObj(myActivity);
    }

    /**
     * The two checks are independent, so both managers are created when both networks are enabled.
     */
    public void checkAdType() {

        if (Constants.IS_GOOGLE_ADMOB) {
            setupAdMob();
        }

        if (Constants.IS_GOOGLE_APPBRAIN) {
            setupAppBrain();
        }

    }

    // set banner ad by google admob if have otherwise appbrain or if not have both don't setup
    public void setupBannerAd(final RelativeLayout layout) {

        // AppBrain is used here only when AdMob is disabled. When AdMob is enabled but fails to
        // load, setAdMobBanner switches to AppBrain itself.
        if (Constants.IS_GOOGLE_ADMOB) {
            setAdMobBanner(layout);
        } else {
            if (Constants.IS_GOOGLE_APPBRAIN) {
                setAppBrainBanner(myActivity, layout);
            }
        }

    }

    /**
     * Clears the container first so the AppBrain banner is its only child. If the banner request
     * reports failure, the container is emptied so no blank banner stays on screen.
     */
    private void setAppBrainBanner(Context context, final ViewGroup viewGroup) {
        viewGroup.removeAllViews();
        AppBrainBanner banner = new AppBrainBanner(context);
        viewGroup.addView(banner);
        showAppBrainAdButton();
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onAdRequestDone(boolean b) {
                if (!b) {
                    try {
                        viewGroup.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onClick() {

            }
        });
    }

    // setup ad-mob banner ad
    private void setAdMobBanner(final RelativeLayout layout) {

        // Uses adMobBannerId, so setupAdMob must already have run on this instance.
        AdView mAdView = new AdView(myActivity);
        mAdView.setAdUnitId(adMobBannerId);
        AdSize adSize = getAdSize();
        // Set the adSize (width) on the ad view.
        mAdView.setAdSize(adSize);
        layout.addView(mAdView);
        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(adError);
                // On failure the AdMob view is replaced: setAppBrainBanner removes all views
                // before adding its own, and with AppBrain disabled the layout is simply emptied.
                if (Constants.IS_GOOGLE_APPBRAIN) {
                    setAppBrainBanner(myActivity, layout);
                } else {
                    layout.removeAllViews();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                hideAppBrainAdButton();
            }

        });
    }

    // setup Ad-Mob values and instance
    private void setupAdMob() {
        String inter_id;

        // Ids come from the loaded ad config when there is one, and otherwise from the ain, abnt,
        // arbnt and ant string resources.
        if (adObj != null) {
            inter_id = adObj.getInter_id();
            adMobBannerId = adObj.getBanner_id();
            adMobRateId = adObj.getRate_id();
            nativeId = adObj.getNative_id();
        } else {
            inter_id = getString(R.string.ain);
            adMobBannerId = getString(R.string.abnt);
            adMobRateId = getString(R.string.arbnt);
            nativeId = getString(R.string.ant);
        }

        // The manager is built from the interstitial id, while the banner, rate and native ids
        // stay on this instance for later loads.
        adMobManager = AdMobManager.getInstance(myActivity, inter_id);

    }

    // setup AppBrain manager
    private void setupAppBrain() {
        appBrainManager = AppBrainManager.getInstance(myActivity);
    }

    @NonNull
    public AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Converts the screen width from pixels to dp for the adaptive banner. For example, 1080
        // px at density 2.625 gives 411 dp, and the cast drops the fraction.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Empty hook called when an AppBrain banner is added; an activity extending this one can
     * override it.
     */
    public void showAppBrainAdButton() {

    }

    /**
     * Empty hook called when an AdMob banner loads; an activity extending this one can override
     * it.
     */
    public void hideAppBrainAdButton() {

    }

    // open select language dialog
    private void showLanguageDialog() {

        View dialogView = getLayoutInflater().inflate(R.layout.select_language_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .show();

        String lang = spManager.loadPreferencesStr(myActivity, SPManager.CURRENT_LANGUAGE);

        // The whole row is clickable, not just its radio button, so tapping a language label
        // selects it.
        LinearLayout mLayout_en = dialogView.findViewById(R.id.mLayout_en);
        LinearLayout mLayout_fa = dialogView.findViewById(R.id.mLayout_fa);
        Button mSave_button = dialogView.findViewById(R.id.save_button);
        RadioButton mRadio_fa = dialogView.findViewById(R.id.mRadio_fa);
        RadioButton mRadio_en = dialogView.findViewById(R.id.mRadio_en);

        // Any saved language other than "fa" preselects English.
        checkRadioButtonState(lang, mRadio_fa, mRadio_en);
        changeButtonFont(mSave_button);

        mLayout_en.setOnClickListener(v -> {
            if (!mRadio_en.isChecked()) {
                mRadio_en.setChecked(true);
            }
        });

        mLayout_fa.setOnClickListener(v -> {
            if (!mRadio_fa.isChecked()) {
                mRadio_fa.setChecked(true);
            }
        });

        // These two listeners keep the radio buttons mutually exclusive. Checking one unchecks the
        // other, and the unchecked one's listener does nothing because isChecked is false.
        mRadio_en.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRadio_fa.setChecked(false);
            }
        });

        mRadio_fa.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRadio_en.setChecked(false);
            }
        });

        // Receives the language read when the dialog opened, so that a save can tell whether the
        // choice changed.
        mSave_button.setOnClickListener(new ShowLanguageDialogClickListener(myActivity, mRadio_fa, lang, mRadio_en, dialog));

    }

    // save new selected language in shared preference and restart activity to update current layout
    public void saveLanguageSelection(RadioButton mRadio_fa, String lang, RadioButton mRadio_en, AlertDialog dialog, View v) {
        // Acts only when the checked language differs from the current one; saving the same
        // language just closes the dialog. ORIGIN_LANG is set here before recreate because
        // checkConstantsValues never overwrites a non-null value.
        if (mRadio_fa.isChecked() && !lang.equals("fa")) {
            Constants.ORIGIN_LANG = getString(R.string.origin_lang);
            languageSelected("fa");
        } else if (mRadio_en.isChecked() && !lang.equals("en")) {
            Constants.ORIGIN_LANG = getString(R.string.s_source);
            languageSelected("en");
        }
        dialog.dismiss();
    }


    /**
     * The new language is saved before recreate() so that the recreated activity's onCreate reads
     * it from preferences and applies it before inflating.
     */
    private void languageSelected(String lang) {
        // save new language in shared preference
        spManager.savePreferencesStr(this, SPManager.CURRENT_LANGUAGE, lang);

        // restart activity to update data text with new language
        LanguageUtil.changeLanguage(this, lang);
        recreate();

    }

    /**
     * Sets both buttons explicitly so exactly one of them starts checked.
     */
    private void checkRadioButtonState(String lang, RadioButton r_fa, RadioButton r_en) {
        if (lang.equals("fa")) {
            r_fa.setChecked(true);
            r_en.setChecked(false);
        } else {
            r_fa.setChecked(false);
            r_en.setChecked(true);
        }
    }

    private void changeButtonFont(Button button) {
        Typeface typeface_medium = ResourcesCompat.getFont(myActivity, R.font.meduim);
        button.setTypeface(typeface_medium);
    }

    // load 5 native ads and store them in nativeAds list to use in activities and contents
    public void initialNativeAdView() {
        // Each loaded ad is appended to the shared static list, so it grows across calls. nativeId
        // is filled by setupAdMob, which must run first on this instance.
        adLoader = new AdLoader.Builder(this, nativeId).forNativeAd(unifiedNativeAd -> {
            nativeAds.add(unifiedNativeAd);
            Log.e("nativeAds", nativeAds.size() + " ,AdLoaded");
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("nativeAds", nativeAds.size() + " ,onAdFailedToLoad..." + adError.getMessage());
            }
        }).build();

        // count of ad that want to load
        adLoader.loadAds(new AdRequest.Builder().build(), 5);
    }

    // loaded banner ad and store in rateBannerAdView then use in rate Dialog
    public void initialRateDlgAd() {
        // Loads only while no rate banner is held. A failed load sets the field back to null, so
        // the next call tries again, while a loaded or pending view is reused.
        if (Constants.IS_GOOGLE_ADMOB && rateBannerAdView == null) {
            String rate_id;
            if (adObj != null) {
                rate_id = adObj.getRate_id();
            } else {
                rate_id = getString(R.string.arbnt);
            }

            rateBannerAdView = new AdView(this);
            rateBannerAdView.setAdUnitId(rate_id);
            // MEDIUM_RECTANGLE is the fixed 300x250 dp size, unlike the adaptive size of the
            // screen banners.
            rateBannerAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            rateBannerAdView.loadAd(adRequest);
            rateBannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("RateBanner", "Ad Loaded...");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.e("RateBanner", "Ad Failed To Load...");
                    rateBannerAdView = null;
                }
            });
        }
    }

    // loaded banner ad in MainActivity then use at that activity
    public void initialMainActivityBanner() {
        // Runs when no config is loaded or the config enables AdMob. Each call replaces the shared
        // banner, and a failed load sets it back to null so users of it can tell there is nothing
        // to show.
        if (adObj == null || adObj.isGoogle_admob()) {
            String banner_id;
            if (adObj != null) {
                banner_id = adObj.getBanner_id();
            } else {
                banner_id = getString(R.string.abnt);
            }

            mAdViewBanner = new AdView(this);
            mAdViewBanner.setAdUnitId(banner_id);
            mAdViewBanner.setAdSize(getAdSize());
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdViewBanner.loadAd(adRequest);
            mAdViewBanner.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    mAdViewBanner = null;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                }
            });
        }
    }

    // show AdMob interstitial ad on splash and report whether it was shown
    public void showInterstitialAdSplash(ShowInterListener listener) {

        // setupAdMob runs on every call, so the manager and ids reflect the current adObj. The
        // listener gets true only after an ad is closed and false when AdMob is off or has no ad;
        // there is no AppBrain fallback here.
        if (Constants.IS_GOOGLE_ADMOB) {
            setupAdMob();

            adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    if (listener != null) {
                        listener.onShowInterstitial(true);
                    }
                }

                @Override
                public void onAdNotLoaded() {
                    if (listener != null) {
                        listener.onShowInterstitial(false);
                    }
                }
            });

        } else if (listener != null) {
            listener.onShowInterstitial(false);
        }
    }

    // show interstitial ad on button click: AdMob until one has been shown, otherwise AppBrain
    public void showInterstitialAdBtn(ShowInterListener listener) {
        // AdMob is tried only while the "showInterAdMob" preference is false; once an AdMob ad has
        // been closed it is set to true and later calls go straight to AppBrain. Each path ends
        // with the listener receiving true after a close, or false when nothing could be shown.
        if (Constants.IS_GOOGLE_ADMOB && !spManager.loadPreferencesBool(this, "showInterAdMob")) {
            setupAdMob();

            adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    spManager.savePreferencesBool(myActivity, "showInterAdMob", true);
                    if (listener != null) {
                        listener.onShowInterstitial(true);
                    }
                }

                @Override
                public void onAdNotLoaded() {
                    // An AdMob miss falls through to AppBrain when it is enabled, and otherwise
                    // reports false.
                    if (Constants.IS_GOOGLE_APPBRAIN) {
                        setupAppBrain();
                        appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                            @Override
                            public void onAdClosed() {
                                if (listener != null) {
                                    listener.onShowInterstitial(true);
                                }
                            }

                            @Override
                            public void onAdNotLoaded() {
                                if (listener != null) {
                                    listener.onShowInterstitial(false);
                                }
                            }
                        });
                    } else if (listener != null) {
                        listener.onShowInterstitial(false);
                    }
                }

            });

        } else if (Constants.IS_GOOGLE_APPBRAIN) {
            setupAppBrain();
            appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    if (listener != null) {
                        listener.onShowInterstitial(true);
                    }
                }

                @Override
                public void onAdNotLoaded() {
                    if (listener != null) {
                        listener.onShowInterstitial(false);
                    }
                }
            });
        } else if (listener != null) {
            listener.onShowInterstitial(false);
        }
    }


    // let the AdMob manager check its interstitial ad
    public void checkInterstitial() {
        // Guarded because adMobManager stays null until setupAdMob has run.
        if (adMobManager != null) {
            adMobManager.checkInterstitial();
        }

    }

    /**
     * Resets the shared ad state: the config is dropped and each manager is emptied and then
     * nulled, so later setup calls fetch them through getInstance again. The preloaded views and
     * nativeAds are left as they are, and any exception is printed rather than thrown.
     */
    public void empty_objects() {
        try {
            adObj = null;
            if (adMobManager != null) {
                adMobManager.empty_instance();
                adMobManager = null;
            }

            if (appBrainManager != null) {
                appBrainManager.empty_instance();
                appBrainManager = null;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
