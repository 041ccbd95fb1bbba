/*
 * Connects the six view fields of MyUserinfoActivity to its layout, and nulls them on unbind.
 * ButterKnife.bind creates it.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class MyUserinfoActivity_ViewBinding implements Unbinder {
  private MyUserinfoActivity target;

  public MyUserinfoActivity_ViewBinding(MyUserinfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has another view type, and the error message names
    // the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'title'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.iv_more_item, "field 'more'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back_item, "field 'back'", ImageView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'userId'", TextView.class);
    target.accountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'accountId'", TextView.class);
    target.tv_psw = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_psw'", TextView.class);
  }

  @Override
  public void unbind() {
    MyUserinfoActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call fails at the check above instead of
    // nulling an already-released activity.
    this.target = null;

    target.title = null;
    target.more = null;
    target.back = null;
    target.userId = null;
    target.accountId = null;
    target.tv_psw = null;
  }
}
