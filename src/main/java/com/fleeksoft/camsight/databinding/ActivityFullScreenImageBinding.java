/*
 * Gives typed access to the seventeen id-bearing views of the activity_full_screen_image layout.
 * This includes a PhotoDraweeView from the imported photodraweeview library. Static inflate
 * overloads create the layout through DataBindingUtil, and bind wraps an existing view. Overloads
 * without a DataBindingComponent pass the default component on. The protected constructor stores
 * every view in a final public field, so callers reach views directly instead of looking them up
 * by id.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fleeksoft.camsight.R;

import me.relex.photodraweeview.PhotoDraweeView;

public abstract class ActivityFullScreenImageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final NestedScrollView bottomSheetLayout;

  @NonNull
  public final LinearLayout deletePhotoBtn;

  @NonNull
  public final FrameLayout favoriteFrameLayout;

  /**
   * fullScreenImg is the only view here typed from the photodraweeview library, so code that uses
   * it depends on that library's API.
   */
  @NonNull
  public final PhotoDraweeView fullScreenImg;

  @NonNull
  public final ImageView icFavoriteColored;

  @NonNull
  public final ImageView icFavoriteDefault;

  @NonNull
  public final RelativeLayout likeImg;

  @NonNull
  public final TextView likeTag;

  @NonNull
  public final TextView numberOfLikes;

  /**
   * postLikeFrameLayout and postlikeIcon differ in letter case, and both spellings are used as
   * they stand.
   */
  @NonNull
  public final FrameLayout postLikeFrameLayout;

  @NonNull
  public final ImageView postlikeIcon;

  @NonNull
  public final ImageView postlikeIconColored;

  @NonNull
  public final RelativeLayout shareImg;

  @NonNull
  public final ImageView singleImg;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The seventeen views arrive in ASCII order of field name, where an uppercase letter sorts
   * before a lowercase one. For example, postLikeFrameLayout comes before postlikeIcon. A subclass
   * must pass its views in exactly this order. Several parameters share a type, such as ImageView
   * and RelativeLayout, so a swapped argument would still compile.
   */
  protected ActivityFullScreenImageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView backBtn,
      NestedScrollView bottomSheetLayout, LinearLayout deletePhotoBtn,
      FrameLayout favoriteFrameLayout, PhotoDraweeView fullScreenImg, ImageView icFavoriteColored,
      ImageView icFavoriteDefault, RelativeLayout likeImg, TextView likeTag, TextView numberOfLikes,
      FrameLayout postLikeFrameLayout, ImageView postlikeIcon, ImageView postlikeIconColored,
      RelativeLayout shareImg, ImageView singleImg, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backBtn = backBtn;
    this.bottomSheetLayout = bottomSheetLayout;
    this.deletePhotoBtn = deletePhotoBtn;
    this.favoriteFrameLayout = favoriteFrameLayout;
    this.fullScreenImg = fullScreenImg;
    this.icFavoriteColored = icFavoriteColored;
    this.icFavoriteDefault = icFavoriteDefault;
    this.likeImg = likeImg;
    this.likeTag = likeTag;
    this.numberOfLikes = numberOfLikes;
    this.postLikeFrameLayout = postLikeFrameLayout;
    this.postlikeIcon = postlikeIcon;
    this.postlikeIconColored = postlikeIconColored;
    this.shareImg = shareImg;
    this.singleImg = singleImg;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id fixes which binding class DataBindingUtil creates, which keeps the cast valid.
    return (ActivityFullScreenImageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_full_screen_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses a null parent and no attaching, so the returned root must be added to a hierarchy by
    // the caller.
    return (ActivityFullScreenImageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_full_screen_image, null, false, bindingComponent);
  }

  public static ActivityFullScreenImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFullScreenImageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be inflated from activity_full_screen_image for the result of bind to match
    // this type.
    return (ActivityFullScreenImageBinding)bind(bindingComponent, view, R.layout.activity_full_screen_image);
  }
}
