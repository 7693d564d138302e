package com.melvelor.turkishlanguage.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

// LinearLayoutManager that always lays its items out right to left
public class RtlLinearLayoutManager extends LinearLayoutManager {

    public RtlLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
