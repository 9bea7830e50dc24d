/*
 * Holds typed references to the views of the fragment_stream layout: a swipe-to-refresh container,
 * a list and an empty-state panel. Callers get an instance in one of two ways: by inflating the
 * layout through an inflate overload, or by wrapping an already inflated view with bind. Each
 * shorter overload fills in the default binding component and delegates to the fuller one. The
 * concrete subclass locates the views and passes them up, so these final fields are set once in
 * the constructor.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fleeksoft.camsight.R;

public abstract class FragmentStreamBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyScreenLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the subclass watches, handed unchanged to the base class.
   */
  protected FragmentStreamBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyScreenLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyScreenLayout = emptyScreenLayout;
    this.recyclerView = recyclerView;
    this.swiperefresh = swiperefresh;
  }

  @NonNull
  public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout resource and returns the binding mapped to it; with
    // attachToRoot true the inflated view is added to root.
    return DataBindingUtil.<FragmentStreamBinding>inflate(inflater, R.layout.fragment_stream, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return DataBindingUtil.<FragmentStreamBinding>inflate(inflater, R.layout.fragment_stream, null, false, bindingComponent);
  }

  public static FragmentStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStreamBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout resource id selects the binding class, so view is expected to be the root of an
    // inflated fragment_stream layout.
    return (FragmentStreamBinding)bind(bindingComponent, view, R.layout.fragment_stream);
  }
}
