/*
 * Fills the five view fields of a NearbyAdapter.ViewHolder from one item_nearby row when
 * ButterKnife.bind is called with that holder, and nulls them again on unbind.
 */
package com.pelnozo.proo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class NearbyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.ViewHolder target;

  public NearbyAdapter$ViewHolder_ViewBinding(NearbyAdapter.ViewHolder target, View
      view) {
    this.target = target;
    // Each lookup throws if its id is missing or the view has another class, so the row layout
    // must contain all five ids.
    target.iv_head = Utils.findRequiredViewAsType(view, R.id.iv_nearby_avatar, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_nearby_nickname, "field 'tv_name'", TextView.class);
    target.tv_age_city = Utils.findRequiredViewAsType(view, R.id.tv_nearby_age_city, "field 'tv_age_city'", TextView.class);
    target.tv_online = Utils.findRequiredViewAsType(view, R.id.tv_nearby_online, "field 'tv_online'", TextView.class);
    target.iv_say_hi = Utils.findRequiredViewAsType(view, R.id.iv_nearby_say_hi, "field 'iv_say_hi'", ImageView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one already nulled target.
    if(target == null)
      throw new IllegalStateException("Bindings already cleared.");
    else {
      this.target = null;
      target.iv_head = null;
      target.tv_name = null;
      target.tv_age_city = null;
      target.tv_online = null;
      target.iv_say_hi = null;
    }
  }
}
