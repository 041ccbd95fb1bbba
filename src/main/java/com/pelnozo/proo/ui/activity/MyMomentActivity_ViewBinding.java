/*
 * Connects MyMomentActivity's five bound view fields to the views with matching ids under the
 * given root, and sets them back to null on unbind. ButterKnife.bind in the activity's onCreate
 * returns this object as its Unbinder.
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

public class MyMomentActivity_ViewBinding implements Unbinder {
    private MyMomentActivity target;

    public MyMomentActivity_ViewBinding(MyMomentActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the stated
        // type. The quoted field name appears in that error.
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back_report, "field 'back'", ImageView.class);
        target.lv_my_moment = Utils.findRequiredViewAsType(source, R.id.my_moment_listView, "field 'lv_my_moment'", ListView.class);
        target.tv_title_detail = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'tv_title_detail'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.iv_add_ed_moment = Utils.findRequiredViewAsType(source, R.id.iv_add_ed_moment, "field 'iv_add_ed_moment'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyMomentActivity target = this.target;
        // Only the first unbind call clears the fields. Later calls throw because target is
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.lv_my_moment = null;
        target.tv_title_detail = null;
        target.refreshLayout = null;
        target.iv_add_ed_moment = null;
    }
}
