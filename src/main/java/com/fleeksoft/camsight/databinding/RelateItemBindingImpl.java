/*
 * Concrete binding for related_img_layout that finds its views once and then tracks rebind
 * requests in a single dirty-flag word. The public constructor walks the root with mapBindings
 * into a three-slot array. It hands slots 1 and 2 to the superclass as imageName and coverImage,
 * keeps slot 0 as the CardView root, and ends with invalidateAll so that a first rebind is
 * scheduled.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fleeksoft.camsight.R;

public class RelateItemBindingImpl extends RelateItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each number is the array slot the view lands in and must match the index the private
    // constructor casts. Slot 0 is held for the root, so the 3 slots passed to mapBindings cover
    // indices 0 to 2.
    sViewsWithIds.put(R.id.imageName, 1);
    sViewsWithIds.put(R.id.coverImage, 2);
  }
  // views
  @NonNull
  private final CardView rootView;

  public RelateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RelateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootView = (CardView) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // From here until executeBindings clears the word under the same lock, hasPendingBindings
        // reports true.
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
    synchronized(this) {
        // Reading and clearing in one synchronized block means an invalidateAll racing with this
        // either lands before and is consumed, or lands after and stays pending.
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
