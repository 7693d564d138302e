/*
 * Main screen that loads phrase and essential categories from MyViewModel and shows them in a
 * two-column grid and a horizontal list, and opens a detail activity when a category is tapped,
 * with an interstitial ad on alternating clicks. onCreate sets the order of work: first the
 * categories and their dictionaries in Constants.ORIGIN_LANG, then the inherited ad setup, views,
 * banner and lists, and only with a connection the remote custom dialog and the version check.
 * Counters kept in preferences through spManager decide what appears: launches since the custom
 * dialog, exits since the rate dialog, and category clicks since the last interstitial. Version
 * checks follow the remote adObj settings. They use the Play in-app update API, a version-code
 * comparison against a remote value, or, when adObj is null, a scrape of the Play Store page. A
 * newer version opens the update dialog. Leaving the screen takes a second back press within two
 * seconds, unless the rate dialog takes over.
 */
package com.melvelor.turkishlanguage.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.melvelor.turkishlanguage.R;
import com.melvelor.turkishlanguage.model.entity.EssentialCategories;
import com.melvelor.turkishlanguage.model.entity.EssentialCategoriesDictionary;
import com.melvelor.turkishlanguage.model.entity.PhraseCategories;
import com.melvelor.turkishlanguage.model.entity.PhraseCategoriesDictionary;
import com.melvelor.turkishlanguage.model.entity.PhraseDictionary;
import com.melvelor.turkishlanguage.model.entity.Phrases;
import com.melvelor.turkishlanguage.util.Constants;
import com.melvelor.turkishlanguage.util.RtlLinearLayoutManager;
import com.melvelor.turkishlanguage.util.admanager.AdMobManager;
import com.melvelor.turkishlanguage.util.admanager.AppBrainManager;
import com.melvelor.turkishlanguage.view.adapter.EssentialCategoryAdapter;
import com.melvelor.turkishlanguage.view.adapter.PhraseCategoryAdapter;
import com.melvelor.turkishlanguage.viewmodel.MyViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * One instance serves as the listener for its own popup and ad layouts and for every item of both
 * category adapters, through the three implemented interfaces.
 */
public class MainActivity extends MyActivity implements View.OnClickListener, EssentialCategoryAdapter.OnItemClickListener, PhraseCategoryAdapter.OnItemClickListener {

    /**
     * Holds this activity so anonymous listeners can pass it as a Context; it is assigned in
     * onCreate before any method that reads it runs.
     */
    private MainActivity mainActivity;
    private static final String TAG = MainActivity.class.getSimpleName();
    private MyViewModel myViewModel;

