/*
 * Wires the views of Question1Activity for ButterKnife. The constructor finds the grid, the submit
 * text, the question text and the back image in the given root view, stores them in the activity's
 * fields, and makes the back image call clickExitLogin. unbind undoes all of this.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class Question1Activity_ViewBinding implements Unbinder {
  private Question1Activity target;

  private View backView;

  public Question1Activity_ViewBinding(Question1Activity activity, View view) {
    this.target = activity;

    activity.gv_q1 = Utils.findRequiredViewAsType(view, R.id.gv_q1, "field 'gv_q1'", GridView.class);
    activity.tv_submit = Utils.findRequiredViewAsType(view, R.id.submit_q1, "field 'tv_submit'", TextView.class);
    activity.q1_question = Utils.findRequiredViewAsType(view, R.id.tv_q1_question, "field 'q1_question'", TextView.class);
    // One lookup serves both the iv_back_q1 field and the click handler, so the same view is cast
    // for the field and also kept in backView.
    view = Utils.findRequiredView(view, R.id.iv_back_q1, "field 'iv_back_q1' and method 'clickExitLogin'");
    activity.iv_back_q1 = Utils.castView(view, R.id.iv_back_q1, "field 'iv_back_q1'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.clickExitLogin();
      }
    });
  }

  @Override
  public void unbind() {
    Question1Activity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_q1 = null;
    target.tv_submit = null;
    target.q1_question = null;
    target.iv_back_q1 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
