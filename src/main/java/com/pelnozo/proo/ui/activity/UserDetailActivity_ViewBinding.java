/*
 * Fills the view fields of UserDetailActivity from the given source view and clears them again on
 * unbind. Unlike the SubmitVideo and UploadPhoto bindings, it attaches no listeners and keeps no
 * view references, so unbind only has to null the activity's fields. The constructor must run
 * before the activity reads any of these fields, and unbind may run only once. Afterwards every
 * bound field holds null, so any code that reaches them after unbind sees null.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.pelnozo.proo.weight.CustomScrollView;
import com.pelnozo.proo.weight.HorizontalListView;
import com.zhy.autolayout.AutoRelativeLayout;

public class UserDetailActivity_ViewBinding implements Unbinder {
  private UserDetailActivity target;

  /**
   * Each of the 25 lookups fails with its quoted description when the id is absent from the layout
   * or the view is of a different class. The layout and field types must therefore match,
   * including the custom scroll view, the horizontal list and AutoRelativeLayout.
   */
  public UserDetailActivity_ViewBinding(UserDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.iv_head_user = Utils.findRequiredViewAsType(source, R.id.iv_head_user, "field 'iv_head_user'", ImageView.class);
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    target.tv_moment_desc = Utils.findRequiredViewAsType(source, R.id.tv_moment_desc, "field 'tv_moment_desc'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
    target.tv_residence = Utils.findRequiredViewAsType(source, R.id.tv_residence, "field 'tv_residence'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_vocation = Utils.findRequiredViewAsType(source, R.id.tv_vocation, "field 'tv_vocation'", TextView.class);
    target.tv_sport = Utils.findRequiredViewAsType(source, R.id.tv_sport, "field 'tv_sport'", TextView.class);
    target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tv_hobby'", TextView.class);
    target.tv_last_sex = Utils.findRequiredViewAsType(source, R.id.tv_last_sex, "field 'tv_last_sex'", TextView.class);
    target.tv_relationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'tv_relationship'", TextView.class);
    target.tv_sex_place = Utils.findRequiredViewAsType(source, R.id.tv_sex_place, "field 'tv_sex_place'", TextView.class);
    target.tv_attitude = Utils.findRequiredViewAsType(source, R.id.tv_attitude, "field 'tv_attitude'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.bt_save = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'bt_save'", Button.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_moment_post = Utils.findRequiredViewAsType(source, R.id.tv_moment_post, "field 'tv_moment_post'", TextView.class);
    target.tv_plaza_post = Utils.findRequiredViewAsType(source, R.id.tv_plaza_post, "field 'tv_plaza_post'", TextView.class);
    // Several field names differ from their ids, such as listview_horizon for horizontalListView
    // and iv_back for back; renaming either side requires changing the matching lookup.
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.listview_horizon, "field 'horizontalListView'", HorizontalListView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", CustomScrollView.class);
    target.iv_vip_status = Utils.findRequiredViewAsType(source, R.id.iv_vip_status, "field 'iv_vip_status'", ImageView.class);
    target.rl_list_horizon = Utils.findRequiredViewAsType(source, R.id.rl_list_horizon, "field 'rl_list_horizon'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserDetailActivity target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw rather than silently
    // succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to the constructor needs a
    // matching line here so the activity drops its view reference.
    target.back = null;
    target.iv_head_user = null;
    target.tv_user_info = null;
    target.tv_moment_desc = null;
    target.tv_name = null;
    target.tv_constellation = null;
    target.tv_residence = null;
    target.tv_height = null;
    target.tv_education = null;
    target.tv_vocation = null;
    target.tv_sport = null;
    target.tv_hobby = null;
    target.tv_last_sex = null;
    target.tv_relationship = null;
    target.tv_sex_place = null;
    target.tv_attitude = null;
    target.tv_title = null;
    target.bt_save = null;
    target.tv_age = null;
    target.tv_moment_post = null;
    target.tv_plaza_post = null;
    target.horizontalListView = null;
    target.scroll_view = null;
    target.iv_vip_status = null;
    target.rl_list_horizon = null;
  }
}
