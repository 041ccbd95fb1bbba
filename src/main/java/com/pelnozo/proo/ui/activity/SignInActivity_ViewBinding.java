/*
 * Binds the sign-in screen's three TextViews from the layout onto SignInActivity's fields and
 * clears them again in unbind. A missing or mistyped view fails the lookup, and the error names
 * the quoted field.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    target.tvDescRegister = Utils.findRequiredViewAsType(source, R.id.tv_desc_sign_in, "field 'tvDescRegister'", TextView.class);
    target.sign_up = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'sign_up'", TextView.class);
    target.login_in = Utils.findRequiredViewAsType(source, R.id.tv_login_in, "field 'login_in'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // unbind may run only once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescRegister = null;
    target.sign_up = null;
    target.login_in = null;
  }
}
