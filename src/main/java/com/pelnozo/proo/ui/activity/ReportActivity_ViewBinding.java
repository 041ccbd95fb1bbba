/*
 * Assigns ReportActivity's eleven bound fields, including the six reason radio buttons, the
 * LiumRadioGroup and the report EditText, from views found by ID under a source view, and nulls
 * all of them on unbind so the activity no longer holds its views.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.pelnozo.proo.weight.LiumRadioGroup;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Each lookup goes through ButterKnife's required-view check, which raises an error naming the
   * field if the ID is absent or the view has another type; the first failure stops the remaining
   * fields from being bound.
   */
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back_report, "field 'back'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nickName'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.lium_rg, "field 'radioGroup'", LiumRadioGroup.class);
    target.rb_surrogacy = Utils.findRequiredViewAsType(source, R.id.rb_surrogacy, "field 'rb_surrogacy'", RadioButton.class);
    target.rb_shill = Utils.findRequiredViewAsType(source, R.id.rb_shill, "field 'rb_shill'", RadioButton.class);
    target.rb_money = Utils.findRequiredViewAsType(source, R.id.rb_money, "field 'rb_money'", RadioButton.class);
    target.rb_false = Utils.findRequiredViewAsType(source, R.id.rb_false, "field 'rb_false'", RadioButton.class);
    target.rb_inelegant = Utils.findRequiredViewAsType(source, R.id.rb_inelegant, "field 'rb_inelegant'", RadioButton.class);
    target.rb_other = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rb_other'", RadioButton.class);
    target.et_report = Utils.findRequiredViewAsType(source, R.id.et_report, "field 'et_report'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.tv_submit_report, "field 'submit'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // The target is taken and cleared before the fields are nulled, so calling unbind twice throws
    // IllegalStateException rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.nickName = null;
    target.radioGroup = null;
    target.rb_surrogacy = null;
    target.rb_shill = null;
    target.rb_money = null;
    target.rb_false = null;
    target.rb_inelegant = null;
    target.rb_other = null;
    target.et_report = null;
    target.submit = null;
  }
}
