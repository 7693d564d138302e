/*
 * Shows phrase categories in a RecyclerView, pairing each category with the dictionary entry at
 * the same index: the category supplies the asset image and the dictionary entry the title text.
 * Each bind resizes the row container and its four margin views from the device width, so rows
 * scale with the screen rather than keeping fixed layout sizes. Taps go to an optional listener
 * along with the category and its meaning. The item count follows the category list, so the
 * dictionary list must be at least as long.
 */
package com.melvelor.turkishlanguage.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvelor.turkishlanguage.R;
import com.melvelor.turkishlanguage.model.entity.PhraseCategories;
import com.melvelor.turkishlanguage.model.entity.PhraseCategoriesDictionary;
import com.melvelor.turkishlanguage.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter of the phrase category
 */
public class PhraseCategoryAdapter extends RecyclerView.Adapter<PhraseCategoryAdapter.PhraseCategoryViewHolder> {
    private List<PhraseCategories> pcList;
    private List<PhraseCategoriesDictionary> pcdList;
    private static final String TAG = PhraseCategoryAdapter.class.getSimpleName();
    private Context mContext;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onPhraseItemClick(PhraseCategories pc, String value);
    }

    public class PhraseCategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView mPhrase_image;
        private TextView mPhrase_title;
        private LinearLayout margin_l, margin_r, margin_t, margin_b, mLayout_container;

        public PhraseCategoryViewHolder(View itemView) {
            super(itemView);

            mPhrase_image = itemView.findViewById(R.id.mPhrase_image);
            mPhrase_title = itemView.findViewById(R.id.mPhrase_title);
            margin_l = itemView.findViewById(R.id.margin_l);
            margin_r = itemView.findViewById(R.id.margin_r);
            margin_b = itemView.findViewById(R.id.margin_b);
            margin_t = itemView.findViewById(R.id.margin_t);
            mLayout_container = itemView.findViewById(R.id.mLayout_container);

            // Item click listener
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so a recycled holder reports the row it is
                    // showing now.
                    int position = getAdapterPosition();

                    // Without a listener the tap does nothing.
                    if (listener != null) {
                        listener.onPhraseItemClick(pcList.get(position), pcdList.get(position).getMeaning());
                    }
                }
            });
        }
    }

    // Setup item listener
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both lists are kept by reference; if they change later, the adapter must be notified before
     * the rows refresh.
     */
    public PhraseCategoryAdapter(Context context, List<PhraseCategories> pcL, List<PhraseCategoriesDictionary> pcdL) {
        mContext = context;
        pcList = pcL;
        pcdList = pcdL;
    }


    @Override
    public PhraseCategoryAdapter.PhraseCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_row_phrases_cat, viewGroup, false);

        return new PhraseCategoryAdapter.PhraseCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhraseCategoryAdapter.PhraseCategoryViewHolder phraseCategoryViewHolder, int i) {
        PhraseCategories phraseCategories = pcList.get(i);
        PhraseCategoriesDictionary phraseCD = pcdList.get(i);
        setValues(phraseCategoryViewHolder, phraseCategories, phraseCD);
    }

    @Override
    public int getItemCount() {
        // Only pcList is counted; pcdList is indexed with the same positions.
        return pcList.size();
    }

    //Set values in the RecyclerView.ViewHolder
    private void setValues(PhraseCategoryAdapter.PhraseCategoryViewHolder phraseCategoryViewHolder, PhraseCategories phraseCategories, PhraseCategoriesDictionary phraseCD) {

        setDimension(phraseCategoryViewHolder);
        // Set the image via asset path
        Picasso.get().load("file:///android_asset/picture/" + phraseCategories.getImage())
                .into(phraseCategoryViewHolder.mPhrase_image);
        phraseCategoryViewHolder.mPhrase_title.setText(phraseCD.getMeaning());
    }

    private void setDimension(PhraseCategoryAdapter.PhraseCategoryViewHolder
                                      phraseCategoryViewHolder) {
        int deviceWidth = Utils.getDeviceWidth(mContext);
        // Example on a 1080 px wide screen: the row is 1080/2.2 = 490 wide and 1080/2 = 540 tall,
        // and every margin is 1080/170 = 6 px.
        int itemSizeW = (int) (deviceWidth / 2.2);
        int itemSizeH = deviceWidth / 2;
        int marginSize = deviceWidth / 170;
        phraseCategoryViewHolder.mLayout_container.getLayoutParams().width = itemSizeW;
        phraseCategoryViewHolder.mLayout_container.getLayoutParams().height = itemSizeH;
        // All four margins get the same size on every row, so the first and last items need no
        // special case.
        phraseCategoryViewHolder.margin_l.getLayoutParams().width = marginSize;
        phraseCategoryViewHolder.margin_r.getLayoutParams().width = marginSize;
        phraseCategoryViewHolder.margin_t.getLayoutParams().height = marginSize;
        phraseCategoryViewHolder.margin_b.getLayoutParams().height = marginSize;
    }
}
