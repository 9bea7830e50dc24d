/*
 * Finds the thirty id-tagged views of the filter layout screen and its CoordinatorLayout root in
 * one mapBindings pass, then passes them to FragmentFilterLayoutBinding's constructor. The public
 * constructor builds a 31-slot array from sViewsWithIds, and the private constructor casts each
 * slot in the parent's alphabetical parameter order. State is a single dirty-flag word under this
 * object's lock. invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears
 * it, changing no view since there are no variables or observed fields.
 */
package com.fleeksoft.camsight.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fleeksoft.camsight.R;

public class FragmentFilterLayoutBindingImpl extends FragmentFilterLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 30 after the root's slot 0. They set each view's array index,
        // not the order of the constructor arguments. Adding a view means a new slot here, a
        // larger size below and a matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_line, 1);
        sViewsWithIds.put(R.id.collegeParentLayout, 2);
        sViewsWithIds.put(R.id.firstLayout, 3);
        sViewsWithIds.put(R.id.collegeOriginalImg, 4);
        sViewsWithIds.put(R.id.collegeSecondImg, 5);
        sViewsWithIds.put(R.id.horizontalLine, 6);
        sViewsWithIds.put(R.id.collegeThirdImg, 7);
        sViewsWithIds.put(R.id.collegeFourthImg, 8);
        sViewsWithIds.put(R.id.TripleParentLayout, 9);
        sViewsWithIds.put(R.id.tripleOriginalImg, 10);
        sViewsWithIds.put(R.id.tripleSecondImg, 11);
        sViewsWithIds.put(R.id.tripleThirdImg, 12);
        sViewsWithIds.put(R.id.dualParentLayout, 13);
        sViewsWithIds.put(R.id.dualOriginalImg, 14);
        sViewsWithIds.put(R.id.dualSecondImg, 15);
        sViewsWithIds.put(R.id.lensParentLayout, 16);
        sViewsWithIds.put(R.id.lensFaceChangeImg, 17);
        sViewsWithIds.put(R.id.lensOriginalImg, 18);
        sViewsWithIds.put(R.id.adView, 19);
        sViewsWithIds.put(R.id.menuLayout, 20);
        sViewsWithIds.put(R.id.collegeLayoutBtn, 21);
        sViewsWithIds.put(R.id.collegeTextTitle, 22);
        sViewsWithIds.put(R.id.tripleLayoutBtn, 23);
        sViewsWithIds.put(R.id.tripleTextTitle, 24);
        sViewsWithIds.put(R.id.dualLayoutBtn, 25);
        sViewsWithIds.put(R.id.dualTextTitle, 26);
        sViewsWithIds.put(R.id.lensLayoutBtn, 27);
        sViewsWithIds.put(R.id.lensTextTitle, 28);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 29);
        sViewsWithIds.put(R.id.faceFilterRecyclerView, 30);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public FragmentFilterLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the root slot plus the highest id slot, 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentFilterLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, while indexes come from sViewsWithIds.
        // TripleParentLayout is first and comes from slot 9, adView is second from slot 19, and
        // bottom_sheet_layout is third from slot 29. A wrong index either throws
        // ClassCastException or, among the eleven SimpleDraweeView slots, quietly wires the wrong
        // image.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.gms.ads.AdView) bindings[19]
            , (android.support.v4.widget.NestedScrollView) bindings[29]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.ImageView) bindings[25]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.support.v7.widget.RecyclerView) bindings[30]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            );
        // The root is cast to CoordinatorLayout, unlike the RelativeLayout roots of the other
        // filter bindings. Its tag is cleared before setRootTag stores this binding on it.
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after the field initializer, so mDirtyFlags drops from all ones to 0x1 and
        // a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after leaving the lock, so the monitor is held only for the flag write.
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
        // Any id counts as set, though there is no variable field to store it in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every call, since zero local fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset share one lock, so a later invalidateAll is not lost; the copy drives
            // no view update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
