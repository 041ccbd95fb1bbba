/*
 * Concrete binding for activity_photo_view that pushes the title text into the TextView and sets
 * the ImageView's visibility from the canDownload flag. Setters and observable-field changes only
 * set bits in mDirtyFlags and request a rebind; executeBindings later snapshots and clears the
 * bits under a lock, then updates only the views whose bits are set.
 */
package com.pelnozo.proo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelnozo.proo.R;

public class ActivityPhotoViewBindingImpl extends ActivityPhotoViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ViewPager takes slot 3 of the four-slot array from mapBindings; slots 0 to 2 hold
        // the root FrameLayout, the TextView and the ImageView.
        sViewsWithIds.put(R.id.viewpager, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.TextView textView;
    @NonNull
    private final android.widget.ImageView imageView;
    /**
     * Bit 0x1 marks title, 0x2 canDownload and 0x4 a full refresh; the all-ones start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPhotoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tags mapBindings used to find these views.
        this.frameLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both the 0x5 and 0x6 masks in executeBindings, so text and
                // visibility are both reapplied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 1 route to setTitle and setCanDownload; any other id returns false so the
        // caller knows it was not taken.
        if (2 == variableId) {
            setTitle((ObservableField<String>) variable);
        }
        else if (1 == variableId) {
            setCanDownload((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable ObservableField<String> Title) {
        // Registers Title as observed field 0, dropping the observer on any earlier title, so
        // later set calls reach onFieldChange.
        updateRegistration(0, Title);
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCanDownload(@Nullable Boolean CanDownload) {
        this.mCanDownload = CanDownload;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Field id 0 is what an ObservableField reports when its value is set; the title is marked
        // dirty and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a change arriving during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleGet = null;
        ObservableField<java.lang.String> title = mTitle;
        java.lang.Boolean canDownload = mCanDownload;
        int canDownloadVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            if (title != null) {
                // read title.get()
                titleGet = title.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false: setCanDownload(null) sets only 0x2, the image
            // becomes GONE, and since 0x2 & 0x5 is 0 the title text is left alone.
            boolean safeUnboxCanDownload = androidx.databinding.ViewDataBinding.safeUnbox(canDownload);
            if ((dirtyFlags & 0x6L) != 0) {
                if (safeUnboxCanDownload) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            canDownloadVisibility = safeUnboxCanDownload ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, titleGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageView.setVisibility(canDownloadVisibility);
        }
    }
}
