/*
 * Callback pair for a dialog's confirm and cancel buttons; each receives the clicked view.
 */
package com.pelnozo.proo.utils.dialog;

import android.view.View;

/**
 * 类描述：事件监听
 */

public interface OnDoubleDialogClickListener {
      void onPositiveClick(View v);
      void onNegativeClick(View v);
}
