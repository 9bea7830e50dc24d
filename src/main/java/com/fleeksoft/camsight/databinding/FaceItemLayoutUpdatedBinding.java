/*
 * Abstract binding base for face_item_layout_updated that exposes a SimpleDraweeView and a
 * TextView and offers static factories. The inflate overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent and delegate to an overload that names the layout id.
 * DataBindingUtil then creates the concrete binding. The bind overloads attach a binding to a view
 * already inflated from the same layout.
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

public abstract class FaceItemLayoutUpdatedBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView coverImageDefault;

  @NonNull
  public final TextView imageName;

  protected FaceItemLayoutUpdatedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView coverImageDefault, TextView imageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImageDefault = coverImageDefault;
    this.imageName = imageName;
  }

  @NonNull
  public static FaceItemLayoutUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FaceItemLayoutUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<FaceItemLayoutUpdatedBinding>inflate(inflater, R.layout.face_item_layout_updated, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FaceItemLayoutUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FaceItemLayoutUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and attachToRoot false: the returned binding's root is detached, and the caller
    // places it in a view group.
    return DataBindingUtil.<FaceItemLayoutUpdatedBinding>inflate(inflater, R.layout.face_item_layout_updated, null, false, bindingComponent);
  }

  public static FaceItemLayoutUpdatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FaceItemLayoutUpdatedBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from face_item_layout_updated; that layout id is passed so the matching
    // binding type is produced for the cast.
    return (FaceItemLayoutUpdatedBinding)bind(bindingComponent, view, R.layout.face_item_layout_updated);
  }
}
