/*
 * Binds the select-time screen's seven views into SelectTimeActivity; the activity itself adds the
 * click listeners. unbind nulls the same seven fields.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class SelectTimeActivity_ViewBinding implements Unbinder {
  private SelectTimeActivity target;

  public SelectTimeActivity_ViewBinding(SelectTimeActivity target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a layout without any_time, or with a
    // non-TextView under that id, fails here when binding.
    target.anyTime = Utils.findRequiredViewAsType(source, R.id.any_time, "field 'anyTime'", TextView.class);
    target.weekend = Utils.findRequiredViewAsType(source, R.id.tv_weekend, "field 'weekend'", TextView.class);
    target.afterWork = Utils.findRequiredViewAsType(source, R.id.after_work, "field 'afterWork'", TextView.class);
    target.discussion = Utils.findRequiredViewAsType(source, R.id.tv_discussion, "field 'discussion'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_select_time, "field 'title'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.tv_submit_select_time, "field 'submit'", TextView.class);
    target.iv_back_select_time = Utils.findRequiredViewAsType(source, R.id.iv_back_select_time, "field 'iv_back_select_time'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectTimeActivity target = this.target;
    // After the first unbind, target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anyTime = null;
    target.weekend = null;
    target.afterWork = null;
    target.discussion = null;
    target.title = null;
    target.submit = null;
    target.iv_back_select_time = null;
  }
}
