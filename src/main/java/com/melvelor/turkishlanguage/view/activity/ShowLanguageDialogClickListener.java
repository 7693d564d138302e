/*
 * Click handler that hands a tap to the activity's saveLanguageSelection, passing along the two
 * radio buttons, the language string and the dialog it captured at construction, together with the
 * tapped view.
 */
package com.melvelor.turkishlanguage.view.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

public final class ShowLanguageDialogClickListener implements View.OnClickListener {
    public final MyActivity activity;
    public final RadioButton radioFa;
    public final String lang;
    public final RadioButton radioEn;
    public final AlertDialog dialog;

    public ShowLanguageDialogClickListener(MyActivity activity, RadioButton radioFa, String lang, RadioButton radioEn, AlertDialog dialog) {
        this.activity = activity;
        this.radioFa = radioFa;
        this.lang = lang;
        this.radioEn = radioEn;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // All the handling lives in the activity; this object only carries the values it was built
        // with.
        activity.saveLanguageSelection(radioFa, lang, radioEn, dialog, view);
    }
}
