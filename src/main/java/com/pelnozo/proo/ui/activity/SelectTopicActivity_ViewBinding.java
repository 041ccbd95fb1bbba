/*
 * Binds SelectTopicActivity's topic field and wires the back and submit views to its
 * onClick(View). Both click views are kept so unbind can detach their listeners.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class SelectTopicActivity_ViewBinding implements Unbinder {
  private SelectTopicActivity target;

  private View backView;

  private View submitView;

  public SelectTopicActivity_ViewBinding(final SelectTopicActivity target, View source) {
    this.target = target;

    target.et_sport_topic = Utils.findRequiredViewAsType(source, R.id.et_sport_topic, "field 'et_sport_topic'", EditText.class);
    // Back and submit both pass the clicked view to the same onClick, which switches on its id.
    // Both use debouncing listeners, so fast repeat taps are dropped.
    View view = Utils.findRequiredView(source, R.id.iv_back_publish_dating, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_publish_sport, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_sport_topic = null;

    // Both listeners are removed so neither view calls into the activity after release.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
