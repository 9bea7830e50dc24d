/*
 * Exposes four views of R.layout.fragment_history as public final fields: an AdView, two
 * LinearLayouts and a RecyclerView, set once by a subclass constructor. Callers get an instance by
 * inflating the layout with one of the inflate overloads or by wrapping an existing view with
 * bind. The shorter overloads supply the default component or a detached parent. Every path ends
 * in DataBindingUtil or ViewDataBinding.bind with the fragment_history layout id.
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
import android.widget.LinearLayout;

import com.fleeksoft.camsight.R;
import com.google.android.gms.ads.AdView;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView historyRecyclerView;

  /**
   * bannerContainer and emptyLayout are both LinearLayout and sit next to each other, so swapping
   * those positional arguments compiles but wires the wrong view. _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected FragmentHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AdView adView, LinearLayout bannerContainer,
      LinearLayout emptyLayout, RecyclerView historyRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.emptyLayout = emptyLayout;
    this.historyRecyclerView = historyRecyclerView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the view is added to root; with false, it only borrows root's layout
    // params.
    return DataBindingUtil.<FragmentHistoryBinding>inflate(inflater, R.layout.fragment_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation: there is no parent, so the root view gets no parent layout params.
    return DataBindingUtil.<FragmentHistoryBinding>inflate(inflater, R.layout.fragment_history, null, false, bindingComponent);
  }

  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the data-binding library which binding to build; the cast narrows it to
    // this class.
    return (FragmentHistoryBinding)bind(bindingComponent, view, R.layout.fragment_history);
  }
}
