/*
 * Shows the phrases of one essential category in a two-column grid and plays each phrase's sound
 * when tapped. The category comes in through the launching intent. Its id is used to load the
 * dictionary entries through the view model, and those entries are handed to the adapter. A tap
 * stores the row, language and sound path in fields, then setupDownload reads them. It plays a
 * cached file from the app files directory, or downloads the file first through DownloadSoundTask
 * and plays it when the download ends. Ad buttons and the popup menu rely on helpers inherited
 * from MyActivity.
 */
package com.melvelor.turkishlanguage.view.activity;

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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvelor.turkishlanguage.R;
import com.melvelor.turkishlanguage.model.entity.EssentialCategories;
import com.melvelor.turkishlanguage.model.entity.EssentialDictionary;
import com.melvelor.turkishlanguage.util.Constants;
import com.melvelor.turkishlanguage.util.DownloadSoundTask;
import com.melvelor.turkishlanguage.util.SoundManager;
import com.melvelor.turkishlanguage.view.adapter.EssentialAdapter;
import com.melvelor.turkishlanguage.viewmodel.MyViewModel;

import java.util.ArrayList;
import java.util.List;

public class EssentialActivity extends MyActivity implements View.OnClickListener, EssentialAdapter.OnItemClickListener {

    /**
     * Number of grid columns, and also the span that a full-width item takes.
     */
    public static final int ESSENTIAL_COLUMNS = 2;
    private static final String TAG = EssentialActivity.class.getSimpleName();
    private TextView mApp_bar_text;
    private RecyclerView mRecycler_essentials;
    private RelativeLayout mLayout_essential_act;
    private LinearLayout mLayout_ad;
    private LinearLayout mLayout_back;
    private LinearLayout mLayout_popup;
    private ImageView mAd_image;
    private LinearLayout mLayout_ad_type;

