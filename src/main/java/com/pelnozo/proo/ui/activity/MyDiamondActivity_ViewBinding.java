/*
 * Binds each of MyDiamondActivity's view fields to the view with the matching id in source, and
 * sets them back to null in unbind.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class MyDiamondActivity_ViewBinding implements Unbinder {
  private MyDiamondActivity target;

  public MyDiamondActivity_ViewBinding(MyDiamondActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated class. When it does not, the lookup
    // fails and names the quoted field.
    target.ivBackSetting = Utils.findRequiredViewAsType(source, R.id.iv_back_setting, "field 'ivBackSetting'", ImageView.class);
    target.tvTitleSetting = Utils.findRequiredViewAsType(source, R.id.tv_title_setting, "field 'tvTitleSetting'", TextView.class);
    target.tvDiamondBalance = Utils.findRequiredViewAsType(source, R.id.tv_diamond_balance, "field 'tvDiamondBalance'", TextView.class);
    target.llMyDiamond = Utils.findRequiredViewAsType(source, R.id.ll_my_diamond, "field 'llMyDiamond'", LinearLayout.class);
    target.mRecyelerView = Utils.findRequiredViewAsType(source, R.id.mydiamond_activity_recyclerview, "field 'mRecyelerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyDiamondActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackSetting = null;
    target.tvTitleSetting = null;
    target.tvDiamondBalance = null;
    target.llMyDiamond = null;
    target.mRecyelerView = null;
  }
}
