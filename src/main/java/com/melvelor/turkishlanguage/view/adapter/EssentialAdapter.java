package com.melvelor.turkishlanguage.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.melvelor.turkishlanguage.R;
import com.melvelor.turkishlanguage.model.entity.EssentialDictionary;
import com.melvelor.turkishlanguage.util.Constants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter of the essentials of a category: each item shows an essential in the origin language and in Turkish
 */
public class EssentialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = EssentialAdapter.class.getSimpleName();
    private static final int TYPE_ESSENTIAL = 0;
    private static final int TYPE_AD = 1;
    // An ad row follows every AD_STEP essentials
    private static final int AD_STEP = 6;

    private Context mContext;
    private List<EssentialItem> items = new ArrayList<>();
    private ArrayList<NativeAd> nativeAds;
    private boolean showAds;
    private RecyclerView mRecyclerView;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String soundPath, int position, String lang);
    }

    // The rows of one essential and the download state of their sounds
    private static class EssentialItem {
        private EssentialDictionary origin, turkish;
        private boolean dlOrigin, dlTurkish;
    }

    public class EssentialViewHolder extends RecyclerView.ViewHolder {
        private TextView mOrigin_text, mTurkish_text;
        private ImageView mOrigin_sound, mTurkish_sound;
        private ProgressBar mOrigin_progress, mTurkish_progress;

        public EssentialViewHolder(View itemView) {
            super(itemView);

            mOrigin_text = itemView.findViewById(R.id.mOrigin_text);
            mTurkish_text = itemView.findViewById(R.id.mTurkish_text);
            mOrigin_sound = itemView.findViewById(R.id.mOrigin_sound);
            mTurkish_sound = itemView.findViewById(R.id.mTurkish_sound);
            mOrigin_progress = itemView.findViewById(R.id.mOrigin_progress);
            mTurkish_progress = itemView.findViewById(R.id.mTurkish_progress);

            // Sound click listeners
            mOrigin_sound.setOnClickListener(v -> soundClick(false));
            mTurkish_sound.setOnClickListener(v -> soundClick(true));
        }

        private void soundClick(boolean turkish) {
            int position = getAdapterPosition();
            if (listener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            EssentialDictionary row = turkish ? getItem(position).turkish : getItem(position).origin;
            if (row != null) {
                listener.onItemClick(row.getSound(), position, row.getLang());
            }
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        private TextView mAd_headline;

        public AdViewHolder(View itemView) {
            super(itemView);
            mAd_headline = itemView.findViewById(R.id.mAd_headline);
        }
    }

    // Setup item listener
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public EssentialAdapter(Context context, List<EssentialDictionary> edList, String nativeId, ArrayList<NativeAd> nativeAds) {
        mContext = context;
        this.nativeAds = nativeAds;
        // Decided once: ads loading later must not change the item count
        showAds = nativeAds != null && !nativeAds.isEmpty();

        // Group the rows of each essential, in first-seen order
        Map<Integer, EssentialItem> map = new LinkedHashMap<>();
        for (EssentialDictionary ed : edList) {
            EssentialItem item = map.get(ed.getEssential_id());
            if (item == null) {
                item = new EssentialItem();
                map.put(ed.getEssential_id(), item);
            }
            if (isTurkish(ed.getLang())) {
                item.turkish = ed;
            } else {
                item.origin = ed;
            }
        }
        items.addAll(map.values());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        return showAds && (position + 1) % (AD_STEP + 1) == 0 ? TYPE_AD : TYPE_ESSENTIAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_AD) {
            return new AdViewHolder(inflater.inflate(R.layout.list_row_native_ad, viewGroup, false));
        }
        return new EssentialViewHolder(inflater.inflate(R.layout.list_row_essential, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            NativeAd nativeAd = nativeAds.get((position / (AD_STEP + 1)) % nativeAds.size());
            ((AdViewHolder) holder).mAd_headline.setText(nativeAd.getHeadline());
            return;
        }
        EssentialViewHolder essentialViewHolder = (EssentialViewHolder) holder;
        EssentialItem item = getItem(position);
        setRow(item.origin, item.dlOrigin, essentialViewHolder.mOrigin_text, essentialViewHolder.mOrigin_sound, essentialViewHolder.mOrigin_progress);
        setRow(item.turkish, item.dlTurkish, essentialViewHolder.mTurkish_text, essentialViewHolder.mTurkish_sound, essentialViewHolder.mTurkish_progress);
    }

    @Override
    public int getItemCount() {
        return items.size() + (showAds ? items.size() / AD_STEP : 0);
    }

    // Show the download progress of the sound of that language
    public void startDlUI(int position, String lang) {
        setDownloading(position, lang, true);
    }

    // Hide the download progress of the sound of that language
    public void endDlUI(int position, String lang) {
        setDownloading(position, lang, false);
    }

    // Scale the sound button of that language while its sound plays
    public void startScaleAnim(int position, String lang) {
        EssentialViewHolder holder = getViewHolder(position);
        if (holder == null) {
            return;
        }
        ScaleAnimation anim = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(300);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(1);
        (isTurkish(lang) ? holder.mTurkish_sound : holder.mOrigin_sound).startAnimation(anim);
    }

    private void setDownloading(int position, String lang, boolean downloading) {
        EssentialItem item = getItem(position);
        if (isTurkish(lang)) {
            item.dlTurkish = downloading;
        } else {
            item.dlOrigin = downloading;
        }
        EssentialViewHolder holder = getViewHolder(position);
        if (holder != null) {
            showProgress(downloading, isTurkish(lang) ? holder.mTurkish_sound : holder.mOrigin_sound,
                    isTurkish(lang) ? holder.mTurkish_progress : holder.mOrigin_progress);
        }
    }

    private void setRow(EssentialDictionary row, boolean downloading, TextView text, ImageView sound, ProgressBar progress) {
        text.setText(row != null ? row.getMeaning() : "");
        showProgress(downloading, sound, progress);
    }

    // The progress takes the place of the sound button while downloading
    private void showProgress(boolean downloading, ImageView sound, ProgressBar progress) {
        progress.setVisibility(downloading ? View.VISIBLE : View.GONE);
        sound.setVisibility(downloading ? View.INVISIBLE : View.VISIBLE);
    }

    // The view holder of that position, if it is on screen
    private EssentialViewHolder getViewHolder(int position) {
        if (mRecyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        return holder instanceof EssentialViewHolder ? (EssentialViewHolder) holder : null;
    }

    // The essential at that adapter position, skipping the ad rows before it
    private EssentialItem getItem(int position) {
        return items.get(showAds ? position - position / (AD_STEP + 1) : position);
    }

    private boolean isTurkish(String lang) {
        return lang != null && lang.equals(Constants.DESTINATION_LANG);
    }
}