    private EssentialCategories mEssentialCatObj;
    private String mEssentialTitle;
    private String mSoundPath;
    private int mSoundPosition;
    private String mSoundLang;
    private EssentialActivity essentialActivity;
    private MyViewModel myViewModel;
    private List<EssentialDictionary> edList;
    private EssentialAdapter essentialAdapter;
    /**
     * Holds only the most recently started download, which onBackPressed cancels.
     */
    private DownloadSoundTask soundTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_essential);

        essentialActivity=this;
        // The caller must put the category under "ESSENTIAL_CAT", because its id is dereferenced
        // in the lookup below.
        mEssentialCatObj= (EssentialCategories) getIntent().getSerializableExtra("ESSENTIAL_CAT");
        mEssentialTitle=getIntent().getStringExtra("ESSENTIAL_TITLE");

        myViewModel = ViewModelProviders.of(essentialActivity).get(MyViewModel.class);
        // Entries are loaded before the recycler is built, so the adapter receives a filled list,
        // in the language pair fixed in Constants.
        edList=myViewModel.getEssentialDictionaries(myViewModel.getEssentialsId(mEssentialCatObj.getId()), Constants.ORIGIN_LANG,Constants.DESTINATION_LANG);

        initialAdObj();
        checkAdType();
        // initView must come before setupValues, which uses every view it finds.
        initView();
        setupValues();
    }

    private void initView() {
        mApp_bar_text=findViewById(R.id.mApp_bar_text);
        mRecycler_essentials=findViewById(R.id.mRecycler_essentials);
        mLayout_essential_act=findViewById(R.id.mLayout_essential_act);
        mLayout_ad=findViewById(R.id.mLayout_ad);
        mLayout_back=findViewById(R.id.mLayout_back);
        mLayout_popup=findViewById(R.id.mLayout_popup);
        mAd_image=findViewById(R.id.ad_image);
        mLayout_ad_type=findViewById(R.id.layout_ad_type);
    }

    private void setupClickListener() {
        mLayout_back.setOnClickListener(essentialActivity);
        mLayout_ad.setOnClickListener(essentialActivity);
        mLayout_popup.setOnClickListener(essentialActivity);
    }

    private void setupValues() {
        setupBannerAd();
        setupClickListener();
        mApp_bar_text.setText(mEssentialTitle);
        setupEssentialRecycler();
        // With neither ad provider enabled, the ad icon is hidden but still keeps its space.
        if (!Constants.IS_GOOGLE_APPBRAIN && !Constants.IS_GOOGLE_ADMOB)
            mAd_image.setVisibility(View.INVISIBLE);
    }


    private void setupEssentialRecycler() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(essentialActivity, ESSENTIAL_COLUMNS);
        // The lookup reads essentialAdapter, which is assigned further down; that works because
        // spans are only asked for during layout. A type-1 item gets span 2 and fills its row,
        // while any other item gets span 1, so two sit side by side.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // items of view type 1 take the full row width
                return (essentialAdapter.getItemViewType(position)== 1)?ESSENTIAL_COLUMNS:1;
            }
        });
        mRecycler_essentials.setLayoutManager(gridLayoutManager);
        essentialAdapter = new EssentialAdapter(essentialActivity,edList,nativeId,nativeAds);
        mRecycler_essentials.setAdapter(essentialAdapter);
        // Taps on a sound come back to onItemClick with the path, row and language.
        essentialAdapter.setOnItemClickListener(essentialActivity);
    }

    private void setupDownload() {
        try {

            // The local file name is the sound path with every slash removed, so "a/b.mp3" becomes
            // "ab.mp3". The download URL keeps the slashes and appends the path to the url_sound
            // string.
            if (!utils.isFileExist(mSoundPath.replace("/", ""),essentialActivity)) {
                if (utils.isConnection(essentialActivity)) {

                    // Order matters: the URL is first and the local file name second, passed to
                    // the task as one argument.
                    List<String> data=new ArrayList<>();
                    data.add(getString(R.string.url_sound)+mSoundPath);
                    data.add(mSoundPath.replace("/",""));
                    // this download's row and sound: a tap before it ends changes the fields
                    final int soundPosition = mSoundPosition;
                    final String soundLang = mSoundLang, soundPath = mSoundPath;
                    soundTask = new DownloadSoundTask(new DownloadSoundTask.AsyncDLResponse() {
                        @Override
                        public void processFinish() {
                            // When the download ends, the progress state is cleared on the
                            // captured row, then the new file is played and that row's scale
                            // animation starts.
                            essentialAdapter.endDlUI(soundPosition, soundLang);
                            try {
                                SoundManager.playSound(essentialActivity.getFilesDir()+"/"+soundPath.replace("/", ""));
                                essentialAdapter.startScaleAnim(soundPosition, soundLang);
                            }catch (Exception e){
                                Log.e(TAG,e.getMessage()+"");
                            }
                        }

                        @Override
                        public void processStart() {
                            // Marks the tapped row as downloading before the transfer starts.
                            essentialAdapter.startDlUI(mSoundPosition, mSoundLang);
                        }
                    },essentialActivity);
                    // The thread-pool executor lets several downloads run at once, instead of
                    // queuing them behind each other on the serial default executor.
                    soundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
                } else {
                    // Without a cached file or a connection, nothing plays and only a snackbar is
                    // shown.
                    utils.showSnackBar(mLayout_essential_act, R.string.error_connection,essentialActivity);
                }
            }
            else {
                // The file is already cached, so playback starts at once with no download.
                SoundManager.playSound(essentialActivity.getFilesDir()+"/"+mSoundPath.replace("/", ""));
                essentialAdapter.startScaleAnim(mSoundPosition, mSoundLang);
            }

        }catch (Exception e){
            // Appending "" turns a null exception message into the text "null" before logging.
            Log.e(TAG,e.getMessage()+"");
        }
    }

    private void setupBannerAd() {
    }

    private void requestPermission(){
        // Request code 1 is the one onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this,new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        },1);
    }

    private boolean checkAllPermission(){

        int FirstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int SecondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // True only when both storage permissions are granted.
        return FirstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                SecondPermissionResult == PackageManager.PERMISSION_GRANTED ;
    }

    private void checkPermissions() {
        // Runtime permission checks apply from API 23 on; earlier versions grant at install, so
        // they download directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!(checkAllPermission()))
                requestPermission();
            else
                setupDownload();
        }else
            setupDownload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad icon is hidden when no provider is enabled, or when the "showInterAdMob"
        // preference is set and AppBrain is off. The interstitial check then runs on every resume,
        // including the first.
        if ((!Constants.IS_GOOGLE_ADMOB && !Constants.IS_GOOGLE_APPBRAIN) || (spManager.loadPreferencesBool(this, "showInterAdMob") && !Constants.IS_GOOGLE_APPBRAIN))
            if (mAd_image.getVisibility()!=View.INVISIBLE) mAd_image.setVisibility(View.INVISIBLE);
        checkInterstitial();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLayout_back:
                onBackPressed();
                break;
            case R.id.mLayout_ad:
                // After the interstitial step, the icon is hidden under the same preference rule
                // used in onResume.
                showInterstitialAdBtn(state -> {
                    if (spManager.loadPreferencesBool(this, "showInterAdMob") && !Constants.IS_GOOGLE_APPBRAIN)
                        mAd_image.setVisibility(View.INVISIBLE);
                    Log.e("state",state+"");
                });
                break;
            case R.id.mLayout_popup:
                // The popup opens under the menu button, shifted 80 pixels upward.
                popupDisplay().showAsDropDown(v,0,-80);
                break;
        }
    }

    @Override
    public void onItemClick(String soundPath, int position, String lang) {
        // The selection is stored before setupDownload because that method and its callbacks read
        // these fields, not parameters.
        mSoundPath=soundPath;
        mSoundPosition=position;
        mSoundLang=lang;
        checkSplashSound(position,-1,lang);
        setupDownload();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 1:
                if(grantResults.length>0){
                    boolean ReadExternalStatePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean ReadWriteStatePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if(ReadExternalStatePermission && ReadWriteStatePermission)
                        setupDownload();
                    else
                        utils.showSnackBar(mLayout_essential_act,R.string.dl_permission,essentialActivity);
                }
                break;
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The base call finishes the screen, then any playing sound is stopped and the latest
        // download is cancelled with thread interruption.
        SoundManager.killMediaPlayer();
        if (soundTask!=null)
            soundTask.cancel(true);
    }

    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        // The ad-type layout follows the AppBrain button: shown with it, and removed from the
        // layout (GONE) when it is hidden.
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.GONE);
    }
}
