/*
 * Binds FollowingActivity's four view fields to views found by id in the inflated layout and
 * clears them again on unbind. No click handlers are bound here; the activity sets its own
 * listeners in code. A second unbind throws IllegalStateException because the first one nulls
 * target.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowingActivity_ViewBinding implements Unbinder {
  private FollowingActivity target;

  public FollowingActivity_ViewBinding(FollowingActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_follow_list_empty = Utils.findRequiredViewAsType(source, R.id.tv_follow_list_empty, "field 'tv_follow_list_empty'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    FollowingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_follow_list_empty = null;
    target.mBack = null;
  }
}
