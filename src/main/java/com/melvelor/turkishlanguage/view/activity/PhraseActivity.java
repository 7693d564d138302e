/*
 * Shows the phrases of one category in a list and plays a phrase's sound when a row is tapped.
 * onCreate reads the title and category from the launching intent and asks MyViewModel for that
 * category's phrase dictionaries in the origin and destination languages. It then prepares ad
 * state, binds views and fills the list. A row tap stores the sound path, row and language in
 * fields. setupDownload then either plays the cached file from the app's files directory or
 * downloads it first through DownloadSoundTask, driving the adapter's download and scale
 * animations. onStop stops playback and cancels a running download.
 */
package com.melvelor.turkishlanguage.view.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvelor.turkishlanguage.R;
import com.melvelor.turkishlanguage.model.entity.PhraseCategories;
import com.melvelor.turkishlanguage.model.entity.PhraseDictionary;
import com.melvelor.turkishlanguage.util.Constants;
import com.melvelor.turkishlanguage.util.DownloadSoundTask;
import com.melvelor.turkishlanguage.util.SoundManager;
import com.melvelor.turkishlanguage.view.adapter.PhraseAdapter;
import com.melvelor.turkishlanguage.viewmodel.MyViewModel;

import java.util.ArrayList;
import java.util.List;

public class PhraseActivity extends MyActivity implements View.OnClickListener, PhraseAdapter.OnItemClickListener {
    public static final String TAG = PhraseActivity.class.getSimpleName();

