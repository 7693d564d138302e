package com.melvelor.turkishlanguage.view.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

public final class ShowLanguageDialogClickListener implements View.OnClickListener {
    public final MyActivity activity;
    public final RadioButton button;
    public final String value;
    public final RadioButton otherButton;
    public final AlertDialog dialog;

    public ShowLanguageDialogClickListener(MyActivity activity, RadioButton button, String value, RadioButton otherButton, AlertDialog dialog) {
        this.activity = activity;
        this.button = button;
        this.value = value;
        this.otherButton = otherButton;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.saveLanguageSelection(button, value, otherButton, dialog, view);
    }
}
