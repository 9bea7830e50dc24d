/*
 * Finds the search-result layout's views once and passes them to the abstract search binding. The
 * constructor maps the root into a 20-slot array keyed by sViewsWithIds, casts each slot to its
 * widget type in the super constructor's parameter order, tags the root and calls invalidateAll.
 * The layout declares no variables or observed fields, so the only state is one dirty bit in
 * mDirtyFlags. invalidateAll sets that bit and executeBindings clears it, both under
 * synchronized(this).
 */
package com.fleeksoft.camsight.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fleeksoft.camsight.R;

public class ActivitySearchPictureBindingImpl extends ActivitySearchPictureBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 19 in layout order; slot 0 is left for the root CoordinatorLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.appBarTitle, 2);
        sViewsWithIds.put(R.id.share_icon_btn, 3);
        sViewsWithIds.put(R.id.bgImage, 4);
        sViewsWithIds.put(R.id.profileImage, 5);
        sViewsWithIds.put(R.id.imageDetails, 6);
        sViewsWithIds.put(R.id.subLayout, 7);
        sViewsWithIds.put(R.id.ivLine, 8);
        sViewsWithIds.put(R.id.upLoadingTV, 9);
        sViewsWithIds.put(R.id.ProgressBar, 10);
        sViewsWithIds.put(R.id.relatedSearchContainer, 11);
        sViewsWithIds.put(R.id.imgsTag, 12);
        sViewsWithIds.put(R.id.imgRecyclerView, 13);
        sViewsWithIds.put(R.id.videoHeaderLayout, 14);
        sViewsWithIds.put(R.id.videoImgThumb, 15);
        sViewsWithIds.put(R.id.webRecyclerView, 16);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 17);
        sViewsWithIds.put(R.id.shareOnWall, 18);
        sViewsWithIds.put(R.id.shareWithFriends, 19);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivitySearchPictureBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 covers the root plus the nineteen ids, and each slot number in the map has to stay
        // below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySearchPictureBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parameters, which are sorted by field name, so ProgressBar from slot
        // 10 comes first and appBarTitle from slot 2 second; several arguments share a type, so a
        // misplaced slot would pass the cast and bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.support.v4.widget.NestedScrollView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings is true until executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a concurrent invalidateAll
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set once super returns, so a check made before invalidateAll still sees pending
     * work.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
