/*
 * Typed binding for the activity_webview layout: it holds final references to the root
 * RelativeLayout, a ToolbarLayout, the WebView, a loading LinearLayout, a ProgressBar and a
 * network-error view, all set once by the Impl subclass from the views it maps. It declares no
 * bindable variables. The static inflate and bind overloads all resolve through DataBindingUtil
 * with this layout id, falling back to the default binding component.
 */
package com.pelnozo.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnozo.proo.R;
import com.pelnozo.proo.weight.ToolbarLayout;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout loading;
    /**
     * Typed only as View, so callers get View methods unless they cast.
     */
    @NonNull
    public final View networkError;
    @NonNull
    public final ProgressBar progressWheel;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ToolbarLayout toolbarLayout;
    @NonNull
    public final WebView webview;

    protected ActivityWebviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout loading
        , View networkError
        , ProgressBar progressWheel
        , RelativeLayout rootLayout
        , ToolbarLayout toolbarLayout
        , WebView webview
    ) {
        // The subclass passes 0 here, as this layout has no observable fields to watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.networkError = networkError;
        this.progressWheel = progressWheel;
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.webview = webview;
    }
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default, which is null unless the
        // app installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWebviewBinding)DataBindingUtil
            .inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root view gets no parent layout parameters
        // until it is added somewhere.
        return (ActivityWebviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_webview,
            null, false, bindingComponent);
    }
    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
        // Expects a view that was inflated from activity_webview.
        return (ActivityWebviewBinding)bind(bindingComponent, view, R.layout.activity_webview);
    }
}
