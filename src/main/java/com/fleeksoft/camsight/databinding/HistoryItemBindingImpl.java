/*
 * Binds a Picture to the history row using two dirty bits. setPicture stores the value and raises
 * bit 0x1, and invalidateAll raises bit 0x2. executeBindings consumes both bits to copy the
 * picture's image label into imgLabelTitle. The label view is found through its binding tag, while
 * the image view is found by id and is not written here. Flag reads and writes hold the instance
 * lock so a setter and a rebind pass never see half-updated flags.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fleeksoft.camsight.BR;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.room.entity.Picture;

public class HistoryItemBindingImpl extends HistoryItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the image view is mapped by id; slot 1 (the label) and slot 0 (the root) are filled
    // from their binding tags during mapBindings.
    sViewsWithIds.put(R.id.labelImgView, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public HistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array of 3 slots: root, label and image view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (SimpleDraweeView) bindings[2]
        );
    // Clears the binding tags on the label and root once located; setRootTag then links root to
    // this binding.
    this.imgLabelTitle.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the refresh-all bit; with it set, the 0x3 mask in executeBindings re-reads the
        // picture even if setPicture was never called.
        mDirtyFlags = 0x2L;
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
    // Only the picture id is recognised; any other id returns false so the caller can tell it was
    // not applied.
    if (BR.picture == variableId) {
        // Throws ClassCastException if variable is neither null nor a Picture.
        setPicture((Picture) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }

  public void setPicture(@Nullable Picture Picture) {
    this.mPicture = Picture;
    synchronized(this) {
        // OR keeps a pending 0x2 from invalidateAll.
        mDirtyFlags |= 0x1L;
    }
    // Property observers are told before the rebind is requested.
    notifyPropertyChanged(BR.picture);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read after the flags are taken, so the pass uses the most recently stored picture.
    Picture picture = mPicture;
    String pictureImgLabel = null;

    // Example: after only setPicture, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the label is
    // fetched; with flags 0 nothing is read or written.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null picture leaves pictureImgLabel null, which is then passed as the text.
        if (picture != null) {
            pictureImgLabel = picture.getImgLabel();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The binding adapter receives the label, or null when there is no picture.
        TextViewBindingAdapter.setText(this.imgLabelTitle, pictureImgLabel);
    }
  }
  // Marshalling
  // dirty flag
  // flag 0 (0x1L): picture
  // flag 1 (0x2L): null
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
