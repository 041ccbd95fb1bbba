/*
 * Connects DatingPlazaActivity's annotated fields and its back-button handler to views in the
 * inflated layout. The constructor looks up each id in source, stores the view in the matching
 * field of target, and routes clicks on the back arrow to clickFinish. unbind reverses all of
 * this. It clears target first, so a second call throws IllegalStateException.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class DatingPlazaActivity_ViewBinding implements Unbinder {
  private DatingPlazaActivity target;

  /**
   * Kept so that unbind can detach this view's click listener; no other bound view gets a listener
   * here.
   */
  private View backView;

  public DatingPlazaActivity_ViewBinding(final DatingPlazaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the quoted string names the field in that error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.round_head_mid, "field 'imgHead'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.name_mid, "field 'nickname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.online_before, "field 'time'", TextView.class);
    target.text_introduce = Utils.findRequiredViewAsType(source, R.id.text_introduce, "field 'text_introduce'", TextView.class);
    target.iv_plaza_detail = Utils.findRequiredViewAsType(source, R.id.iv_dating_plaza, "field 'iv_plaza_detail'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.theme = Utils.findRequiredViewAsType(source, R.id.theme, "field 'theme'", TextView.class);
    target.content_bottom = Utils.findRequiredViewAsType(source, R.id.content_bottom, "field 'content_bottom'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_follow_dating = Utils.findRequiredViewAsType(source, R.id.tv_follow_dating, "field 'tv_follow_dating'", TextView.class);
    target.tv_dating = Utils.findRequiredViewAsType(source, R.id.tv_dating, "field 'tv_dating'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_dating_plaza, "method 'clickFinish'");
    backView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap
    // finishes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinish();
      }
    });
  }

  @Override
  public void unbind() {
    DatingPlazaActivity target = this.target;
    // Guards against unbinding twice; target is cleared before the views so that a repeat call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.nickname = null;
    target.time = null;
    target.text_introduce = null;
    target.iv_plaza_detail = null;
    target.tv_date = null;
    target.theme = null;
    target.content_bottom = null;
    target.tv_time = null;
    target.card = null;
    target.tv_distance = null;
    target.tv_follow_dating = null;
    target.tv_dating = null;

    // Removing the listener releases the anonymous listener's reference to the activity along with
    // the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
