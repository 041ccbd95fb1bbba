/*
 * Binds nine views from a layout tree onto SettingActivity's fields and later clears them. The
 * constructor looks up each id under source with Utils.findRequiredViewAsType, which stops with an
 * exception naming the quoted field if a view is missing or has the wrong type. Create it once per
 * bind. unbind then nulls the same nine fields and may run only once.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound until unbind runs; null here means the bindings were already
   * cleared.
   */
  private SettingActivity target;

  /**
   * All nine lookups happen here, so every listed id must exist under source before the activity
   * reads these fields.
   */
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.userInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_setting, "field 'userInfo'", TextView.class);
    target.aboutAs = Utils.findRequiredViewAsType(source, R.id.tv_us_setting, "field 'aboutAs'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.tv_version_setting, "field 'version'", TextView.class);
    target.tv_switch_account = Utils.findRequiredViewAsType(source, R.id.tv_switch_account, "field 'tv_switch_account'", TextView.class);
    target.iv_back_setting = Utils.findRequiredViewAsType(source, R.id.iv_back_setting, "field 'iv_back_setting'", ImageView.class);
    target.tv_version_num = Utils.findRequiredViewAsType(source, R.id.tv_version_num, "field 'tv_version_num'", TextView.class);
    target.ivRingingSetting = Utils.findRequiredViewAsType(source, R.id.iv_ringing_setting, "field 'ivRingingSetting'", ImageView.class);
    target.ivShakeSetting = Utils.findRequiredViewAsType(source, R.id.iv_shake_setting, "field 'ivShakeSetting'", ImageView.class);
    target.mDisturb = Utils.findRequiredViewAsType(source, R.id.iv_disturb, "field 'mDisturb'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields on an activity whose views are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so an exception partway through
    // still leaves this binder marked as cleared.
    this.target = null;

    target.userInfo = null;
    target.aboutAs = null;
    target.version = null;
    target.tv_switch_account = null;
    target.iv_back_setting = null;
    target.tv_version_num = null;
    target.ivRingingSetting = null;
    target.ivShakeSetting = null;
    target.mDisturb = null;
  }
}
