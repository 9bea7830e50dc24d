/*
 * Concrete binding for fragment_youtube_video, whose root is a CoordinatorLayout. Construction
 * maps the root into eight slots, hands slots 1 to 7 to the superclass, stores this binding on the
 * root and calls invalidateAll so that a first rebind is queued. From then on the only state is
 * mDirtyFlags, read and written under this object's lock by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fleeksoft.camsight.R;

public class YoutubeVideoFragmentBindingImpl extends YoutubeVideoFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is the array slot its view id is mapped to; for example, progress_bar goes to 7
    // and bindings[7] is cast to ProgressBar. Slot 0 is the root, so mapBindings needs 8 slots.
    // Adding a view means a new entry here, a larger count and a new cast.
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.tabs, 2);
    sViewsWithIds.put(R.id.viewpager, 3);
    sViewsWithIds.put(R.id.layout_empty_state, 4);
    sViewsWithIds.put(R.id.text_empty_state, 5);
    sViewsWithIds.put(R.id.image_empty_state, 6);
    sViewsWithIds.put(R.id.progress_bar, 7);
  }
  // views
  @NonNull
  private final CoordinatorLayout rootView;

  public YoutubeVideoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private YoutubeVideoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[4]
        , (ProgressBar) bindings[7]
        , (TabLayout) bindings[2]
        , (TextView) bindings[5]
        , (ViewPager) bindings[3]
        );
    this.rootView = (CoordinatorLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and then zeroing inside the lock makes hasPendingBindings turn false as soon as a
    // rebind starts, while an invalidateAll arriving after this block sets the flag again.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
