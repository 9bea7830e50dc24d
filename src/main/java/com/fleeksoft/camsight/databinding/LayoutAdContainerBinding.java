/*
 * Exposes the three child views of layout_ad_container: a text label, a Google Mobile Ads AdView
 * and a progress bar. The inflate overloads build the layout and bind wraps one that is already
 * inflated. Shorter overloads add DataBindingUtil's default component and delegate to the fuller
 * ones. The subclass supplies the located views once, through the constructor.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fleeksoft.camsight.R;
import com.google.android.gms.ads.AdView;

public abstract class LayoutAdContainerBinding extends ViewDataBinding {
  @NonNull
  public final TextView adText;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Receives the views from the subclass; _localFieldCount is passed unchanged to the base class.
   */
  protected LayoutAdContainerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView adText, AdView adView, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adText = adText;
    this.adView = adView;
    this.progress = progress;
  }

  @NonNull
  public static LayoutAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates layout_ad_container into its binding; attachToRoot true adds the view to root.
    return DataBindingUtil.<LayoutAdContainerBinding>inflate(inflater, R.layout.layout_ad_container, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent, so the root is returned unattached.
    return DataBindingUtil.<LayoutAdContainerBinding>inflate(inflater, R.layout.layout_ad_container, null, false, bindingComponent);
  }

  public static LayoutAdContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutAdContainerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding class, so view is expected to be the root of an inflated
    // layout_ad_container.
    return (LayoutAdContainerBinding)bind(bindingComponent, view, R.layout.layout_ad_container);
  }
}
