/*
 * Abstract binding base for fragment_celebrity_images that exposes a ProgressBar field named
 * ProgressBar and a RecyclerView, with static factories. Each inflate overload without a component
 * uses DataBindingUtil.getDefaultComponent and reaches the overload that passes the layout id to
 * DataBindingUtil, which builds the concrete binding. bind wraps a view already inflated from this
 * layout.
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
import android.widget.ProgressBar;

import com.fleeksoft.camsight.R;

public abstract class FragmentCelebrityImagesBinding extends ViewDataBinding {
  /**
   * The field's name equals its type's name; where both could apply, Java reads ProgressBar as
   * this field, so static members of the type need the fully qualified name.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final RecyclerView imgsRecyclerView;

  protected FragmentCelebrityImagesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressBar ProgressBar, RecyclerView imgsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ProgressBar = ProgressBar;
    this.imgsRecyclerView = imgsRecyclerView;
  }

  @NonNull
  public static FragmentCelebrityImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass through; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCelebrityImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return DataBindingUtil.<FragmentCelebrityImagesBinding>inflate(inflater, R.layout.fragment_celebrity_images, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCelebrityImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCelebrityImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return DataBindingUtil.<FragmentCelebrityImagesBinding>inflate(inflater, R.layout.fragment_celebrity_images, null, false, bindingComponent);
  }

  public static FragmentCelebrityImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCelebrityImagesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for views inflated from fragment_celebrity_images, whose id is passed
    // along.
    return (FragmentCelebrityImagesBinding)bind(bindingComponent, view, R.layout.fragment_celebrity_images);
  }
}
