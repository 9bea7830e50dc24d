/*
 * Holds the search-result screen's views as final public fields: the toolbar and its title,
 * background and profile images, detail and upload texts, a progress bar, two recycler views, a
 * bottom sheet and several layouts. A subclass finds them and passes all nineteen to the
 * constructor. The base class first takes the component, root and local field count, and then each
 * view is stored in the field of the same name.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivitySearchPictureBinding extends ViewDataBinding {
  /**
   * The field shares its name with its type; Java keeps type names and variable names apart, so
   * ProgressBar in a type position still means the widget class and this.ProgressBar means the
   * view.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final SimpleDraweeView bgImage;

  @NonNull
  public final NestedScrollView bottomSheetLayout;

  @NonNull
  public final TextView imageDetails;

  @NonNull
  public final RecyclerView imgRecyclerView;

  @NonNull
  public final LinearLayout imgsTag;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final SimpleDraweeView profileImage;

  @NonNull
  public final LinearLayout relatedSearchContainer;

  @NonNull
  public final ImageView shareIconBtn;

  @NonNull
  public final LinearLayout shareOnWall;

  @NonNull
  public final LinearLayout shareWithFriends;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView upLoadingTV;

  @NonNull
  public final LinearLayout videoHeaderLayout;

  @NonNull
  public final SimpleDraweeView videoImgThumb;

  @NonNull
  public final RecyclerView webRecyclerView;

  /**
   * Parameters run in field-name order with capitals first, not layout order, so a subclass must
   * match them position by position; six are LinearLayout, so swapping two of those still compiles
   * but binds the wrong view.
   */
  protected ActivitySearchPictureBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressBar ProgressBar, TextView appBarTitle,
      SimpleDraweeView bgImage, NestedScrollView bottomSheetLayout, TextView imageDetails,
      RecyclerView imgRecyclerView, LinearLayout imgsTag, ImageView ivLine,
      SimpleDraweeView profileImage, LinearLayout relatedSearchContainer, ImageView shareIconBtn,
      LinearLayout shareOnWall, LinearLayout shareWithFriends, LinearLayout subLayout,
      Toolbar toolbar, TextView upLoadingTV, LinearLayout videoHeaderLayout,
      SimpleDraweeView videoImgThumb, RecyclerView webRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ProgressBar = ProgressBar;
    this.appBarTitle = appBarTitle;
    this.bgImage = bgImage;
    this.bottomSheetLayout = bottomSheetLayout;
    this.imageDetails = imageDetails;
    this.imgRecyclerView = imgRecyclerView;
    this.imgsTag = imgsTag;
    this.ivLine = ivLine;
    this.profileImage = profileImage;
    this.relatedSearchContainer = relatedSearchContainer;
    this.shareIconBtn = shareIconBtn;
    this.shareOnWall = shareOnWall;
    this.shareWithFriends = shareWithFriends;
    this.subLayout = subLayout;
    this.toolbar = toolbar;
    this.upLoadingTV = upLoadingTV;
    this.videoHeaderLayout = videoHeaderLayout;
    this.videoImgThumb = videoImgThumb;
    this.webRecyclerView = webRecyclerView;
  }
}
