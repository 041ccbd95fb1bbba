/*
 * Typed binding for the activity_photo_view layout: it exposes the ViewPager directly and holds
 * two bindable variables, a download flag and an observable title, whose setters the Impl subclass
 * implements. Every static inflate and bind overload ends in DataBindingUtil with this layout id
 * and casts the result, using the default binding component when none is given.
 */
package com.pelnozo.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelnozo.proo.R;

public abstract class ActivityPhotoViewBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager viewpager;
    /**
     * Last value passed to setCanDownload, returned unchanged by the getter; null until set.
     */
    @Bindable
    protected Boolean mCanDownload;
    /**
     * Last ObservableField passed to setTitle; the subclass also observes it, so later set calls
     * on it refresh the UI.
     */
    @Bindable
    protected ObservableField<String> mTitle;

    protected ActivityPhotoViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewpager = viewpager;
    }
    /**
     * The implementation stores the value, marks it dirty and schedules a rebind rather than
     * updating views at once.
     */
    public abstract void setCanDownload(@Nullable Boolean canDownload);
    @Nullable
    public Boolean getCanDownload() {
        return mCanDownload;
    }
    public abstract void setTitle(@Nullable ObservableField<String> title);
    @Nullable
    public ObservableField<String> getTitle() {
        return mTitle;
    }
    @NonNull
    public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing a root with attachToRoot false lets the layout parameters resolve against root
        // without adding the view to it.
        return (ActivityPhotoViewBinding)DataBindingUtil
            .inflate(inflater, R.layout.activity_photo_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller must add the returned root view to a hierarchy
        // itself.
        return (ActivityPhotoViewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_photo_view,
            null, false, bindingComponent);
    }
    @NonNull
    public static ActivityPhotoViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhotoViewBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Expects a view already inflated from activity_photo_view.
        return (ActivityPhotoViewBinding)bind(bindingComponent, view, R.layout.activity_photo_view);
    }
}
