/*
 * Connects SubmitVideoActivity's annotated view fields to views in the given source and relays
 * every finished edit of the detail editor to editTextDetailChange. The constructor must run
 * before the activity touches those fields. unbind reverses it by nulling the fields and detaching
 * the same watcher it added, and it may be called only once.
 */
package com.pelnozo.proo.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class SubmitVideoActivity_ViewBinding implements Unbinder {
  private SubmitVideoActivity target;

  /**
   * Kept so unbind can detach the watcher from this exact view after the activity's field has been
   * nulled.
   */
  private View viewEditorDetail;

  private TextWatcher editorDetailTextWatcher;

  public SubmitVideoActivity_ViewBinding(final SubmitVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has another
    // type, so the layout must contain every one of these ids.
    target.add_video = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'add_video'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_editor_detail, "field 'id_editor_detail' and method 'editTextDetailChange'");
    target.id_editor_detail = Utils.castView(view, R.id.id_editor_detail, "field 'id_editor_detail'", EditText.class);
    viewEditorDetail = view;
    // Only afterTextChanged forwards, so the handler sees the text after each edit has been
    // applied.
    editorDetailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.editTextDetailChange(s);
      }
    };
    ((TextView) view).addTextChangedListener(editorDetailTextWatcher);
    target.tv_whocansee = Utils.findRequiredViewAsType(source, R.id.tv_authority, "field 'tv_whocansee'", TextView.class);
    target.cl_who_see = Utils.findRequiredViewAsType(source, R.id.cl_who_see, "field 'cl_who_see'", ConstraintLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.tv_submit_video, "field 'submit'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.iv_play_video, "field 'play'", ImageView.class);
    target.iv_back_publish = Utils.findRequiredViewAsType(source, R.id.iv_back_publish, "field 'iv_back_publish'", ImageView.class);
    target.idEditorDetailFontCount = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'idEditorDetailFontCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitVideoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_video = null;
    target.id_editor_detail = null;
    target.tv_whocansee = null;
    target.cl_who_see = null;
    target.submit = null;
    target.play = null;
    target.iv_back_publish = null;
    target.idEditorDetailFontCount = null;

    ((TextView) viewEditorDetail).removeTextChangedListener(editorDetailTextWatcher);
    editorDetailTextWatcher = null;
    viewEditorDetail = null;
  }
}
