/*
 * Connects RegisterActivity's seven bound view fields to views found by ID under a source view,
 * and clears them again on unbind. Each field is assigned through ButterKnife's Utils, which fails
 * with a message naming the field when a required view is missing or has another type.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.tvDescRegister = Utils.findRequiredViewAsType(source, R.id.tv_desc_register, "field 'tvDescRegister'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.tv_age_register, "field 'age'", TextView.class);
    target.iv_down = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'iv_down'", ImageView.class);
    target.SignUp = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'SignUp'", TextView.class);
    target.rb_male = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rb_male'", RadioButton.class);
    target.rb_female = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rb_female'", RadioButton.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back_register, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // The target is detached before the fields are nulled, so a second unbind throws
    // IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescRegister = null;
    target.age = null;
    target.iv_down = null;
    target.SignUp = null;
    target.rb_male = null;
    target.rb_female = null;
    target.back = null;
  }
}
