/*
 * Gives typed access to the two views of horizontal_filter_item_layout, a cover image view and a
 * title text. The inflate overloads create the views from the layout resource, and bind wraps a
 * view tree that already exists. In both cases the shorter forms supply the default binding
 * component and delegate to the fuller ones. The subclass passes the located views to the
 * constructor, and the fields never change afterwards.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fleeksoft.camsight.R;

public abstract class HorizontalFilterItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView coverImageDefault;

  @NonNull
  public final TextView filterTitle;

  /**
   * Views arrive already located by the subclass; _localFieldCount is passed through to the base
   * class unchanged.
   */
  protected HorizontalFilterItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView coverImageDefault, TextView filterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImageDefault = coverImageDefault;
    this.filterTitle = filterTitle;
  }

  @NonNull
  public static HorizontalFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HorizontalFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the resource and returns its binding; attachToRoot true adds the
    // view to root.
    return DataBindingUtil.<HorizontalFilterItemLayoutBinding>inflate(inflater, R.layout.horizontal_filter_item_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HorizontalFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HorizontalFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent, so the root view is returned detached.
    return DataBindingUtil.<HorizontalFilterItemLayoutBinding>inflate(inflater, R.layout.horizontal_filter_item_layout, null, false, bindingComponent);
  }

  public static HorizontalFilterItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HorizontalFilterItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding class, so view is expected to be the root of an inflated
    // horizontal_filter_item_layout.
    return (HorizontalFilterItemLayoutBinding)bind(bindingComponent, view, R.layout.horizontal_filter_item_layout);
  }
}
