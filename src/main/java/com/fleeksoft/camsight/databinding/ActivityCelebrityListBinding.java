/*
 * Gives typed access to the views of the activity_celebrity_list layout. The static inflate
 * overloads create the layout through DataBindingUtil, and bind attaches to a view that is already
 * inflated. The concrete subclass fills the final view fields. Overloads without a
 * DataBindingComponent use the default component, so each path ends in the same inflate or bind
 * call.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.fleeksoft.camsight.R;

public abstract class ActivityCelebrityListBinding extends ViewDataBinding {
  /**
   * This field is named the same as its widget type. Java resolves the name by context, so in the
   * constructor "ProgressBar ProgressBar" declares a parameter of that type.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views arrive in alphabetical order of the field names, with the uppercase ProgressBar sorting
   * first. _localFieldCount tells ViewDataBinding how many observable fields it tracks.
   */
  protected ActivityCelebrityListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressBar ProgressBar, AppBarLayout appBar, FrameLayout container,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ProgressBar = ProgressBar;
    this.appBar = appBar;
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCelebrityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCelebrityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the layout id, which decides which binding class DataBindingUtil creates
    // for this layout.
    return (ActivityCelebrityListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_celebrity_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCelebrityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCelebrityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy.
    return (ActivityCelebrityListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_celebrity_list, null, false, bindingComponent);
  }

  public static ActivityCelebrityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCelebrityListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view passed in must come from activity_celebrity_list for the binding returned by bind
    // to match this type.
    return (ActivityCelebrityListBinding)bind(bindingComponent, view, R.layout.activity_celebrity_list);
  }
}
