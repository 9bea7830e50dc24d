/*
 * Concrete binding for layout_ad_container. It finds the label, progress bar and ad view by id,
 * keeps the RelativeLayout root in its own field, and passes the children to the abstract base.
 * Nothing is bound, so invalidateAll and executeBindings only set and clear the pending flag.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fleeksoft.camsight.R;
import com.google.android.gms.ads.AdView;

public class LayoutAdContainerBindingImpl extends LayoutAdContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot indexes read by the private constructor; slot 0 is the root.
    sViewsWithIds.put(R.id.adText, 1);
    sViewsWithIds.put(R.id.progress, 2);
    sViewsWithIds.put(R.id.adView, 3);
  }
  // views
  @NonNull
  private final RelativeLayout rootView;

  public LayoutAdContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: root, label, progress bar, ad view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutAdContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor order, so slot 3 (the ad view) comes before slot 2
    // (the progress bar).
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (AdView) bindings[3]
        , (ProgressBar) bindings[2]
        );
    this.rootView = (RelativeLayout) bindings[0];
    // Clears the root's plain tag; setRootTag then ties root to this binding.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One flag only, so it is assigned.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero means a rebind has been requested but not run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copy-then-clear under the lock so a change made mid-pass triggers another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, matching the local field count of 0.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
