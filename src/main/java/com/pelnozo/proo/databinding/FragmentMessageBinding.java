/*
 * Typed binding for the fragment_message layout, holding final references to a SmartRefreshLayout,
 * a RecyclerView, an AutoRelativeLayout and two TextViews that the Impl subclass fills in from its
 * mapped views. No bindable variables are declared. The static inflate and bind overloads resolve
 * through DataBindingUtil with this layout id, substituting the default binding component when
 * none is supplied, and cast the result.
 */
package com.pelnozo.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.proo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rvRecyclerView;
  @NonNull
  public final AutoRelativeLayout titleParent;
  @NonNull
  public final TextView tvFollow;
  @NonNull
  public final TextView tvMessageListEmpty;

  protected FragmentMessageBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvRecyclerView,
        AutoRelativeLayout titleParent, TextView tvFollow, TextView tvMessageListEmpty) {
    // The subclass passes 0 local fields, so no observables are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvRecyclerView = rvRecyclerView;
    this.titleParent = titleParent;
    this.tvFollow = tvFollow;
    this.tvMessageListEmpty = tvMessageListEmpty;
  }
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true also adds the inflated view to root; false only uses root for layout
    // parameters.
    return (FragmentMessageBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_message, root, attachToRoot,
        bindingComponent);
  }
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return (FragmentMessageBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_message, null, false,
        bindingComponent);
  }
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component, which is null unless the app set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
    // Expects a view already inflated from fragment_message.
    return (FragmentMessageBinding)bind(bindingComponent, view, R.layout.fragment_message);
  }
}
