/*
 * Gives typed access to the five views of layout_video_thumb_item. These are a cover image and
 * four texts for title, view count, date and duration. The views are either freshly inflated
 * through the inflate overloads or taken from an existing tree with bind. Shorter overloads add
 * the default binding component and delegate. Fields are set once by the constructor from views
 * the subclass has already located.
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

public abstract class LayoutVideoThumbItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView coverImageDefault;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewcount;

  @NonNull
  public final TextView videoDuration;

  /**
   * Parameters are the located views; _localFieldCount passes through to the base class unchanged.
   */
  protected LayoutVideoThumbItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView coverImageDefault, TextView textDate,
      TextView textTitle, TextView textViewcount, TextView videoDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImageDefault = coverImageDefault;
    this.textDate = textDate;
    this.textTitle = textTitle;
    this.textViewcount = textViewcount;
    this.videoDuration = videoDuration;
  }

  @NonNull
  public static LayoutVideoThumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVideoThumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates layout_video_thumb_item into its binding; attachToRoot true adds the view to root.
    return DataBindingUtil.<LayoutVideoThumbItemBinding>inflate(inflater, R.layout.layout_video_thumb_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutVideoThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVideoThumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent, so the root view comes back detached.
    return DataBindingUtil.<LayoutVideoThumbItemBinding>inflate(inflater, R.layout.layout_video_thumb_item, null, false, bindingComponent);
  }

  public static LayoutVideoThumbItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutVideoThumbItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class, so view is expected to be the root of an inflated
    // layout_video_thumb_item.
    return (LayoutVideoThumbItemBinding)bind(bindingComponent, view, R.layout.layout_video_thumb_item);
  }
}
