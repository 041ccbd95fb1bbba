/*
 * Binds the search filter screen's views into SearchFilterActivity, and later releases them. The
 * constructor looks up each view under the given source view and stores it in a field of the
 * target. unbind clears those same fields, and it may run only once per binding.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class SearchFilterActivity_ViewBinding implements Unbinder {
  private SearchFilterActivity target;

  /**
   * Every lookup is required. ButterKnife's Utils throws if an id is missing from the layout or
   * the view is not of the stated class, and the quoted field name appears in that error message.
   */
  public SearchFilterActivity_ViewBinding(SearchFilterActivity target, View source) {
    this.target = target;

    // Several field names differ from their layout ids: switch_publish uses ts_recent, apply uses
    // tv_apply_filter, switch_video uses ts_video and country uses tv_country. Renaming one side
    // does not rename the other.
    target.switch_publish = Utils.findRequiredViewAsType(source, R.id.ts_recent, "field 'switch_publish'", Switch.class);
    target.tv_iscloser = Utils.findRequiredViewAsType(source, R.id.tv_iscloser, "field 'tv_iscloser'", TextView.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    target.rb_man = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RadioButton.class);
    target.rb_woman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rb_woman'", RadioButton.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.tv_apply_filter, "field 'apply'", TextView.class);
    target.cl_country = Utils.findRequiredViewAsType(source, R.id.cl_country, "field 'cl_country'", ConstraintLayout.class);
    target.switch_video = Utils.findRequiredViewAsType(source, R.id.ts_video, "field 'switch_video'", Switch.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'country'", TextView.class);
    target.iv_back_search_filter = Utils.findRequiredViewAsType(source, R.id.iv_back_search_filter, "field 'iv_back_search_filter'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchFilterActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_publish = null;
    target.tv_iscloser = null;
    target.rb_all = null;
    target.rb_man = null;
    target.rb_woman = null;
    target.apply = null;
    target.cl_country = null;
    target.switch_video = null;
    target.country = null;
    target.iv_back_search_filter = null;
  }
}
