/*
 * Typed binding for the layout_toolbar layout, holding final references to an AppCompat Toolbar, a
 * RelativeLayout named customTitle, left and right ImageViews and TextViews, and a title TextView.
 * It declares no bindable variables. The static inflate and bind overloads route through
 * DataBindingUtil with this layout id, using the default binding component when none is passed,
 * and cast the result to this type.
 */
package com.pelnozo.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnozo.proo.R;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar androidToolbar;
  @NonNull
  public final RelativeLayout customTitle;
  @NonNull
  public final ImageView leftImage;
  @NonNull
  public final TextView leftText;
  @NonNull
  public final ImageView rightImage;
  @NonNull
  public final TextView rightText;
  @NonNull
  public final TextView title;

  protected LayoutToolbarBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, Toolbar androidToolbar, RelativeLayout customTitle,
        ImageView leftImage, TextView leftText, ImageView rightImage, TextView rightText,
        TextView title) {
    // Each view is assigned once here from the caller's arguments and cannot be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.androidToolbar = androidToolbar;
    this.customTitle = customTitle;
    this.leftImage = leftImage;
    this.leftText = leftText;
    this.rightImage = rightImage;
    this.rightText = rightText;
    this.title = title;
  }
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return (LayoutToolbarBinding)DataBindingUtil.inflate(inflater, R.layout.layout_toolbar, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root has no parent layout parameters until it is added.
    return (LayoutToolbarBinding)DataBindingUtil.inflate(inflater, R.layout.layout_toolbar, null, false, bindingComponent);
  }
  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, null unless the app installed one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from layout_toolbar.
    return (LayoutToolbarBinding)bind(bindingComponent, view, R.layout.layout_toolbar);
  }
}
