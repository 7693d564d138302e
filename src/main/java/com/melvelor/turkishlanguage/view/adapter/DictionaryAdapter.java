/*
 * Generic RecyclerView adapter that merges language rows into one list item per group id and
 * inserts native ad rows at a fixed interval. Subclasses tell how to read the group id, language,
 * text and sound of a row; the constructor puts a row whose language equals
 * Constants.DESTINATION_LANG on the Turkish side and any other row on the origin side. Adapter
 * positions count the ad rows, so every lookup converts through getItem, and the download flags
 * live on Item so they survive view recycling. Sound taps go out to the OnItemClickListener with
 * the adapter position, and the caller reports back through startDlUI, endDlUI and startScaleAnim
 * with that same position.
 */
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
import com.melvelor.turkishlanguage.util.Constants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter of the phrases or essentials of a category: each item shows one in the origin language and in Turkish
 */
public abstract class DictionaryAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = DictionaryAdapter.class.getSimpleName();
    private static final int TYPE_ROW = 0;
    private static final int TYPE_AD = 1;
    // An ad row follows every AD_STEP items
    private static final int AD_STEP = 6;

    private Context mContext;
    private int rowLayout;
    private List<Item> items = new ArrayList<>();
    /**
     * Ad rows cycle through this list, so with fewer ads than ad rows the ads repeat.
     */
    private ArrayList<NativeAd> nativeAds;
    private boolean showAds;
    /**
     * Kept so rows on screen can be updated in place without a full rebind.
     */
    private RecyclerView mRecyclerView;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String soundPath, int position, String lang);
    }

    // The rows of one phrase or essential and the download state of their sounds
    private class Item {
        /**
         * A side stays null when its group has no row in that language; a second row for the same
         * side replaces the first.
         */
        private T origin, turkish;
        /**
         * Kept on the item rather than on the holder, so a recycled view shows the right state
         * when rebound.
         */
        private boolean dlOrigin, dlTurkish;
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {
        private TextView mOrigin_text, mTurkish_text;
        private ImageView mOrigin_sound, mTurkish_sound;
        private ProgressBar mOrigin_progress, mTurkish_progress;

        public RowViewHolder(View itemView) {
            super(itemView);

            mOrigin_text = itemView.findViewById(R.id.mOrigin_text);
            mTurkish_text = itemView.findViewById(R.id.mTurkish_text);
            mOrigin_sound = itemView.findViewById(R.id.mOrigin_sound);
            mTurkish_sound = itemView.findViewById(R.id.mTurkish_sound);
            mOrigin_progress = itemView.findViewById(R.id.mOrigin_progress);
            mTurkish_progress = itemView.findViewById(R.id.mTurkish_progress);
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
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

    protected DictionaryAdapter(Context context, List<T> rows, ArrayList<NativeAd> nativeAds, int rowLayout) {
        mContext = context;
        this.rowLayout = rowLayout;
        this.nativeAds = nativeAds;
        // Decided once: ads loading later must not change the item count
        showAds = nativeAds != null && !nativeAds.isEmpty();

        // Group the rows of each phrase or essential, in first-seen order
        Map<Integer, Item> map = new LinkedHashMap<>();
        // Example, with D as DESTINATION_LANG: rows (g1, other), (g2, D), (g1, D) give items [g1
        // with both sides, g2 with only the Turkish side].
        for (T row : rows) {
            Item item = map.get(getGroupId(row));
            if (item == null) {
                item = new Item();
                map.put(getGroupId(row), item);
            }
            // Any other language, null included, goes to the origin side.
            if (isTurkish(getLang(row))) {
                item.turkish = row;
            } else {
                item.origin = row;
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
        // With AD_STEP 6, positions 6, 13, 20 and so on are ads, since (6 + 1) % 7 == 0.
        return showAds && (position + 1) % (AD_STEP + 1) == 0 ? TYPE_AD : TYPE_ROW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_AD) {
            return new AdViewHolder(inflater.inflate(R.layout.list_row_native_ad, viewGroup, false));
        }
        // Each listener is set once per holder and reads the position at click time, so it stays
        // right after recycling.
        RowViewHolder holder = new RowViewHolder(inflater.inflate(rowLayout, viewGroup, false));
        // Sound click listeners
        holder.mOrigin_sound.setOnClickListener(v -> soundClick(holder, false));
        holder.mTurkish_sound.setOnClickListener(v -> soundClick(holder, true));
        return holder;
    }

    private void soundClick(RowViewHolder holder, boolean turkish) {
        int position = holder.getAdapterPosition();
        // NO_POSITION while the holder is being removed or laid out again; the tap is then
        // dropped.
        if (listener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        // A tap on a side with no row does nothing.
        T row = turkish ? getItem(position).turkish : getItem(position).origin;
        if (row != null) {
            listener.onItemClick(getSound(row), position, getLang(row));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            // Example: position 13 is the second ad, 13 / 7 = 1; with one loaded ad it uses index
            // 1 % 1 = 0.
            NativeAd nativeAd = nativeAds.get((position / (AD_STEP + 1)) % nativeAds.size());
            ((AdViewHolder) holder).mAd_headline.setText(nativeAd.getHeadline());
            return;
        }
        RowViewHolder rowViewHolder = (RowViewHolder) holder;
        Item item = getItem(position);
        setRow(item.origin, item.dlOrigin, rowViewHolder.mOrigin_text, rowViewHolder.mOrigin_sound, rowViewHolder.mOrigin_progress);
        setRow(item.turkish, item.dlTurkish, rowViewHolder.mTurkish_text, rowViewHolder.mTurkish_sound, rowViewHolder.mTurkish_progress);
    }

    @Override
    public int getItemCount() {
        // Example: 13 items give 13 + 13 / 6 = 15 positions with ads at 6 and 13; an ad only
        // follows a full block of 6 items.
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
        // Does nothing when the row is off screen.
        RowViewHolder holder = getViewHolder(position);
        if (holder == null) {
            return;
        }
        // Grows the button to 130% around its centre, then back through the reverse repeat, 300 ms
        // each way.
        ScaleAnimation anim = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(300);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(1);
        (isTurkish(lang) ? holder.mTurkish_sound : holder.mOrigin_sound).startAnimation(anim);
    }

    private void setDownloading(int position, String lang, boolean downloading) {
        // The flag is stored first, so a later bind shows the right state even when the row is not
        // on screen now.
        Item item = getItem(position);
        if (isTurkish(lang)) {
            item.dlTurkish = downloading;
        } else {
            item.dlOrigin = downloading;
        }
        RowViewHolder holder = getViewHolder(position);
        if (holder != null) {
            showProgress(downloading, isTurkish(lang) ? holder.mTurkish_sound : holder.mOrigin_sound,
                    isTurkish(lang) ? holder.mTurkish_progress : holder.mOrigin_progress);
        }
    }

    private void setRow(T row, boolean downloading, TextView text, ImageView sound, ProgressBar progress) {
        text.setText(row != null ? getMeaning(row) : "");
        showProgress(downloading, sound, progress);
    }

    // The progress takes the place of the sound button while downloading
    private void showProgress(boolean downloading, ImageView sound, ProgressBar progress) {
        progress.setVisibility(downloading ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift while
        // downloading.
        sound.setVisibility(downloading ? View.INVISIBLE : View.VISIBLE);
    }

    // The view holder of that position, if it is on screen
    private RowViewHolder getViewHolder(int position) {
        if (mRecyclerView == null) {
            return null;
        }
        // Null when the position is not laid out; an ad holder also gives null through the
        // instanceof check.
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        return holder instanceof RowViewHolder ? (RowViewHolder) holder : null;
    }

    // The item at that adapter position, skipping the ad rows before it
    private Item getItem(int position) {
        // Subtracts the ad rows before the position: position 8 maps to item 8 - 8 / 7 = 7.
        return items.get(showAds ? position - position / (AD_STEP + 1) : position);
    }

    private boolean isTurkish(String lang) {
        // DESTINATION_LANG is read at each call; while it is null every row counts as origin.
        return lang != null && lang.equals(Constants.DESTINATION_LANG);
    }

    // The phrase or essential that a row belongs to
    protected abstract int getGroupId(T row);

    protected abstract String getLang(T row);

    protected abstract String getMeaning(T row);

    /**
     * Handed unchanged to onItemClick as soundPath.
     */
    protected abstract String getSound(T row);
}
