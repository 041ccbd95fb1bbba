/*
 * Binds YoFragment's grid and refresh layout from the given view, and throws if either id is
 * missing or has the wrong type. unbind sets both fields to null and releases the target, and a
 * second call throws IllegalStateException.
 */
package com.pelnozo.proo.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YoFragment_ViewBinding implements Unbinder {
  private YoFragment target;

  public YoFragment_ViewBinding(YoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout_yo = Utils.findRequiredViewAsType(source, R.id.refreshLayout_yo, "field 'refreshLayout_yo'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout_yo = null;
  }
}
