/*
 * Binds PlazaFragment's nine view fields to views found by id in the fragment's root view: the
 * list, the add image, the filter button, the refresh layout and the five theme tabs. On unbind it
 * sets them back to null.
 */
package com.pelnozo.proo.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlazaFragment_ViewBinding implements Unbinder {
  private PlazaFragment target;

  public PlazaFragment_ViewBinding(PlazaFragment target, View source) {
    this.target = target;

    // Every lookup must find a view of the declared type, or it fails with a message naming the
    // field.
    target.lv_plaza = Utils.findRequiredViewAsType(source, R.id.lv_plaza, "field 'lv_plaza'", ListView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'add'", ImageView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.bt_filter, "field 'filter'", Button.class);
    target.refreshLayout_plaza = Utils.findRequiredViewAsType(source, R.id.refreshLayout_plaza, "field 'refreshLayout_plaza'", SmartRefreshLayout.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.all, "field 'tv_all'", TextView.class);
    target.tv_coffee = Utils.findRequiredViewAsType(source, R.id.coffee, "field 'tv_coffee'", TextView.class);
    target.tv_restaurant = Utils.findRequiredViewAsType(source, R.id.restaurant, "field 'tv_restaurant'", TextView.class);
    target.tv_sport = Utils.findRequiredViewAsType(source, R.id.sport, "field 'tv_sport'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.other, "field 'tv_other'", TextView.class);
  }

  @Override
  public void unbind() {
    PlazaFragment target = this.target;
    // Guards against a double unbind. The target is cleared before the fields so that the binding
    // keeps no reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nine fields so the fragment holds no views after unbinding.
    target.lv_plaza = null;
    target.add = null;
    target.filter = null;
    target.refreshLayout_plaza = null;
    target.tv_all = null;
    target.tv_coffee = null;
    target.tv_restaurant = null;
    target.tv_sport = null;
    target.tv_other = null;
  }
}
