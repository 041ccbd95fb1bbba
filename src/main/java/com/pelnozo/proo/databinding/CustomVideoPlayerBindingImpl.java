/*
 * Concrete binding for custom_video_player that maps the root LinearLayout and the SurfaceView and
 * has no variables, so a binding pass only clears its single dirty flag.
 */
package com.pelnozo.proo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnozo.proo.R;

public class CustomVideoPlayerBindingImpl extends CustomVideoPlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The SurfaceView takes slot 1 of the two-slot array; slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.surface_view, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout linearLayout;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CustomVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CustomVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.SurfaceView) bindings[1]
        );
    this.linearLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag mapBindings used to find the root.
    this.linearLayout.setTag(null);
    setRootTag(root);
    // Sets the single 0x1 flag and requests the first pass, replacing the all-ones start value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Any variable id is reported as set, though nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so field changes never ask for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
