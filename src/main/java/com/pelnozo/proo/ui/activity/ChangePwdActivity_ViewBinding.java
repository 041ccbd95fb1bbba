/*
 * Connects ChangePwdActivity's annotated fields to views, covering both the password form and the
 * e-mail form. The constructor finds each required view by id in source, checks it against the
 * field's declared type and assigns it. unbind drops the target and sets every one of those fields
 * to null, so the activity no longer refers to those views.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    this.target = target;

    // Each lookup carries a description naming the field, which findRequiredViewAsType uses in its
    // error when the id is missing or the view has a different type.
    target.oldPsw = Utils.findRequiredViewAsType(source, R.id.et_ori_pwd, "field 'oldPsw'", EditText.class);
    target.newPsw = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'newPsw'", EditText.class);
    target.tv_done_pwd = Utils.findRequiredViewAsType(source, R.id.tv_done_pwd, "field 'tv_done_pwd'", TextView.class);
    target.iv_back_pwd = Utils.findRequiredViewAsType(source, R.id.iv_back_pwd, "field 'iv_back_pwd'", ImageView.class);
    target.arl_password = Utils.findRequiredViewAsType(source, R.id.arl_password, "field 'arl_password'", AutoRelativeLayout.class);
    target.arl_email = Utils.findRequiredViewAsType(source, R.id.arl_email, "field 'arl_email'", AutoRelativeLayout.class);
    target.et_input_mail = Utils.findRequiredViewAsType(source, R.id.et_input_mail, "field 'et_input_mail'", EditText.class);
    target.et_re_input_mail = Utils.findRequiredViewAsType(source, R.id.et_re_input_mail, "field 'et_re_input_mail'", EditText.class);
    target.tv_title_pwd = Utils.findRequiredViewAsType(source, R.id.tv_title_pwd, "field 'tv_title_pwd'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // Guards against a second unbind, since the target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPsw = null;
    target.newPsw = null;
    target.tv_done_pwd = null;
    target.iv_back_pwd = null;
    target.arl_password = null;
    target.arl_email = null;
    target.et_input_mail = null;
    target.et_re_input_mail = null;
    target.tv_title_pwd = null;
  }
}
