/*
 * Binds SelectCountryActivity's list and continue button, and routes continue clicks to the
 * activity's onClick. The clickable view is kept in continueView so unbind can detach its listener
 * as well as clear the activity's fields.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class SelectCountryActivity_ViewBinding implements Unbinder {
  private SelectCountryActivity target;

  /**
   * continueView holds the continue view for unbind; without it, unbind could not detach the click
   * listener.
   */
  private View continueView;

  public SelectCountryActivity_ViewBinding(final SelectCountryActivity target, View source) {
    this.target = target;

    target.rvCountry = Utils.findRequiredViewAsType(source, R.id.rv_country, "field 'rvCountry'", RecyclerView.class);
    // One lookup serves both the field and the click method. castView then checks the type against
    // TextView.
    View view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onClick'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    continueView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on continue does
    // not start registration twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCountry = null;
    target.tvContinue = null;

    // The listener is removed so the view no longer calls into the released activity.
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