    /**
     * The category lists are filled in onCreate, and the id helpers read pcList and ecList, so
     * they must be loaded before the dictionary lists are requested.
     */
    private List<PhraseCategories> pcList;
    private List<EssentialCategories> ecList;
    private List<PhraseDictionary> pdList;
    private List<PhraseCategoriesDictionary> pcdList;
    private List<EssentialCategoriesDictionary> ecdList;
    private Phrases mPhrases;
    private PhraseCategories mPhraseCategories;
    private LinearLayout mLayout_ad, mLayout_ad_type, mLayout_popup, mLayout_native_ad;
    private RelativeLayout mLayout_main_act, mLayout_banner;
    private RecyclerView mRecycler_phrases_cat, mRecycler_essentials_cat;
    /**
     * Column count used by the phrase category grid in setupPhraseCatRecycler.
     */
    public static final int ESSENTIAL_COLUMNS = 2;
    private ImageView mAd_image;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainActivity = this;
        myViewModel = ViewModelProviders.of(this).get(MyViewModel.class);
        mPhrases = myViewModel.getPhrase();
        pcList = myViewModel.getPhraseCategories();
        ecList = myViewModel.getEssentialCategories();
        // Dictionaries are looked up by the ids of the categories just loaded, so this line must
        // follow the category loads; an empty category list gives an empty id list.
        pcdList = myViewModel.getPhraseCD(getPhraseCatIds(), Constants.ORIGIN_LANG);
        ecdList = myViewModel.getEssentialCD(getEssentialCatIds(), Constants.ORIGIN_LANG);
        // The inherited ad setup runs before the views exist and before setupValues places the
        // banner.
        initialAdObj();
        checkAdType();
        initView();
        // setupValues raises the launch counter before checkForCustomDialog reads it, so the count
        // already includes the current launch.
        setupValues();
        // Both remote checks depend on network data, so they run only when utils reports a
        // connection.
        if (utils.isConnection(mainActivity)) {
            checkForCustomDialog();
            checkForNewVersion();
        }
    }

    /**
     * Looks up the views the activity uses; it must run before setupValues, which touches the
     * banner container and both recycler views.
     */
    private void initView() {
        mLayout_main_act = findViewById(R.id.mLayout_main_act);
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
        mLayout_ad = findViewById(R.id.mLayout_ad);
        mLayout_popup = findViewById(R.id.mLayout_popup);
        mRecycler_essentials_cat = findViewById(R.id.mRecycler_essentials_cat);
        mRecycler_phrases_cat = findViewById(R.id.mRecycler_phrases_cat);
        mLayout_native_ad = findViewById(R.id.layout_native_ad);
        mAd_image = findViewById(R.id.ad_image);
        mLayout_banner = findViewById(R.id.adView);
    }

    /**
     * Both layouts route to onClick, which tells them apart by view id.
     */
    private void setupClickListener() {
        mLayout_popup.setOnClickListener(mainActivity);
        mLayout_ad.setOnClickListener(mainActivity);
    }

    /**
     * Places the banner, raises the launch counter for the custom dialog, attaches the click
     * listeners and fills both category lists.
     */
    private void setupValues() {
        try {
            // Clearing the container first keeps a repeated call from stacking a second banner.
            mLayout_banner.removeAllViews();
            if (mAdViewBanner == null) {
                setupBannerAd(mLayout_banner);
            } else {
                // An Android View can have only one parent, so a reused banner is detached from
                // its old container first; addView would throw otherwise.
                if (mAdViewBanner.getParent() != null) {
                    ((ViewGroup) mAdViewBanner.getParent()).removeView(mAdViewBanner);
                }
                mLayout_banner.addView(mAdViewBanner);
                // With a reused banner in place, the ad-type layout is hidden.
                mLayout_ad_type.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failure while placing the banner is only printed, so the click listeners and lists
            // below are still set up.
            e.printStackTrace();
        }
        // Counts app launches until the custom dialog is shown again
        int SkipCount = spManager.loadPreferencesInt(mainActivity, "custom_dialog_skip_count");
        // The pre-increment stores the new value: a stored 4 is saved as 5.
        spManager.savePreferencesInt(mainActivity, "custom_dialog_skip_count", ++SkipCount);
        setupClickListener();
        setupPhraseCatRecycler();
        setupEssentialCatRecycler();
    }

    private void setupPhraseCatRecycler() {
        // The adapter receives both the categories and their dictionary entries, and reports item
        // taps back to onPhraseItemClick.
        GridLayoutManager layoutManager = new GridLayoutManager(mainActivity, ESSENTIAL_COLUMNS);
        mRecycler_phrases_cat.setLayoutManager(layoutManager);
        PhraseCategoryAdapter mCatProductsAdapter = new PhraseCategoryAdapter(mainActivity, pcList, pcdList);
        mRecycler_phrases_cat.setAdapter(mCatProductsAdapter);
        mCatProductsAdapter.setOnItemClickListener(mainActivity);
    }

    private void setupEssentialCatRecycler() {
        // The third argument false keeps the order unreversed; taps come back through
        // onEssentialItemClick.
        RecyclerView.LayoutManager layoutManager = new RtlLinearLayoutManager(mainActivity, RecyclerView.HORIZONTAL, false);
        mRecycler_essentials_cat.setLayoutManager(layoutManager);
        EssentialCategoryAdapter mCatProductsAdapter = new EssentialCategoryAdapter(mainActivity, ecList, ecdList);
        mRecycler_essentials_cat.setAdapter(mCatProductsAdapter);
        mCatProductsAdapter.setOnItemClickListener(mainActivity);
    }


    /**
     * Leaving needs two back presses within 2000 ms, and on counted exits the rate dialog may
     * appear instead of leaving.
     */
    private void setupBack() {
        // -1 means the user has already rated; otherwise the rate dialog appears every third exit
        int rate_dialog = spManager.loadPreferencesInt(mainActivity, "rate_dialog");
        // Trace from a stored 0: three completed exits save 1, 2 and 3; the next back press finds
        // 3, resets it to 0 and shows the rate dialog without leaving.
        if (rate_dialog != -1) {
            if (rate_dialog == 3) {
                spManager.savePreferencesInt(mainActivity, "rate_dialog", 0);
                showRateDialog();
            } else {
                // The counter rises only on the second press, when the activity actually exits, so
                // a lone first press is not counted.
                if (doubleBackToExitPressedOnce) {
                    spManager.savePreferencesInt(this, "rate_dialog", ++rate_dialog);
                    super.onBackPressed();
                }
                this.doubleBackToExitPressedOnce = true;
                utils.showSnackBar(mLayout_main_act, R.string.exit_app, mainActivity);
                // After two seconds the flag clears, so a later press starts the two-press
                // sequence again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000L);
            }
        } else {
            // Once the user has rated, the same two-press exit applies but nothing is counted.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
            }
            this.doubleBackToExitPressedOnce = true;
            utils.showSnackBar(mLayout_main_act, R.string.exit_app, mainActivity);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000L);
        }
    }

    private void openEssentialActivity(EssentialCategories ec, String title) {
        // Passing the category object with putExtra requires EssentialCategories to be
        // Serializable or Parcelable; the title travels as a separate extra.
        startActivity(new Intent(mainActivity, EssentialActivity.class).
                putExtra("ESSENTIAL_CAT", ec).
                putExtra("ESSENTIAL_TITLE", title));
    }

    private void openPhraseActivity(PhraseCategories pc, String title) {
        // Same hand-off as openEssentialActivity, using the PHRASE_CAT and PHRASE_TITLE keys.
        startActivity(new Intent(mainActivity, PhraseActivity.class).
                putExtra("PHRASE_CAT", pc).
                putExtra("PHRASE_TITLE", title));
    }

    /**
     * The ad inside the rate dialog is only set up when AdMob is enabled.
     */
    private void setupRateBannerAd(RelativeLayout bannerView, final ProgressBar mProgress) {
        if (Constants.IS_GOOGLE_ADMOB) {
            setAdMobRate(bannerView, mProgress);
        }
    }

    /**
     * Reuses rateBannerAdView from the base class when present. Otherwise it builds a
     * medium-rectangle AdView whose unit id comes from adObj or, without adObj, from a string
     * resource.
     */
    private void setAdMobRate(RelativeLayout bannerView, final ProgressBar mProgress) {
        if (rateBannerAdView == null) {
            String BANNER_AD_ID;
            if (adObj != null) {
                BANNER_AD_ID = adObj.getRate_id();
            } else {
                BANNER_AD_ID = getString(R.string.arbnt);
            }
            AdView mAdView = new AdView(this);
            mAdView.setAdUnitId(BANNER_AD_ID);
            mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            bannerView.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The progress bar is hidden only on a successful load; on failure it keeps showing.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mProgress.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }
            });
        } else {
            // A ready ad is attached as it is, so the progress bar is hidden at once.
            bannerView.addView(rateBannerAdView);
            mProgress.setVisibility(View.INVISIBLE);
        }
    }

    private void showRateDialog() {
        View alertLayout = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        RatingBar mRating = alertLayout.findViewById(R.id.mRating);
        // The dialog has no buttons; it closes through the back key or when a rating is picked.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.rate))
                .setView(alertLayout)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    // Returning true consumes every key event, so back is handled here by
                    // dismissing and no other key reaches the dialog.
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            arg0.dismiss();
                        }
                        return true;
                    }
                }).show();
        mRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Any rating stores -1, which makes setupBack stop counting exits and stop showing
                // this dialog.
                spManager.savePreferencesInt(mainActivity, "rate_dialog", -1);
                dialog.dismiss();
                // Only a full five stars leads to openAppRating; a lower rating just shows a
                // thank-you style snackbar.
                if (mRating.getRating() == 5) {
                    openAppRating(mainActivity);
                } else {
                    utils.showSnackBar(mLayout_main_act, R.string.rating_bar, mainActivity);
                }
            }
        });
        // Title styling comes after show(), because the title view is found only once the dialog
        // has been created; a null lookup keeps the default style.
        Typeface face_bold = ResourcesCompat.getFont(this, R.font.bold);
        RelativeLayout adView_rate = alertLayout.findViewById(R.id.adView_rate);
        ProgressBar mProgress = alertLayout.findViewById(R.id.mProgress);
        setupRateBannerAd(adView_rate, mProgress);
        TextView mtitle = dialog.findViewById(R.id.alertTitle);
        if (mtitle != null) {
            mtitle.setTypeface(face_bold);
        }
        if (mtitle != null) {
            mtitle.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Collects ids in list order; pcList must already be loaded, as onCreate ensures.
     */
    private List<Integer> getPhraseCatIds() {
        List<Integer> mCaId = new ArrayList<>();
        for (PhraseCategories pc : pcList) {
            mCaId.add(pc.getId());
        }
        return mCaId;
    }

    /**
     * Same as getPhraseCatIds, but for ecList.
     */
    private List<Integer> getEssentialCatIds() {
        List<Integer> mCaId = new ArrayList<>();
        for (EssentialCategories ec : ecList) {
            mCaId.add(ec.getId());
        }
        return mCaId;
    }

    /**
     * A non-cancelable update prompt. The positive button calls utils.openAppRatingGoogle. The
     * negative button closes every activity in the task with finishAffinity only when adObj marks
     * the update as forced; otherwise it just closes the dialog. Without adObj it never closes the
     * app.
     */
    private void forceUpdateDialog(String header, String desc, String ok, String cancel) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(header)
                .setMessage(desc)
                .setPositiveButton(ok, (dialog1, which) -> {
                    utils.openAppRatingGoogle(mainActivity);
                })
                .setNegativeButton(cancel, (dialog12, which) -> {
                    if (adObj != null) {
                        if (adObj.getAutoUpdate().isForce()) {
                            dialog12.dismiss();
                            finishAffinity();
                        }
                    }
                }).setCancelable(false).show();

        Typeface face_bold = ResourcesCompat.getFont(this, R.font.bold);
        Typeface face = ResourcesCompat.getFont(this, R.font.meduim);
        TextView message = dialog.findViewById(android.R.id.message);
        TextView titled = dialog.findViewById(R.id.alertTitle);

        // getButton returns the buttons only after show(), which is why all styling follows the
        // show() call.
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negative_button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negative_button.setTextColor(getResources().getColor(R.color.colorFade));
        positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (message != null) {
            message.setTextColor(getResources().getColor(R.color.colorPrimary));
            message.setGravity(Gravity.CENTER_HORIZONTAL);
            message.setTypeface(face_bold);
        }
        if (titled != null) {
            titled.setTextColor(getResources().getColor(R.color.colorPrimary));
            titled.setTypeface(face_bold);
        }
        positiveButton.setTypeface(face_bold);
        negative_button.setTypeface(face);
        // Both buttons get one shared set of params with the same weight, so they are sized alike
        // in their row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 8.0f;
        layoutParams.gravity = Gravity.CENTER;
        negative_button.setLayoutParams(layoutParams);
        positiveButton.setLayoutParams(layoutParams);

    }

    /**
     * Remote announcement dialog built from adObj's dialog settings, styled in the same way as
     * forceUpdateDialog.
     */
    private void customDialog(String header, String desc, String ok, String cancel) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(header)
                .setMessage(desc)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Type "1" opens a link, type "2" sends an SMS
                        if (adObj.getDialog().getType().equals("1")) {
                            utils.openSpecificUrl(mainActivity, adObj.getDialog().getIntent_uri());
                        }
                        if (adObj.getDialog().getType().equals("2")) {
                            utils.sendSMS(mainActivity, adObj.getDialog().getIntent_body());
                        }
                    }
                }).setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When the dialog is marked force, declining closes every activity in the
                        // task; otherwise the dialog just closes.
                        if (adObj != null) {
                            if (adObj.getDialog().isForce()) {
                                dialog.dismiss();
                                finishAffinity();
                            }
                        }
                    }
                }).setCancelable(false).show();

        Typeface face_bold = ResourcesCompat.getFont(this, R.font.bold);
        Typeface face = ResourcesCompat.getFont(this, R.font.meduim);
        TextView message = dialog.findViewById(android.R.id.message);
        TextView titled = dialog.findViewById(R.id.alertTitle);

        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negative_button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negative_button.setTextColor(getResources().getColor(R.color.colorFade));
        positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (message != null) {
            message.setTextColor(getResources().getColor(R.color.colorPrimary));
            message.setGravity(Gravity.CENTER_HORIZONTAL);
            message.setTypeface(face_bold);
        }
        if (titled != null) {
            titled.setTextColor(getResources().getColor(R.color.colorPrimary));
            titled.setTypeface(face_bold);
        }
        positiveButton.setTypeface(face_bold);
        negative_button.setTypeface(face);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 8.0f;
        layoutParams.gravity = Gravity.CENTER;
        negative_button.setLayoutParams(layoutParams);
        positiveButton.setLayoutParams(layoutParams);

    }

    /**
     * Returns the installed versionCode, or 0 if the package lookup fails; with 0, any remote
     * version of 1 or more counts as newer.
     */
    private int appVersionCode() {
        int versionCode = 0;
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Installed version code saved by checkNewVersion, for
     * FetchAppVersionFromGooglePlayStore.onPostExecute to compare against.
     */
    private int versionCode;

    /**
     * versionCode must be stored before the task starts, because onPostExecute reads the field
     * rather than a parameter.
     */
    private void checkNewVersion() throws PackageManager.NameNotFoundException {
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
        versionCode = packageInfo.versionCode;
        new FetchAppVersionFromGooglePlayStore().execute();
    }

    /**
     * Picks the update path from adObj. Type "1" uses the in-app update API on Lollipop and later
     * and a version-code comparison below it; type "2" always compares; without adObj the Play
     * Store page is scraped. Example: installed 12 and remote "14" gives 12 < 14, so the update
     * dialog opens.
     */
    private void checkForNewVersion() {
        if (adObj != null) {
            if (adObj.getAutoUpdate().getType().equals("1")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    checkInAppUpdateAvailability();
                } else {
                    if (appVersionCode() < Integer.parseInt(adObj.getAutoUpdate().getLast_playstore_version())) {
                        forceUpdateDialog
                                (adObj.getAutoUpdate().getDialog_title(), adObj.getAutoUpdate().getDialog_description(),
                                        adObj.getAutoUpdate().getButton_ok_text(), adObj.getAutoUpdate().getButton_cancel_text());
                    }
                }
            }
            if (adObj.getAutoUpdate().getType().equals("2")) {
                if (appVersionCode() < Integer.parseInt(adObj.getAutoUpdate().getLast_playstore_version())) {
                    forceUpdateDialog
                            (adObj.getAutoUpdate().getDialog_title(), adObj.getAutoUpdate().getDialog_description(),
                                    adObj.getAutoUpdate().getButton_ok_text(), adObj.getAutoUpdate().getButton_cancel_text());
                }
            }
        } else {
            try {
                checkNewVersion();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the remote dialog unless its type is "0", and only once the launch count exceeds
     * skip_count. With skip_count 3, the fourth launch after a reset raises the counter to 4, the
     * dialog appears and the counter returns to 0.
     */
    private void checkForCustomDialog() {
        if (adObj != null) {
            if (!adObj.getDialog().getType().equals("0")) {
                int count = spManager.loadPreferencesInt(mainActivity, "custom_dialog_skip_count");
                if (count > adObj.getDialog().getSkip_count()) {
                    spManager.savePreferencesInt(mainActivity, "custom_dialog_skip_count", 0);
                    customDialog
                            (adObj.getDialog().getTitle(), adObj.getDialog().getDescription(),
                                    adObj.getDialog().getButton_text_ok(), adObj.getDialog().getButton_text_cancel());
                }
            }
        }
    }

    /**
     * Created only in checkInAppUpdateAvailability and null otherwise, which the null checks in
     * checkNewAppVersionState and unregisterInstallStateUpdListener rely on.
     */
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateUpdatedListener;
    /**
     * Request code passed with both update flows.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 100;

    /**
     * Asks Play for update info. When an update is available it prefers the flexible flow,
     * registering the install listener first so the DOWNLOADED state is caught, and otherwise uses
     * the immediate flow. A failure is only logged.
     */
    private void checkInAppUpdateAvailability() {
        appUpdateManager = AppUpdateManagerFactory.create(mainActivity);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        installStateUpdatedListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState installState) {
                // When the flexible download finishes, the user is offered the install through a
                // snackbar.
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdateAndUnregister();
                }
            }
        };

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    appUpdateManager.registerListener(installStateUpdatedListener);
                    startAppUpdateFlexible(appUpdateInfo);
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    startAppUpdateImmediate(appUpdateInfo);
                }
            }
        });
        appUpdateInfoTask.addOnFailureListener(e -> {
            Log.e(TAG, "checkInAppUpdateAvailability: " + e.getMessage());
        });
    }

    private void startAppUpdateImmediate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * If the flow cannot start, the listener registered just before is removed again.
     */
    private void startAppUpdateFlexible(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            unregisterInstallStateUpdListener();
        }
    }

    /**
     * The indefinite snackbar stays until the user taps install, which calls completeUpdate to
     * install the downloaded update. The install listener is unregistered once the snackbar is up.
     */
    private void popupSnackbarForCompleteUpdateAndUnregister() {
        Snackbar snackbar = Snackbar.make(mLayout_main_act, getString(R.string.update_done), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.install), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appUpdateManager.completeUpdate();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorWhite));
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorAccent));
        snackbar.show();

        unregisterInstallStateUpdListener();
    }

    /**
     * Called from onResume to catch states reached while the screen was away. A finished flexible
     * download shows the install snackbar again, and an immediate update already in progress is
     * resumed.
     */
    private void checkNewAppVersionState() {
        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdateAndUnregister();
                }

                if (appUpdateInfo.updateAvailability()
                        == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    startAppUpdateImmediate(appUpdateInfo);
                }
            });
        }
    }

    /**
     * Does nothing when no in-app update check has run, since both fields are then null.
     */
    private void unregisterInstallStateUpdListener() {
        if (appUpdateManager != null && installStateUpdatedListener != null)
            appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    /**
     * Set by the first back press and cleared by a delayed Runnable 2000 ms later.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLayout_popup:
                // The popup from the base class opens below the tapped view, shifted 80 pixels up.
                popupDisplay().showAsDropDown(v, 0, -80);
                break;
            case R.id.mLayout_ad:
                // After the interstitial-button callback, the ad image is hidden when the
                // showInterAdMob preference is set and AppBrain is off; the state value is only
                // logged.
                showInterstitialAdBtn((state) -> {
                    if (spManager.loadPreferencesBool(mainActivity, "showInterAdMob")) {
                        if (!Constants.IS_GOOGLE_APPBRAIN) {
                            mAd_image.setVisibility(View.INVISIBLE);
                        }
                    }
                    Log.e("state", "" + state);
                });
                break;
        }
    }


    @Override
    public void onBackPressed() {
        setupBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any pending update is resumed first. Then the ad image is synced: with an ad network
        // enabled it follows the same showInterAdMob rule as onClick, and with none enabled it is
        // hidden.
        checkNewAppVersionState();
        if (Constants.IS_GOOGLE_ADMOB || Constants.IS_GOOGLE_APPBRAIN) {
            if (spManager.loadPreferencesBool(mainActivity, "showInterAdMob")) {
                if (!Constants.IS_GOOGLE_APPBRAIN) {
                    mAd_image.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (mAd_image.getVisibility() != View.INVISIBLE) {
                mAd_image.setVisibility(View.INVISIBLE);
            }
        }
        checkInterstitial();
    }

    @Override
    protected void onDestroy() {
        // The install listener is removed before the base class clears its objects and the
        // activity is destroyed.
        unregisterInstallStateUpdListener();
        empty_objects();
        super.onDestroy();
    }

    /**
     * Trace of the shared counter: from 0, a click opens the category directly and stores 1; the
     * next click resets it to 0 and shows an interstitial, opening the category only after the ad
     * closes or fails to load. Essential clicks use the same key, so clicks on both lists
     * alternate together.
     */
    @Override
    public void onPhraseItemClick(PhraseCategories phraseCategories, String title) {
        // An interstitial is shown on every second category click
        int count = spManager.loadPreferencesInt(mainActivity, "splash_ad_act");
        if (count == 1) {
            count = 0;
            if (Constants.IS_GOOGLE_ADMOB) {
                // AdMob is tried first. When it has no ad, AppBrain is tried if enabled, and each
                // path ends in openPhraseActivity, so the tap still opens the category.
                adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                    @Override
                    public void onAdClosed() {
                        openPhraseActivity(phraseCategories, title);
                    }

                    @Override
                    public void onAdNotLoaded() {
                        if (Constants.IS_GOOGLE_APPBRAIN) {
                            appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                                @Override
                                public void onAdClosed() {
                                    openPhraseActivity(phraseCategories, title);
                                }

                                @Override
                                public void onAdNotLoaded() {
                                    openPhraseActivity(phraseCategories, title);
                                }
                            });
                        } else {
                            openPhraseActivity(phraseCategories, title);
                        }
                    }
                });
            } else if (Constants.IS_GOOGLE_APPBRAIN) {
                appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                    @Override
                    public void onAdClosed() {
                        openPhraseActivity(phraseCategories, title);
                    }

                    @Override
                    public void onAdNotLoaded() {
                        openPhraseActivity(phraseCategories, title);
                    }
                });
            } else {
                openPhraseActivity(phraseCategories, title);
            }
        } else {
            count++;
            openPhraseActivity(phraseCategories, title);
        }
        // The new count is saved on every path, whether or not an ad was shown.
        spManager.savePreferencesInt(mainActivity, "splash_ad_act", count);
    }

    /**
     * Same alternation as onPhraseItemClick, sharing the splash_ad_act counter, but opening
     * EssentialActivity.
     */
    @Override
    public void onEssentialItemClick(EssentialCategories essentialCategories, String title) {
        // An interstitial is shown on every second category click
        int count = spManager.loadPreferencesInt(mainActivity, "splash_ad_act");
        if (count == 1) {
            count = 0;
            if (Constants.IS_GOOGLE_ADMOB) {
                adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                    @Override
                    public void onAdClosed() {
                        openEssentialActivity(essentialCategories, title);
                    }

                    @Override
                    public void onAdNotLoaded() {
                        if (Constants.IS_GOOGLE_APPBRAIN) {
                            appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                                @Override
                                public void onAdClosed() {
                                    openEssentialActivity(essentialCategories, title);
                                }

                                @Override
                                public void onAdNotLoaded() {
                                    openEssentialActivity(essentialCategories, title);
                                }
                            });
                        } else {
                            openEssentialActivity(essentialCategories, title);
                        }
                    }
                });
            } else if (Constants.IS_GOOGLE_APPBRAIN) {
                appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                    @Override
                    public void onAdClosed() {
                        openEssentialActivity(essentialCategories, title);
                    }

                    @Override
                    public void onAdNotLoaded() {
                        openEssentialActivity(essentialCategories, title);
                    }
                });
            } else {
                openEssentialActivity(essentialCategories, title);
            }
        } else {
            count++;
            openEssentialActivity(essentialCategories, title);
        }
        spManager.savePreferencesInt(mainActivity, "splash_ad_act", count);
    }

    /**
     * Extends the base hook by also showing the ad-type layout.
     */
    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    /**
     * Extends the base hook by also hiding the ad-type layout.
     */
    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.GONE);
    }

    // Reads the current version from the app's Play Store page
    private class FetchAppVersionFromGooglePlayStore extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // Starts at "0", so a failed fetch or a page without the label parses to 0; that is
            // never above an installed version code of 0 or more, and no dialog opens.
            String newVersion = "0";
            String package_name = mainActivity.getPackageName();
            if (!TextUtils.isEmpty(package_name)) {
                Log.e(TAG, "PackageName: " + package_name);
            }
            try {
                // Requests the English page with a 5 second timeout and desktop browser headers;
                // an IOException is logged and leaves newVersion at "0".
                Document document =
                        Jsoup.connect("https://play.google.com/store/apps/details?id=" + package_name + "&hl=en")
                                .timeout(5000)
                                .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                                .referrer("http://www.google.com")
                                .get();

                if (document != null) {
                    // Every element whose own text contains Current Version is scanned. The text
                    // of its last sibling wins, because each loop pass overwrites newVersion.
                    Elements element = document.getElementsContainingOwnText("Current Version");

                    for (Element ele : element) {
                        if (ele.siblingElements() != null) {
                            Elements sibElemets = ele.siblingElements();
                            for (Element sibElemet : sibElemets) {
                                newVersion = sibElemet.text();
                            }
                        }
                    }

                }
            } catch (IOException e) {
                Log.e(TAG, e.getMessage() + "");
            }

            return newVersion;
        }

        @Override
        protected void onPostExecute(String newVersion) {
            try {
                if (!TextUtils.isEmpty(newVersion)) {
                    int last_playstore_version = Integer.parseInt(newVersion);
                    Log.e(TAG, "onPostExecute: " + last_playstore_version + "  " + versionCode);
                    if (versionCode < last_playstore_version) {
                        forceUpdateDialog
                                (getString(R.string.update_title), getString(R.string.force_update),
                                        getString(R.string.update_now), getString(R.string.later));
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        }
    }


}
