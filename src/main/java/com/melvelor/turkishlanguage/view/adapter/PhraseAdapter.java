/*
 * Binds phrase rows into the shared DictionaryAdapter. The constructor hands over the rows, the
 * native ads and the phrase row layout, and the four overrides tell the base class which id, text,
 * meaning and sound each row carries.
 */
package com.melvelor.turkishlanguage.view.adapter;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.melvelor.turkishlanguage.R;
import com.melvelor.turkishlanguage.model.entity.PhraseDictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the phrases of a category
 */
public class PhraseAdapter extends DictionaryAdapter<PhraseDictionary> {

    public PhraseAdapter(Context context, List<PhraseDictionary> pdList, String nativeId, ArrayList<NativeAd> nativeAds) {
        super(context, pdList, nativeAds, R.layout.list_row_phrase);
    }

    /**
     * The phrase id is the group key the base class reads for each row.
     */
    @Override
    protected int getGroupId(PhraseDictionary row) {
        return row.getPhrase_id();
    }

    @Override
    protected String getLang(PhraseDictionary row) {
        return row.getLang();
    }

    @Override
    protected String getMeaning(PhraseDictionary row) {
        return row.getMeaning();
    }

    @Override
    protected String getSound(PhraseDictionary row) {
        return row.getSound();
    }
}
