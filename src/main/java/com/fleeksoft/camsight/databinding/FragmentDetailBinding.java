/*
 * Abstract binding base for fragment_detail that exposes fourteen views as public final fields,
 * among them a Toolbar, a RecyclerView, several ImageViews and TextViews, and two containers, plus
 * static factories. The constructor only stores the views handed in by a subclass, after passing
 * the component, root and observed-field count to ViewDataBinding. Each inflate overload without a
 * component takes DataBindingUtil.getDefaultComponent and reaches an overload that passes
 * R.layout.fragment_detail to DataBindingUtil, which creates the concrete binding. bind attaches a
 * binding to a view inflated from the same layout.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fleeksoft.camsight.R;

public abstract class FragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView appTitleStamp;

  @NonNull
  public final ImageView buttonSave;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final ImageView doubleImg;

  @NonNull
  public final ImageView faceChangeImg;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView originalImg;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView singleImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters run in alphabetical order of field name, from adContainer to toolbarTitle, and a
   * subclass must pass its views in exactly that order. Swapping two of the same type, such as
   * buttonSave and buttonShare, would still compile but bind the wrong views.
   */
  protected FragmentDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adContainer, TextView appTitleStamp, ImageView buttonSave,
      ImageView buttonShare, ImageView doubleImg, ImageView faceChangeImg,
      RecyclerView filterRecyclerView, ImageView imageClose, ImageView ivLine,
      ImageView originalImg, RelativeLayout parentLayout, ImageView singleImg, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.appTitleStamp = appTitleStamp;
    this.buttonSave = buttonSave;
    this.buttonShare = buttonShare;
    this.doubleImg = doubleImg;
    this.faceChangeImg = faceChangeImg;
    this.filterRecyclerView = filterRecyclerView;
    this.imageClose = imageClose;
    this.ivLine = ivLine;
    this.originalImg = originalImg;
    this.parentLayout = parentLayout;
    this.singleImg = singleImg;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted; root and attachToRoot pass straight through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<FragmentDetailBinding>inflate(inflater, R.layout.fragment_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent: the root view is returned unattached and without parent-derived layout
    // parameters.
    return DataBindingUtil.<FragmentDetailBinding>inflate(inflater, R.layout.fragment_detail, null, false, bindingComponent);
  }

  public static FragmentDetailBinding bind(@NonNull View view) {
    // Uses the default component and otherwise behaves like the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from fragment_detail; the layout id is passed so the
    // matching binding type is produced for the cast.
    return (FragmentDetailBinding)bind(bindingComponent, view, R.layout.fragment_detail);
  }
}
