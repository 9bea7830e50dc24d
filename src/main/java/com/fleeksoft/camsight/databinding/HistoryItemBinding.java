/*
 * Exposes the views of history_item_layout, which are a label text and an image view, together
 * with the Picture the row shows. The picture is a bindable property. getPicture reads the stored
 * value here, while setPicture is left to the subclass. The subclass stores the value, marks it
 * dirty and schedules a rebind that writes the picture's label into imgLabelTitle. Instances come
 * from the inflate overloads or from bind on an existing view, and shorter overloads fill in the
 * default binding component.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.Bindable;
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
import com.fleeksoft.camsight.room.entity.Picture;

public abstract class HistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgLabelTitle;

  @NonNull
  public final SimpleDraweeView labelImgView;

  /**
   * Written by the subclass's setPicture; may be null.
   */
  @Bindable
  protected Picture mPicture;

  protected HistoryItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView imgLabelTitle, SimpleDraweeView labelImgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLabelTitle = imgLabelTitle;
    this.labelImgView = labelImgView;
  }

  /**
   * Implementations store the value and schedule a rebind so imgLabelTitle follows it.
   */
  public abstract void setPicture(@Nullable Picture picture);

  @Nullable
  public Picture getPicture() {
    // Returns the last stored value, even before the views have been rebound.
    return mPicture;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates history_item_layout into the matching binding; with attachToRoot true the view is
    // added to root.
    return DataBindingUtil.<HistoryItemBinding>inflate(inflater, R.layout.history_item_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root view is not attached anywhere.
    return DataBindingUtil.<HistoryItemBinding>inflate(inflater, R.layout.history_item_layout, null, false, bindingComponent);
  }

  public static HistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HistoryItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class, so view is expected to be the root of an inflated
    // history_item_layout.
    return (HistoryItemBinding)bind(bindingComponent, view, R.layout.history_item_layout);
  }
}
