/*
 * Binds two parallel lists, categories and their dictionary entries, into RecyclerView rows that
 * show an asset image and the entry's meaning as the title. Both lists are read at the same
 * position, so they must match in order, and the item count comes from the category list alone.
 * Each bind first sizes the row from the device width, then loads the image with Picasso and sets
 * the title. A tap reports the category and the meaning at the holder's current position to the
 * listener, if one is set.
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
import com.melvelor.turkishlanguage.model.entity.EssentialCategories;
import com.melvelor.turkishlanguage.model.entity.EssentialCategoriesDictionary;
import com.melvelor.turkishlanguage.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter of Essential Category
 */
public class EssentialCategoryAdapter extends RecyclerView.Adapter<EssentialCategoryAdapter.EssentialCategoryViewHolder> {
	private List<EssentialCategories> ecList;
	private List<EssentialCategoriesDictionary> ecdList;
	public static final String TAG = EssentialCategoryAdapter.class.getSimpleName();
	private Context mContext;
	private EssentialCategoryAdapter.OnItemClickListener listener;

	public class EssentialCategoryViewHolder extends RecyclerView.ViewHolder {
		private ImageView mEssential_image;
		private TextView mEssential_title;
		private LinearLayout margin_l, margin_r, margin_t, margin_b, mLayout_container;

		public EssentialCategoryViewHolder(View itemView) {
			super(itemView);
			mEssential_image = itemView.findViewById(R.id.mEssential_image);
			mEssential_title = itemView.findViewById(R.id.mEssential_title);
			margin_l = itemView.findViewById(R.id.margin_l);
			margin_r = itemView.findViewById(R.id.margin_r);
			margin_t = itemView.findViewById(R.id.margin_t);
			margin_b = itemView.findViewById(R.id.margin_b);
			mLayout_container = itemView.findViewById(R.id.mLayout_container);

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read at tap time, not captured at bind, so a recycled holder
					// reports the item it currently shows.
					int position = getAdapterPosition();

					// With no listener set, taps are ignored.
					if (listener != null) {
						// The value passed is the dictionary meaning at the same index, which is
						// the same text shown as the title.
						listener.onEssentialItemClick(ecList.get(position), ecdList.get(position).getMeaning());
					}
				}
			});
		}
	}

	public interface OnItemClickListener {
		void onEssentialItemClick(EssentialCategories ec, String value);
	}

	//Method to take click listener
	public void setOnItemClickListener(EssentialCategoryAdapter.OnItemClickListener listener) {
		this.listener = listener;
	}

	public EssentialCategoryAdapter(Context context, List<EssentialCategories> ecL, List<EssentialCategoriesDictionary> ecdL) {
		mContext = context;
		ecList = ecL;
		ecdList = ecdL;
	}

	@Override
	public EssentialCategoryAdapter.EssentialCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.list_row_essentials_cat, viewGroup, false);

		return new EssentialCategoryAdapter.EssentialCategoryViewHolder(view);
	}

	@Override
	public void onBindViewHolder(EssentialCategoryAdapter.EssentialCategoryViewHolder essentialCategoryViewHolder, int i) {
		EssentialCategories essentialCategories = ecList.get(i);
		EssentialCategoriesDictionary essentialCD = ecdList.get(i);
		setValues(essentialCategoryViewHolder, essentialCategories, essentialCD, i);

	}

	@Override
	public int getItemCount() {
		// Only ecList is counted, so ecdList needs at least as many entries or binding the last
		// rows fails.
		return ecList.size();
	}

	//Set values in the RecyclerView.ViewHolder
	private void setValues(EssentialCategoryAdapter.EssentialCategoryViewHolder essentialCategoryViewHolder, EssentialCategories essentialCategories, EssentialCategoriesDictionary essentialCD, int i) {
		//Set the dimension of the mLayout_container
		setDimension(essentialCategoryViewHolder, i);

		// The category's image name is appended to the assets picture folder path, so Picasso
		// reads the file from the app's assets.
		Picasso.get().load("file:///android_asset/picture/" + essentialCategories.getSingle_image())
				.into(essentialCategoryViewHolder.mEssential_image);
		essentialCategoryViewHolder.mEssential_title.setText(essentialCD.getMeaning());
	}

	private void setDimension(EssentialCategoryAdapter.EssentialCategoryViewHolder essentialCategoryViewHolder, int i) {
		int deviceWidth = Utils.getDeviceWidth(mContext);
		// Example on a 1080 px wide screen: the item is 1080/2.9 = 372 wide and 1080/2.4 = 450
		// tall, and the outer margin is 1080/25 = 43.
		int itemSizeW = (int) (deviceWidth / 2.9);
		int itemSizeH = (int) (deviceWidth / 2.4);
		int marginSize = deviceWidth / 25;
		// The normal margin comes from a dimension resource and is already in pixels.
		int normalMarginSize = mContext.getResources().getDimensionPixelSize(R.dimen.essential_cat_margin);
		essentialCategoryViewHolder.mLayout_container.getLayoutParams().width = itemSizeW;
		essentialCategoryViewHolder.mLayout_container.getLayoutParams().height = itemSizeH;

		//Widen the outer margin of the first item, a recycled row gets the normal one back
		if (i == 0) {
			essentialCategoryViewHolder.margin_r.getLayoutParams().width = marginSize;
		} else {
			essentialCategoryViewHolder.margin_r.getLayoutParams().width = normalMarginSize;
		}

		//Widen the outer margin of the last item
		if (i == ecdList.size() - 1) {
			essentialCategoryViewHolder.margin_l.getLayoutParams().width = marginSize;
		} else {
			essentialCategoryViewHolder.margin_l.getLayoutParams().width = normalMarginSize;
		}
	}

}
