/*
 * Typed binding for the custom_video_player layout, exposing its SurfaceView as a final field set
 * once by the Impl subclass. It has no bindable variables. Each static inflate or bind overload
 * forwards to DataBindingUtil with this layout id, using the default binding component when none
 * is passed, and casts the result.
 */
package com.pelnozo.proo.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnozo.proo.R;

public abstract class CustomVideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final SurfaceView surfaceView;

    protected CustomVideoPlayerBinding(DataBindingComponent _bindingComponent, View _root,
          int _localFieldCount, SurfaceView surfaceView) {
        // The subclass passes 0 for _localFieldCount, as nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.surfaceView = surfaceView;
    }
    @NonNull
    public static CustomVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout parameters; attachToRoot decides whether the inflated view is also
        // added to it.
        return (CustomVideoPlayerBinding)DataBindingUtil.inflate(inflater, R.layout.custom_video_player, root,
            attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach; the caller adds the returned root view to a hierarchy.
        return (CustomVideoPlayerBinding)DataBindingUtil.inflate(inflater, R.layout.custom_video_player,
            null, false, bindingComponent);
    }
    @NonNull
    public static CustomVideoPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomVideoPlayerBinding bind(@NonNull View view,
          @Nullable DataBindingComponent bindingComponent) {
        // Expects a view already inflated from custom_video_player.
        return (CustomVideoPlayerBinding)bind(bindingComponent, view, R.layout.custom_video_player);
    }
}
