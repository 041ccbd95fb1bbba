/*
 * Binds Question3Activity's answer list, submit text and question text to their view ids, checking
 * each view's type. Clicks on the back image go to clickExitLogin through a debouncing listener.
 * The back image is kept only in backView, as it has no field in the activity. unbind clears the
 * fields and that listener, and throws if the bindings are already cleared.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class Question3Activity_ViewBinding implements Unbinder {
  private Question3Activity target;

  private View backView;

  public Question3Activity_ViewBinding(Question3Activity activity, View view) {
    this.target = activity;

    activity.gv_q1 = Utils.findRequiredViewAsType(view, R.id.gv_q1, "field 'gv_q1'", ListView.class);
    activity.tv_submit = Utils.findRequiredViewAsType(view, R.id.submit_q1, "field 'tv_submit'", TextView.class);
    activity.q2_question = Utils.findRequiredViewAsType(view, R.id.tv_q1_question, "field 'q2_question'", TextView.class);
    view = Utils.findRequiredView(view, R.id.iv_back_q1, "method 'clickExitLogin'");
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
    Question3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_q1 = null;
    target.tv_submit = null;
    target.q2_question = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
