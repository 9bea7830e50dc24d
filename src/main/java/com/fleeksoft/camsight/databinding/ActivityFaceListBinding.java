/*
 * Gives typed access to the twelve id-bearing views of the activity_face_list layout, which sits
 * under a CoordinatorLayout root. inflate creates the layout through DataBindingUtil, and bind
 * wraps a view that is already inflated. The overloads without a DataBindingComponent forward to
 * the default component. The concrete subclass locates each view and hands it to the protected
 * constructor, which stores it in a final field.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fleeksoft.camsight.R;

public abstract class ActivityFaceListBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a layout change needs a
   * matching change to the constructor and its subclass.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView bottomBar;

  @NonNull
  public final NestedScrollView bottomSheetLayout;

  @NonNull
  public final ImageView buttonSave;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView funLayout;

  @NonNull
  public final TextView multiLayout;

  @NonNull
  public final LinearLayout shareOnWall;

  @NonNull
  public final LinearLayout shareWithFriends;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The twelve views come in alphabetical order of field name, from appBar to toolbarTitle. The
   * subclass must match that order argument by argument. Swapping two views of the same type, such
   * as funLayout and multiLayout, would still compile but would bind the wrong view.
   */
  protected ActivityFaceListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CardView bottomBar,
      NestedScrollView bottomSheetLayout, ImageView buttonSave, ImageView buttonShare,
      FrameLayout fragmentContainer, TextView funLayout, TextView multiLayout,
      LinearLayout shareOnWall, LinearLayout shareWithFriends, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.bottomSheetLayout = bottomSheetLayout;
    this.buttonSave = buttonSave;
    this.buttonShare = buttonShare;
    this.fragmentContainer = fragmentContainer;
    this.funLayout = funLayout;
    this.multiLayout = multiLayout;
    this.shareOnWall = shareOnWall;
    this.shareWithFriends = shareWithFriends;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityFaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id passed here decides which binding class DataBindingUtil builds, which is what
    // makes the cast hold.
    return (ActivityFaceListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_face_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and without attaching, leaving the caller to place the root
    // view.
    return (ActivityFaceListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_face_list, null, false, bindingComponent);
  }

  public static ActivityFaceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFaceListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // bind expects a view inflated from activity_face_list, so the returned binding matches this
    // type.
    return (ActivityFaceListBinding)bind(bindingComponent, view, R.layout.activity_face_list);
  }
}
