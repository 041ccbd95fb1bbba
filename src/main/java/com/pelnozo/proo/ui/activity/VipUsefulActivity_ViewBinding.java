/*
 * Looks up each of the VIP screen's views in a source view by resource id and stores it in the
 * matching field of a VipUsefulActivity, then clears those fields again on unbind. The constructor
 * must run once the activity's layout is in place, because every lookup is required. unbind may be
 * called once, and a second call throws. Between the two calls the activity's view fields are
 * non-null and the binding keeps a reference to the activity.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class VipUsefulActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the bindings as already
     * released.
     */
    private VipUsefulActivity target;

    /**
     * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if the id is
     * absent from source or the view is not of the given class, and the quoted string names the
     * field in that message. Field names and ids do not always match, so the id on each line, not
     * the field name, decides which view goes into which field.
     */
    public VipUsefulActivity_ViewBinding(VipUsefulActivity target, View source) {
        this.target = target;

        target.bt_vip = Utils.findRequiredViewAsType(source, R.id.bt_vip, "field 'bt_vip'", Button.class);
        // bt_vip_adv is filled from the view with id bt_vip_m, and the next line fills bt_vip_sup
        // from bt_vip_b.
        target.bt_vip_adv = Utils.findRequiredViewAsType(source, R.id.bt_vip_m, "field 'bt_vip_adv'", Button.class);
        target.bt_vip_sup = Utils.findRequiredViewAsType(source, R.id.bt_vip_b, "field 'bt_vip_sup'", Button.class);
        target.iv_back_dating_plaza = Utils.findRequiredViewAsType(source, R.id.iv_back_dating_plaza, "field 'iv_back_dating_plaza'", ImageView.class);
        target.tv_nickname_vip = Utils.findRequiredViewAsType(source, R.id.tv_nickname_vip, "field 'tv_nickname_vip'", TextView.class);
        target.iv_head_image = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'iv_head_image'", ImageView.class);
        target.tv_time_left = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tv_time_left'", TextView.class);
        target.iv_vip_is = Utils.findRequiredViewAsType(source, R.id.iv_vip_is, "field 'iv_vip_is'", ImageView.class);
        target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
        target.tv_valid_time_adv = Utils.findRequiredViewAsType(source, R.id.tv_valid_time_adv, "field 'tv_valid_time_adv'", TextView.class);
        target.tv_vip_m = Utils.findRequiredViewAsType(source, R.id.tv_vip_m, "field 'tv_vip_m'", TextView.class);
        target.tv_valid_time_adv_m = Utils.findRequiredViewAsType(source, R.id.tv_valid_time_adv_m, "field 'tv_valid_time_adv_m'", TextView.class);
        target.tv_vip_b = Utils.findRequiredViewAsType(source, R.id.tv_vip_b, "field 'tv_vip_b'", TextView.class);
        target.tv_valid_time_adv_b = Utils.findRequiredViewAsType(source, R.id.tv_valid_time_adv_b, "field 'tv_valid_time_adv_b'", TextView.class);
        // Three price rows follow in the same shape: a layout container, then its month, average
        // and per-month text views. In row one the third field name orders its words differently
        // from rows two and three, and each field uses the id spelled the same way.
        target.arl_pay_one = Utils.findRequiredViewAsType(source, R.id.arl_pay_one, "field 'arl_pay_one'", AutoRelativeLayout.class);
        target.tv_month_one = Utils.findRequiredViewAsType(source, R.id.tv_month_one, "field 'tv_month_one'", TextView.class);
        target.tv_average_one = Utils.findRequiredViewAsType(source, R.id.tv_average_one, "field 'tv_average_one'", TextView.class);
        target.tv_month_average_one = Utils.findRequiredViewAsType(source, R.id.tv_month_average_one, "field 'tv_month_average_one'", TextView.class);
        target.arl_pay_two = Utils.findRequiredViewAsType(source, R.id.arl_pay_two, "field 'arl_pay_two'", AutoRelativeLayout.class);
        target.tv_month_two = Utils.findRequiredViewAsType(source, R.id.tv_month_two, "field 'tv_month_two'", TextView.class);
        target.tv_average_two = Utils.findRequiredViewAsType(source, R.id.tv_average_two, "field 'tv_average_two'", TextView.class);
        target.tv_average_month_two = Utils.findRequiredViewAsType(source, R.id.tv_average_month_two, "field 'tv_average_month_two'", TextView.class);
        target.arl_pay_three = Utils.findRequiredViewAsType(source, R.id.arl_pay_three, "field 'arl_pay_three'", AutoRelativeLayout.class);
        target.tv_month_three = Utils.findRequiredViewAsType(source, R.id.tv_month_three, "field 'tv_month_three'", TextView.class);
        target.tv_average_three = Utils.findRequiredViewAsType(source, R.id.tv_average_three, "field 'tv_average_three'", TextView.class);
        target.tv_average_month_three = Utils.findRequiredViewAsType(source, R.id.tv_average_month_three, "field 'tv_average_month_three'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying the field to a local before clearing it lets the method null this.target first,
        // so a second unbind hits the null check and throws IllegalStateException instead of
        // touching the activity again.
        VipUsefulActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the activity's references to the view tree, and any
        // activity code that reads these fields afterwards sees null.
        target.bt_vip = null;
        target.bt_vip_adv = null;
        target.bt_vip_sup = null;
        target.iv_back_dating_plaza = null;
        target.tv_nickname_vip = null;
        target.iv_head_image = null;
        target.tv_time_left = null;
        target.iv_vip_is = null;
        target.tv_vip = null;
        target.tv_valid_time_adv = null;
        target.tv_vip_m = null;
        target.tv_valid_time_adv_m = null;
        target.tv_vip_b = null;
        target.tv_valid_time_adv_b = null;
        target.arl_pay_one = null;
        target.tv_month_one = null;
        target.tv_average_one = null;
        target.tv_month_average_one = null;
        target.arl_pay_two = null;
        target.tv_month_two = null;
        target.tv_average_two = null;
        target.tv_average_month_two = null;
        target.arl_pay_three = null;
        target.tv_month_three = null;
        target.tv_average_three = null;
        target.tv_average_month_three = null;
    }
}
