/*
 * Binds a checkbox row holder to its views by id and clears them again: the constructor fills
 * cb_dialog and tv_name from the row view, and unbind nulls both.
 */
package com.pelnozo.proo.utils.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class CheckBoxDoubleButtonDialog$MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckBoxDoubleButtonDialog.MessageAdapter.ViewHolder target;

  public CheckBoxDoubleButtonDialog$MessageAdapter$ViewHolder_ViewBinding(CheckBoxDoubleButtonDialog.MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view has
    // another type.
    target.cb_dialog = Utils.findRequiredViewAsType(source, R.id.cb_dialog_item, "field 'cb_dialog'", CheckBox.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_dialog_item, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckBoxDoubleButtonDialog.MessageAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_dialog = null;
    target.tv_name = null;
  }
}
