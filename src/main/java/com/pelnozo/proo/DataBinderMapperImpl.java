/*
 * Resolves layout resource ids to the generated binding classes of the app's five binding layouts.
 * getDataBinder turns a resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag, and builds the matching binding. getLayoutId runs the other way,
 * from tag to resource id. convertBrIdToString names BR ids, and collectDependencies adds the base
 * adapters' mapper so that a merging mapper consults it too.
 */
package com.pelnozo.proo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnozo.proo.databinding.ActivityPhotoViewBindingImpl;
import com.pelnozo.proo.databinding.ActivityWebviewBindingImpl;
import com.pelnozo.proo.databinding.CustomVideoPlayerBindingImpl;
import com.pelnozo.proo.databinding.FragmentMessageBindingImpl;
import com.pelnozo.proo.databinding.LayoutToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's binding layouts to their *BindingImpl classes. A layout's root carries the tag
 * "layout/<name>_0", which is checked before the binding is made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * means the layout is not one of these.
     */
    private static final int LAYOUT_ACTIVITYPHOTOVIEW = 1;

    private static final int LAYOUT_ACTIVITYWEBVIEW = 2;

    private static final int LAYOUT_CUSTOMVIDEOPLAYER = 3;

    private static final int LAYOUT_FRAGMENTMESSAGE = 4;

    private static final int LAYOUT_LAYOUTTOOLBAR = 5;

    /**
     * Capacity 5, one entry per layout.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_view, LAYOUT_ACTIVITYPHOTOVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_video_player, LAYOUT_CUSTOMVIDEOPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.activity_webview gives 2; any other id gives 0 and falls through to
        // return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A binding layout's root is tagged, so an untagged view cannot belong to one of these
            // layouts.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYPHOTOVIEW:
                    // The tag must match exactly. A view inflated from another layout fails here
                    // instead of being bound with the wrong fields.
                    if ("layout/activity_photo_view_0".equals(tag)) {
                        return new ActivityPhotoViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYWEBVIEW:
                    if ("layout/activity_webview_0".equals(tag)) {
                        return new ActivityWebviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                case LAYOUT_CUSTOMVIDEOPLAYER:
                    if ("layout/custom_video_player_0".equals(tag)) {
                        return new CustomVideoPlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_video_player is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTMESSAGE:
                    if ("layout/fragment_message_0".equals(tag)) {
                        return new FragmentMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
                case LAYOUT_LAYOUTTOOLBAR:
                    if ("layout/layout_toolbar_0".equals(tag)) {
                        return new LayoutToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
            }
        }
        // null tells the caller this mapper has no binding for the id, leaving room for another
        // mapper to supply one.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of the app's binding layouts has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the value for an unknown layout.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/fragment_message_0" gives R.layout.fragment_message; an unknown tag
        // gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Example: 1 gives "canDownload"; an unknown id gives null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance on each call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder classes: their static maps are built only when they are first used.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.canDownload, "canDownload");
            sKeys.put(BR.title, "title");
        }
    }

    /**
     * Must agree with INTERNAL_LAYOUT_ID_LOOKUP and the tag strings in getDataBinder; adding a
     * layout means updating all three.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/activity_photo_view_0", R.layout.activity_photo_view);
            sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
            sKeys.put("layout/custom_video_player_0", R.layout.custom_video_player);
            sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
            sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
        }
    }
}
