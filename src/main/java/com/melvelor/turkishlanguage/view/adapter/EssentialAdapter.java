/*
 * Binds essential rows into the shared DictionaryAdapter. The constructor hands over the rows, the
 * native ads and the essential row layout, and the four overrides tell the base class which id,
 * text, meaning and sound each row carries.
 */
package com.melvelor.turkishlanguage.view.adapter;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.melvelor.turkishlanguage.R;
import com.melvelor.turkishlanguage.model.entity.EssentialDictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the essentials of a category
 */
public class EssentialAdapter extends DictionaryAdapter<EssentialDictionary> {

    public EssentialAdapter(Context context, List<EssentialDictionary> edList, String nativeId, ArrayList<NativeAd> nativeAds) {
        super(context, edList, nativeAds, R.layout.list_row_essential);
    }

    /**
     * The essential id is the group key the base class reads for each row.
     */
    @Override
    protected int getGroupId(EssentialDictionary row) {
        return row.getEssential_id();
    }

    @Override
    protected String getLang(EssentialDictionary row) {
        return row.getLang();
    }

    @Override
    protected String getMeaning(EssentialDictionary row) {
        return row.getMeaning();
    }

    @Override
    protected String getSound(EssentialDictionary row) {
        return row.getSound();
    }
}
