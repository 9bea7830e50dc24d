/*
 * Concrete binding for activity_video_player. The public constructor runs mapBindings over the
 * root into an eleven-slot array, casts slots 1 to 10 into the superclass fields, keeps slot 0 as
 * the LinearLayout root, tags the root with this binding and schedules a first rebind. After that,
 * the only state is one dirty-flag word guarded by this object's lock. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fleeksoft.camsight.R;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubePlayerView;

public class VideoPlayerActivityBindingImpl extends VideoPlayerActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers must agree with the casts in the private constructor. For example,
    // txt_newsTitle is put at 3, so bindings[3] is cast to TextView and passed as txtNewsTitle.
    // The highest slot is 10, which is why mapBindings is given 11.
    sViewsWithIds.put(R.id.youtube_view, 1);
    sViewsWithIds.put(R.id.adView, 2);
    sViewsWithIds.put(R.id.txt_newsTitle, 3);
    sViewsWithIds.put(R.id.image_dropdown, 4);
    sViewsWithIds.put(R.id.text_viewcount, 5);
    sViewsWithIds.put(R.id.detail_layout, 6);
    sViewsWithIds.put(R.id.txt_newsDate, 7);
    sViewsWithIds.put(R.id.txt_newsDescription, 8);
    sViewsWithIds.put(R.id.adContainerBelowTitle, 9);
    sViewsWithIds.put(R.id.recycler_view, 10);
  }
  // views
  @NonNull
  private final LinearLayout rootView;

  public VideoPlayerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private VideoPlayerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable local fields passed to ViewDataBinding; with none
    // registered, onFieldChange can answer false for every call.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[9]
        , (AdView) bindings[2]
        , (RelativeLayout) bindings[6]
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (YouTubePlayerView) bindings[1]
        );
    this.rootView = (LinearLayout) bindings[0];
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
