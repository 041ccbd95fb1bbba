/*
 * Connects the 33 view fields of OtherUserDetailActivity to their layout ids when ButterKnife.bind
 * runs, and nulls the same fields on unbind. The constructor runs top to bottom, and any required
 * view that is missing or has another type throws, so a single bad id stops the whole binding. The
 * two methods list the fields in the same order, so a new binding needs a line in each place.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.pelnozo.proo.weight.CustomScrollView;
import com.pelnozo.proo.weight.HorizontalListView;

public class OtherUserDetailActivity_ViewBinding implements Unbinder {
  private OtherUserDetailActivity target;

  public OtherUserDetailActivity_ViewBinding(OtherUserDetailActivity target, View source) {
    this.target = target;

    // The profile labels are all TextViews except the head image, and each field name matches its
    // id.
    target.iv_head_user = Utils.findRequiredViewAsType(source, R.id.iv_head_user, "field 'iv_head_user'", ImageView.class);
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    target.tv_moment_desc = Utils.findRequiredViewAsType(source, R.id.tv_moment_desc, "field 'tv_moment_desc'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
    target.tv_residence = Utils.findRequiredViewAsType(source, R.id.tv_residence, "field 'tv_residence'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_vocation = Utils.findRequiredViewAsType(source, R.id.tv_vocation, "field 'tv_vocation'", TextView.class);
    target.tv_marital = Utils.findRequiredViewAsType(source, R.id.tv_marital, "field 'tv_marital'", TextView.class);
    target.tv_sport = Utils.findRequiredViewAsType(source, R.id.tv_sport, "field 'tv_sport'", TextView.class);
    target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tv_hobby'", TextView.class);
    target.tv_last_sex = Utils.findRequiredViewAsType(source, R.id.tv_last_sex, "field 'tv_last_sex'", TextView.class);
    target.tv_relationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'tv_relationship'", TextView.class);
    target.tv_sex_place = Utils.findRequiredViewAsType(source, R.id.tv_sex_place, "field 'tv_sex_place'", TextView.class);
    target.tv_attitude = Utils.findRequiredViewAsType(source, R.id.tv_attitude, "field 'tv_attitude'", TextView.class);
    // In these action bindings the field names do not match the ids: say_hi is bound to
    // user_sayhi, and mVideo to tv_video.
    target.say_hi = Utils.findRequiredViewAsType(source, R.id.user_sayhi, "field 'say_hi'", TextView.class);
    target.user_follow = Utils.findRequiredViewAsType(source, R.id.user_follow, "field 'user_follow'", TextView.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'mVideo'", TextView.class);
    // The bottom bar is bound as a RelativeLayout, so the layout must declare that type there, or
    // a subclass of it.
    target.user_rl_user_bottom = Utils.findRequiredViewAsType(source, R.id.user_rl_user_bottom, "field 'user_rl_user_bottom'", RelativeLayout.class);
    // The scroll view and the horizontal list further down use the app's own widget classes.
    // Changing those tags in the layout to plain platform widgets would make the type check fail.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", CustomScrollView.class);
    // The title and back fields read the *_detail ids, not ids matching their names. Renaming
    // those ids in the layout means changing this file too.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'tv_title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back_detail, "field 'back'", ImageView.class);
    target.tv_moment_post = Utils.findRequiredViewAsType(source, R.id.tv_moment_post, "field 'tv_moment_post'", TextView.class);
    target.tv_plaza_post = Utils.findRequiredViewAsType(source, R.id.tv_plaza_post, "field 'tv_plaza_post'", TextView.class);
    target.iv_vip_status = Utils.findRequiredViewAsType(source, R.id.iv_vip_status, "field 'iv_vip_status'", ImageView.class);
    // The unread info group binds its text, its exit icon and the LinearLayout that holds them as
    // three separate fields.
    target.tvUnreadInfo = Utils.findRequiredViewAsType(source, R.id.tv_unread_info, "field 'tvUnreadInfo'", TextView.class);
    target.ivUnreadExit = Utils.findRequiredViewAsType(source, R.id.iv_unread_exit, "field 'ivUnreadExit'", ImageView.class);
    target.llUnreadInfo = Utils.findRequiredViewAsType(source, R.id.ll_unread_info, "field 'llUnreadInfo'", LinearLayout.class);
    // These next-user and report controls complete the bindings for the screen's top-level
    // actions.
    target.tv_next_user_detail = Utils.findRequiredViewAsType(source, R.id.tv_next_user_detail, "field 'tv_next_user_detail'", TextView.class);
    target.iv_report_detail = Utils.findRequiredViewAsType(source, R.id.iv_report_detail, "field 'iv_report_detail'", ImageView.class);
    // The horizontal list is the last binding made, so every earlier view must be found before
    // this field is set.
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.listview_horizon, "field 'horizontalListView'", HorizontalListView.class);
  }

  @Override
  public void unbind() {
    OtherUserDetailActivity target = this.target;
    // Unbind is allowed only once. The second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree. A field missed here
    // would keep its view reachable after unbinding.
    target.iv_head_user = null;
    target.tv_user_info = null;
    target.tv_moment_desc = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_constellation = null;
    target.tv_residence = null;
    target.tv_height = null;
    target.tv_education = null;
    target.tv_vocation = null;
    target.tv_marital = null;
    target.tv_sport = null;
    target.tv_hobby = null;
    target.tv_last_sex = null;
    target.tv_relationship = null;
    target.tv_sex_place = null;
    target.tv_attitude = null;
    target.say_hi = null;
    target.user_follow = null;
    target.mVideo = null;
    target.user_rl_user_bottom = null;
    target.scroll_view = null;
    target.tv_title = null;
    target.back = null;
    target.tv_moment_post = null;
    target.tv_plaza_post = null;
    target.iv_vip_status = null;
    target.tvUnreadInfo = null;
    target.ivUnreadExit = null;
    target.llUnreadInfo = null;
    target.tv_next_user_detail = null;
    target.iv_report_detail = null;
    target.horizontalListView = null;
  }
}
