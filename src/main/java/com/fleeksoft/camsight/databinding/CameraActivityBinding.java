/*
 * Abstract binding base that exposes six views as public final fields: four TextViews, a
 * CameraView and a FrameLayout. A subclass constructor supplies the views, and this constructor
 * stores them after passing the component, root and observed-field count to ViewDataBinding.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.cameraview.CameraView;

public abstract class CameraActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTakePicture;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView closeCamera;

  @NonNull
  public final FrameLayout faceOverlayParent;

  @NonNull
  public final TextView galleryImgs;

  @NonNull
  public final TextView turn;

  /**
   * The fields are marked non-null, so a subclass must pass real views from the layout, in the
   * parameter order shown.
   */
  protected CameraActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnTakePicture, CameraView cameraView, TextView closeCamera,
      FrameLayout faceOverlayParent, TextView galleryImgs, TextView turn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTakePicture = btnTakePicture;
    this.cameraView = cameraView;
    this.closeCamera = closeCamera;
    this.faceOverlayParent = faceOverlayParent;
    this.galleryImgs = galleryImgs;
    this.turn = turn;
  }
}
