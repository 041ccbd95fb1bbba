/*
 * Binds the location screen's text field, submit button and back icon into SelectLoactionActivity.
 * unbind sets those three fields back to null.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class SelectLoactionActivity_ViewBinding implements Unbinder {
  private SelectLoactionActivity target;

  public SelectLoactionActivity_ViewBinding(SelectLoactionActivity target, View source) {
    this.target = target;

    // Each view is required; ButterKnife's Utils throws if the id is absent or of the wrong type.
    target.et_location = Utils.findRequiredViewAsType(source, R.id.et_sport_location, "field 'et_location'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.tv_submit_publish_sport_location, "field 'submit'", TextView.class);
    target.iv_back_publish_dating = Utils.findRequiredViewAsType(source, R.id.iv_back_publish_dating, "field 'iv_back_publish_dating'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectLoactionActivity target = this.target;
    // Calling unbind a second time throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_location = null;
    target.submit = null;
    target.iv_back_publish_dating = null;
  }
}
