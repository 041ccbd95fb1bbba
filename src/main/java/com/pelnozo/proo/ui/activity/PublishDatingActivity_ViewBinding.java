/*
 * Binds five views of the dating-publish screen into fields of a PublishDatingActivity and later
 * clears them. The constructor looks up each view by id in the given root view. unbind releases
 * the same fields and must run at most once per instance.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.zhy.autolayout.AutoLinearLayout;

public class PublishDatingActivity_ViewBinding implements Unbinder {
  private PublishDatingActivity target;

  public PublishDatingActivity_ViewBinding(PublishDatingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or its view is of another
    // class. The quoted field name labels that error.
    target.ll_sport = Utils.findRequiredViewAsType(source, R.id.sport_dating, "field 'll_sport'", AutoLinearLayout.class);
    target.ll_coffee = Utils.findRequiredViewAsType(source, R.id.coffee_dating, "field 'll_coffee'", AutoLinearLayout.class);
    target.ll_restaurant = Utils.findRequiredViewAsType(source, R.id.restaurant_dating, "field 'll_restaurant'", AutoLinearLayout.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.other_dating, "field 'll_other'", AutoLinearLayout.class);
    target.iv_back_publish_dating = Utils.findRequiredViewAsType(source, R.id.iv_back_publish_dating, "field 'iv_back_publish_dating'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublishDatingActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws here. That limits
    // each binding to one release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_sport = null;
    target.ll_coffee = null;
    target.ll_restaurant = null;
    target.ll_other = null;
    target.iv_back_publish_dating = null;
  }
}
