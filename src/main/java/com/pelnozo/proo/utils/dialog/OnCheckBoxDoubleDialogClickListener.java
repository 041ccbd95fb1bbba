/*
 * Callback pair for a two-button dialog whose confirm action delivers a list of strings.
 */
package com.pelnozo.proo.utils.dialog;

import android.view.View;

import java.util.List;

public interface OnCheckBoxDoubleDialogClickListener {
    void onPositiveClick(View v, List<String> data);

    void onNegativeClick(View v);
}
