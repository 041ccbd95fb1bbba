/*
 * Question6Activity creates this through ButterKnife.bind(this). The constructor looks up three
 * views by id, writes them into the activity's package-visible fields, and wires the back icon to
 * clickExitLogin. unbind undoes all of this, and it can run only once.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class Question6Activity_ViewBinding implements Unbinder {
  private Question6Activity target;

  private View backView;

  public Question6Activity_ViewBinding(final Question6Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.gv_q1 = Utils.findRequiredViewAsType(source, R.id.gv_q1, "field 'gv_q1'", ListView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.submit_q1, "field 'tv_submit'", TextView.class);
    target.q2_question = Utils.findRequiredViewAsType(source, R.id.tv_q1_question, "field 'q2_question'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_q1, "method 'clickExitLogin'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExitLogin();
      }
    });
  }

  @Override
  public void unbind() {
    Question6Activity target = this.target;
    // Because target is cleared before the fields, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_q1 = null;
    target.tv_submit = null;
    target.q2_question = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
