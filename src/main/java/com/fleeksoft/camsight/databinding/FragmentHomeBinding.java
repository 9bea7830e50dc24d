/*
 * Abstract binding base for fragment_home that exposes three CardViews as public final fields,
 * with static inflate and bind factories. Overloads without a component take
 * DataBindingUtil.getDefaultComponent and reach the one that passes R.layout.fragment_home to
 * DataBindingUtil, which builds the concrete binding.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fleeksoft.camsight.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView celebrityFaceCard;

  @NonNull
  public final CardView faceChange;

  @NonNull
  public final CardView imgLabelCardView;

  /**
   * The cards arrive in alphabetical field order: celebrityFaceCard, faceChange, imgLabelCardView.
   * All three share a type, so a swapped argument would still compile.
   */
  protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView celebrityFaceCard, CardView faceChange,
      CardView imgLabelCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celebrityFaceCard = celebrityFaceCard;
    this.faceChange = faceChange;
    this.imgLabelCardView = imgLabelCardView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass through; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters.
    return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent; the returned root is not attached anywhere.
    return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from fragment_home for the cast to hold.
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }
}
