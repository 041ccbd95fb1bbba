/*
 * Connects five view fields of MyAccountActivity to views under the given root by id, and clears
 * them on unbind.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing under source or has
   * another view type.
   */
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    target.change_psw = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'change_psw'", TextView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.tv_account_id = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tv_account_id'", TextView.class);
    target.iv_back_item = Utils.findRequiredViewAsType(source, R.id.iv_back_item, "field 'iv_back_item'", ImageView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.change_psw = null;
    target.tv_user_id = null;
    target.tv_account_id = null;
    target.iv_back_item = null;
    target.tv_email = null;
  }
}
