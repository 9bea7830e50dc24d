/*
 * Copies a FirebaseUser's display name and email into the userName and userEmail TextViews.
 * setUser, or setVariable with BR.user, stores the user and sets bit 0x1, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under the instance lock and writes the texts
 * when either bit is set and the user is non-null. mapBindings fills five slots, with slot 0 as
 * the LinearLayout root.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fleeksoft.camsight.BR;
import com.fleeksoft.camsight.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 go to toolbar, userImage, userName and userEmail; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.userImage, 2);
        sViewsWithIds.put(R.id.userName, 3);
        sViewsWithIds.put(R.id.userEmail, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is toolbar, userEmail, userImage, userName, so slot 4 comes before slots
        // 2 and 3.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced; 0x2 alone still
                // passes the 0x3 mask in executeBindings.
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
        // Only BR.user is accepted; any other id returns false and stores nothing. A non-null
        // value of another type throws ClassCastException at the cast.
        if (BR.user == variableId) {
            setUser((com.google.firebase.auth.FirebaseUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.google.firebase.auth.FirebaseUser User) {
        this.mUser = User;
        synchronized(this) {
            // ORs in the user bit, so a pending invalidate bit 0x2 is kept; both together give
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.user are notified before the rebind is requested.
        notifyPropertyChanged(BR.user);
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
            // The flags are read and reset together under the lock, so a bit set afterwards is
            // left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.firebase.auth.FirebaseUser user = mUser;
        java.lang.String userDisplayName = null;
        java.lang.String userEmail = null;

        // Example: after setUser alone the flags are 0x1, and 0x1 & 0x3 = 1, so both texts are
        // set. If the user is null, the views keep their previous text.
        if ((dirtyFlags & 0x3L) != 0 && user != null) {
            userDisplayName = user.getDisplayName();
            userEmail = user.getEmail();
            TextViewBindingAdapter.setText(this.userName, userDisplayName);
            TextViewBindingAdapter.setText(this.userEmail, userEmail);
        }
    }

    /**
     * All bits start set, but the constructor's invalidateAll replaces the value with 0x2 before
     * any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
