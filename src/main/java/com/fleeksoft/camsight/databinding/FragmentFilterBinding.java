/*
 * Exposes the views of R.layout.fragment_filter as public final fields, set once by a subclass
 * constructor from views already found in the inflated tree. Callers get an instance by inflating
 * the layout through an inflate overload or by wrapping an existing view with bind. The shorter
 * overloads only supply DataBindingUtil's default component, or a null detached parent, and then
 * delegate. Every path ends in DataBindingUtil or ViewDataBinding.bind with the fragment_filter
 * layout id.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fleeksoft.camsight.R;
import com.google.android.gms.ads.AdView;

public abstract class FragmentFilterBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView appTitleStamp;

  @NonNull
  public final SimpleDraweeView faceChangeImg;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final SimpleDraweeView originalImg;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding; FragmentFilterBindingImpl passes 0, so no
   * observable fields are tracked. The view arguments are positional, and faceChangeImg and
   * originalImg share a type, so swapping them would compile and wire the wrong view.
   */
  protected FragmentFilterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AdView adView, TextView appTitleStamp, SimpleDraweeView faceChangeImg,
      RecyclerView filterRecyclerView, SimpleDraweeView originalImg, RelativeLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appTitleStamp = appTitleStamp;
    this.faceChangeImg = faceChangeImg;
    this.filterRecyclerView = filterRecyclerView;
    this.originalImg = originalImg;
    this.parentLayout = parentLayout;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root is only used to
    // build the view's layout params.
    return DataBindingUtil.<FragmentFilterBinding>inflate(inflater, R.layout.fragment_filter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent and false, so the result is detached and its root gets no layout params
    // from a parent.
    return DataBindingUtil.<FragmentFilterBinding>inflate(inflater, R.layout.fragment_filter, null, false, bindingComponent);
  }

  /**
   * Supplies the default component and delegates to the two-argument bind.
   */
  public static FragmentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFilterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the data-binding library which binding to create for view; the cast then
    // narrows the result to this type.
    return (FragmentFilterBinding)bind(bindingComponent, view, R.layout.fragment_filter);
  }
}
