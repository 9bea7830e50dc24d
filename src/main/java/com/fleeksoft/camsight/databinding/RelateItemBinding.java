/*
 * Gives typed access to the two views of the related_img_layout layout and the static ways to
 * obtain one. Every inflate overload ends in DataBindingUtil.inflate with that layout id. Both
 * bind overloads end in ViewDataBinding.bind with the same id. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent(), and the concrete subclass supplies the
 * view references through the protected constructor.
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

public abstract class RelateItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final TextView imageName;

  /**
   * Passes the local field count on to ViewDataBinding and stores the two views, which the
   * subclass has already cast from its binding array.
   */
  protected RelateItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView coverImage, TextView imageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.imageName = imageName;
  }

  @NonNull
  public static RelateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RelateItemBinding>inflate(inflater, R.layout.related_img_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent;
   * the caller must add the returned root view to a hierarchy itself.
   */
  @NonNull
  public static RelateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RelateItemBinding>inflate(inflater, R.layout.related_img_layout, null, false, bindingComponent);
  }

  public static RelateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only on the root view of a related_img_layout inflation; the cast assumes the binding
   * found or created for that view is of this type.
   */
  public static RelateItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (RelateItemBinding)bind(bindingComponent, view, R.layout.related_img_layout);
  }
}