    private String mPhraseTitle;
    private PhraseCategories mPhraseCatObj;
    private PhraseActivity phraseActivity;
    private TextView mApp_bar_text;
    private RecyclerView mRecycler_phrases;
    private List<PhraseDictionary> pdList;
    private RelativeLayout mLayout_phrase_act;
    private LinearLayout mLayout_ad, mLayout_back, mLayout_popup;
    private PhraseAdapter phraseAdapter;
    private MyViewModel myViewModel;
    private DownloadSoundTask soundTask;
    private LinearLayout mLayout_ad_type;
    private ImageView mAd_image;
    /**
     * Set together by onItemClick and read by setupDownload, so they always describe the most
     * recent tap.
     */
    private int mSoundPosition;
    private String mSoundPath, mSoundLang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phrase);

        // Kept as a typed reference to this activity and used both as the Context and as the click
        // listener throughout.
        phraseActivity = PhraseActivity.this;
        myViewModel = ViewModelProviders.of(this).get(MyViewModel.class);

        mPhraseTitle = getIntent().getStringExtra("PHRASE_TITLE");
        // The category must be in the intent: its getId is called directly on the next line.
        mPhraseCatObj = (PhraseCategories) getIntent().getSerializableExtra("PHRASE_CAT");
        pdList = myViewModel.getPhraseDictionaries(
                myViewModel.getPhrasesId(mPhraseCatObj.getId()),
                Constants.ORIGIN_LANG,
                Constants.DESTINATION_LANG);
        // Order matters: ad state is set before checkAdType, and views must be bound by initView
        // before setupValues uses them.
        initialAdObj();
        checkAdType();
        initView();
        setupValues();
    }

    private void initView() {
        mApp_bar_text = findViewById(R.id.mApp_bar_text);
        mRecycler_phrases = findViewById(R.id.mRecycler_phrases);
        mLayout_phrase_act = findViewById(R.id.mLayout_phrase_act);
        mLayout_ad = findViewById(R.id.mLayout_ad);
        mLayout_back = findViewById(R.id.mLayout_back);
        mLayout_popup = findViewById(R.id.mLayout_popup);
        mAd_image = findViewById(R.id.ad_image);
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
    }

    private void setupClickListener() {
        mLayout_back.setOnClickListener(phraseActivity);
        mLayout_ad.setOnClickListener(phraseActivity);
        mLayout_popup.setOnClickListener(phraseActivity);
    }

    private void setupValues() {
        setupBannerAd();
        setupClickListener();

        mApp_bar_text.setText(mPhraseTitle);
        setupPhraseRecycler();

        // With no ad network enabled, the ad image is hidden; INVISIBLE keeps its space in the
        // layout.
        if (!Constants.IS_GOOGLE_APPBRAIN && !Constants.IS_GOOGLE_ADMOB) {
            mAd_image.setVisibility(View.INVISIBLE);
        }
    }

    private void setupPhraseRecycler() {
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(phraseActivity);
        mRecycler_phrases.setLayoutManager(linearLayoutManager);
        // nativeId and nativeAds come from MyActivity, so the adapter can mix native ads into the
        // phrase rows.
        phraseAdapter = new PhraseAdapter(phraseActivity, pdList, nativeId, nativeAds);
        mRecycler_phrases.setAdapter(phraseAdapter);
        phraseAdapter.setOnItemClickListener(PhraseActivity.this);
    }

    private void setupDownload() {
        try {
            // The cached file name is the sound path with every "/" removed, e.g. "a/b.mp3"
            // becomes "ab.mp3", while the download URL is the url_sound string followed by the
            // unchanged path.
            if (!utils.isFileExist(mSoundPath.replace("/", ""), phraseActivity)) {
                if (utils.isConnection(phraseActivity)) {
                    // DownloadSoundTask receives the URL first and the local file name second.
                    List<String> data = new ArrayList<>();
                    data.add(getString(R.string.url_sound) + mSoundPath);
                    data.add(mSoundPath.replace("/", ""));
                    // this download's row and sound: a tap before it ends changes the fields
                    final int soundPosition = mSoundPosition;
                    final String soundLang = mSoundLang, soundPath = mSoundPath;
                    soundTask = new DownloadSoundTask(new DownloadSoundTask.AsyncDLResponse() {
                        @Override
                        public void processFinish() {

                            // The row's download indicator is ended before playback, so it is
                            // cleared even if playing then throws.
                            phraseAdapter.endDlUI(soundPosition, soundLang);
                            try {
                                SoundManager.playSound(phraseActivity.getFilesDir() + "/" + soundPath.replace("/", ""));
                                phraseAdapter.startScaleAnim(soundPosition, soundLang);
                            } catch (Exception e) {
                                Log.e(TAG, "" + e.getMessage());
                            }
                        }

                        @Override
                        public void processStart() {
                            phraseAdapter.startDlUI(mSoundPosition, mSoundLang);
                        }
                    }, phraseActivity);

                    // THREAD_POOL_EXECUTOR lets downloads run side by side instead of on
                    // AsyncTask's default serial queue.
                    soundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
                } else {
                    // Without a connection nothing is played; only a snackbar is shown.
                    utils.showSnackBar(mLayout_phrase_act, R.string.error_connection, phraseActivity);
                }
            } else {
                // A cached file is played at once, with no download UI.
                SoundManager.playSound(phraseActivity.getFilesDir() + "/" + mSoundPath.replace("/", ""));
                phraseAdapter.startScaleAnim(mSoundPosition, mSoundLang);
            }
        } catch (Exception e) {
            // getMessage may be null; the string concatenation then logs "null" instead of
            // failing.
            Log.e(TAG, "" + e.getMessage());
        }
    }

    private void setupBannerAd() {
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(PhraseActivity.this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    private boolean checkAllPermission() {
        int FirstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int SecondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        // Returns true only when both storage permissions are granted.
        return FirstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                SecondPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    private void checkPermissions() {

        // Runtime permissions exist from Android M (API 23); below that they are granted at
        // install, so the download starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkAllPermission()) {
                requestPermission();
            } else {
                setupDownload();
            }
        } else {
            setupDownload();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLayout_back:
                onBackPressed();
                break;
            case R.id.mLayout_ad:
                // The callback's state is only logged; the ad image is hidden when the
                // showInterAdMob preference is set and AppBrain is off.
                showInterstitialAdBtn(state -> {
                    if (spManager.loadPreferencesBool(PhraseActivity.this, "showInterAdMob") && !Constants.IS_GOOGLE_APPBRAIN) {
                        mAd_image.setVisibility(View.INVISIBLE);
                    }
                    Log.e("state", "" + state);
                });
                break;
            case R.id.mLayout_popup:
                // Drops the popup below the tapped view, shifted 80 pixels up.
                popupDisplay().showAsDropDown(v, 0, -80);
                break;
        }
    }

    @Override
    public void onItemClick(String soundPath, int position, String lang) {
        mSoundPath = soundPath;
        mSoundPosition = position;
        mSoundLang = lang;
        // The fields are stored first because setupDownload reads them rather than these
        // arguments.
        checkSplashSound(-1, position, lang);
        setupDownload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Matches the request code 1 passed in requestPermission.
            case 1:

                if (grantResults.length > 0) {

                    // Result indexes follow the order requested: 0 is READ_EXTERNAL_STORAGE, 1 is
                    // WRITE_EXTERNAL_STORAGE.
                    boolean ReadExternalStatePermission = grantResults[0] ==
                            PackageManager.PERMISSION_GRANTED;

                    boolean ReadWriteStatePermission = grantResults[1] ==
                            PackageManager.PERMISSION_GRANTED;

                    if (!ReadExternalStatePermission || !ReadWriteStatePermission) {
                        utils.showSnackBar(mLayout_phrase_act, R.string.dl_permission, phraseActivity);
                    } else {
                        setupDownload();
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the ad image when AdMob is on, AppBrain is off and showInterAdMob is set, or when
        // neither network is on. E.g. ADMOB true, APPBRAIN false, preference true hides it;
        // APPBRAIN true always leaves it.
        if (((Constants.IS_GOOGLE_ADMOB || Constants.IS_GOOGLE_APPBRAIN) && (spManager.loadPreferencesBool(this, "showInterAdMob") && !Constants.IS_GOOGLE_APPBRAIN)) || (!Constants.IS_GOOGLE_ADMOB && !Constants.IS_GOOGLE_APPBRAIN)) {
            if (mAd_image.getVisibility() != View.INVISIBLE)
                mAd_image.setVisibility(View.INVISIBLE);
        }
        checkInterstitial();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Playback stops once the activity is no longer visible, and cancel(true) may interrupt a
        // download still in progress.
        SoundManager.killMediaPlayer();
        if (soundTask != null) {
            soundTask.cancel(true);
        }
    }

    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        // GONE, unlike INVISIBLE, also frees the layout space.
        mLayout_ad_type.setVisibility(View.GONE);
    }
}
