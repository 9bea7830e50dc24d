/*
 * Holds typed references to the views of image_result_item_layout: a title, a web address and a
 * description text, plus the root LinearLayout itself. Because the root is exposed as a field,
 * callers can reach the whole row without calling getRoot. The inflate overloads create the layout
 * and bind wraps an existing view. Shorter overloads add the default binding component and forward
 * to the fuller ones.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fleeksoft.camsight.R;

public abstract class ImageResultItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView webAddress;

  /**
   * Views come from the subclass already cast; _localFieldCount goes straight to the base class.
   */
  protected ImageResultItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView itemDesc, TextView itemTitle, LinearLayout rootView,
      TextView webAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDesc = itemDesc;
    this.itemTitle = itemTitle;
    this.rootView = rootView;
    this.webAddress = webAddress;
  }

  @NonNull
  public static ImageResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates image_result_item_layout into its binding; with attachToRoot true the view is added
    // to root.
    return DataBindingUtil.<ImageResultItemLayoutBinding>inflate(inflater, R.layout.image_result_item_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ImageResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent, so the returned root is detached.
    return DataBindingUtil.<ImageResultItemLayoutBinding>inflate(inflater, R.layout.image_result_item_layout, null, false, bindingComponent);
  }

  public static ImageResultItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ImageResultItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class, so view is expected to be the root of an inflated
    // image_result_item_layout.
    return (ImageResultItemLayoutBinding)bind(bindingComponent, view, R.layout.image_result_item_layout);
  }
}
