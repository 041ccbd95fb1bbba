/*
 * Connects MyPlazaActivity's four view fields to the views in its inflated layout, and sets them
 * back to null on unbind. ButterKnife.bind creates it by class name.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPlazaActivity_ViewBinding implements Unbinder {
  private MyPlazaActivity target;

  public MyPlazaActivity_ViewBinding(MyPlazaActivity target, View source) {
    this.target = target;

    // This throws if the id is missing from the layout or the view has another type. The message
    // names the field.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back_report, "field 'back'", ImageView.class);
    target.lv_my_moment = Utils.findRequiredViewAsType(source, R.id.my_moment_listView, "field 'lv_my_moment'", ListView.class);
    target.tv_title_detail = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'tv_title_detail'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPlazaActivity target = this.target;
    // Unbind works only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.lv_my_moment = null;
    target.tv_title_detail = null;
    target.refreshLayout = null;
  }
}
