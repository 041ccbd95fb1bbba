/*
 * Attaches OnlineFragment's grid and refresh layout fields to the views with those ids in its root
 * view, and nulls them on unbind.
 */
package com.pelnozo.proo.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlineFragment_ViewBinding implements Unbinder {
  private OnlineFragment target;

  public OnlineFragment_ViewBinding(OnlineFragment target, View source) {
    this.target = target;

    // Fails, naming the field, if the id is missing or the view has a different type.
    target.rv_online = Utils.findRequiredViewAsType(source, R.id.recyclerview_online, "field 'rv_online'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OnlineFragment target = this.target;
    // Unbinding twice throws; the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_online = null;
    target.refreshLayout = null;
  }
}
