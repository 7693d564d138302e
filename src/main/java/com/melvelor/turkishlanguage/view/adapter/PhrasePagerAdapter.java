/*
 * Pager adapter that builds one phrase category page per position. Each page inflates the row
 * layout, fills it with the category's asset image and the matching dictionary meaning, and sizes
 * its container from the device width. Pages are added to and removed from the container directly,
 * and the inflated view itself serves as the page key. Taps go to an optional listener with the
 * category and meaning for that position.
 */
package com.melvelor.turkishlanguage.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.melvelor.turkishlanguage.R;
import com.melvelor.turkishlanguage.model.entity.PhraseCategories;
import com.melvelor.turkishlanguage.model.entity.PhraseCategoriesDictionary;
import com.melvelor.turkishlanguage.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter of Phrase Category List
 */
public class PhrasePagerAdapter extends PagerAdapter {
    private List<PhraseCategories> pcList;
    private List<PhraseCategoriesDictionary> pcdList;
    private static final String TAG = PhrasePagerAdapter.class.getSimpleName();
    private Context mContext;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onPhraseItemClick(PhraseCategories pc, String value);
    }

    public PhrasePagerAdapter(Context context, List<PhraseCategories> pcL, List<PhraseCategoriesDictionary> pcdL) {
        mContext = context;
        pcList = pcL;
        pcdList = pcdL;
    }

    @Override
    public int getCount() {
        return pcList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check is enough to match a
        // view to its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // The key object is the page view, so it can be removed directly.
        collection.removeView((View) view);
    }

    //Generate view
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.list_row_phrases_cat,
                container, false);
        //Initialize the views of the item
        initView(view, position);

        // The view was inflated without attaching to the container, so it has to be added here or
        // the page would not appear.
        container.addView(view, 0);
        return view;
    }

    //Initializing the views of the item
    private void initView(ViewGroup view, final int position) {
        ImageView mPhrase_image = view.findViewById(R.id.mPhrase_image);
        TextView mPhrase_title = view.findViewById(R.id.mPhrase_title);

        // Set the image via asset path
        Picasso.get().load("file:///android_asset/picture/" + pcList.get(position).getImage())
                .into(mPhrase_image);
        mPhrase_title.setText(pcdList.get(position).getMeaning());
        setDimension(view);

        // The position is captured when the page is built. Pages are created per position and not
        // rebound, so a tap always reports the item the page was made for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPhraseItemClick(pcList.get(position), pcdList.get(position).getMeaning());
                }
            }
        });
    }

    private void setDimension(ViewGroup view) {
        int deviceWidth = Utils.getDeviceWidth(mContext);
        // On a 1080 px screen the container becomes 1080/3.7 = 291 wide and 1080/4.98 = 216 tall.
        int itemSizeW = (int) (deviceWidth / 3.7);
        int itemSizeH = (int) (deviceWidth / 4.98);
        //Set the width and height of the category container
        view.findViewById(R.id.mLayout_container).getLayoutParams().height = itemSizeH;
        view.findViewById(R.id.mLayout_container).getLayoutParams().width = itemSizeW;
    }


    //Method to take click listener
    public void setOnItemClickListener(PhrasePagerAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
