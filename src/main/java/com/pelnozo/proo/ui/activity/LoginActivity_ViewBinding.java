/*
 * Binds LoginActivity's back button, login text and two input fields to views found by id in the
 * inflated layout, and nulls them again on unbind. No click handling is bound here; the activity
 * registers itself as the listener in initView. Unbinding twice throws IllegalStateException.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.tv_login_in_login, "field 'login'", TextView.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password_login, "field 'et_password'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.login = null;
    target.et_account = null;
    target.et_password = null;
  }
}
