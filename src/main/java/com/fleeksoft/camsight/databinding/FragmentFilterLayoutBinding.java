/*
 * Exposes thirty views of R.layout.fragment_filter_layout as public final fields, set once by a
 * subclass constructor from views already found in the tree. Most fields fall into four prefix
 * groups: college, triple, dual and lens. Each group has a button ImageView, a title TextView, a
 * parent layout and two or more SimpleDraweeView images. Alongside them sit an AdView, a menu
 * layout, a NestedScrollView and a RecyclerView. Callers get an instance through the inflate
 * overloads or wrap an existing view with bind; the shorter overloads supply the default component
 * or a detached parent and delegate to the full ones.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fleeksoft.camsight.R;
import com.google.android.gms.ads.AdView;

public abstract class FragmentFilterLayoutBinding extends ViewDataBinding {
  /**
   * Field names follow the view ids. This one starts with a capital letter because its id,
   * R.id.TripleParentLayout, does.
   */
  @NonNull
  public final LinearLayout TripleParentLayout;

  @NonNull
  public final AdView adView;

  /**
   * Named from the id bottom_sheet_layout in camel case, just as ivLine comes from iv_line.
   */
  @NonNull
  public final NestedScrollView bottomSheetLayout;

  @NonNull
  public final SimpleDraweeView collegeFourthImg;

  @NonNull
  public final ImageView collegeLayoutBtn;

  @NonNull
  public final SimpleDraweeView collegeOriginalImg;

  @NonNull
  public final RelativeLayout collegeParentLayout;

  @NonNull
  public final SimpleDraweeView collegeSecondImg;

  @NonNull
  public final TextView collegeTextTitle;

  @NonNull
  public final SimpleDraweeView collegeThirdImg;

  @NonNull
  public final ImageView dualLayoutBtn;

  @NonNull
  public final SimpleDraweeView dualOriginalImg;

  @NonNull
  public final LinearLayout dualParentLayout;

  @NonNull
  public final SimpleDraweeView dualSecondImg;

  @NonNull
  public final TextView dualTextTitle;

  @NonNull
  public final RecyclerView faceFilterRecyclerView;

  @NonNull
  public final LinearLayout firstLayout;

  /**
   * Typed as plain View, so the caller needs a cast to use any widget-specific methods.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final SimpleDraweeView lensFaceChangeImg;

  @NonNull
  public final ImageView lensLayoutBtn;

  @NonNull
  public final SimpleDraweeView lensOriginalImg;

  @NonNull
  public final RelativeLayout lensParentLayout;

  @NonNull
  public final TextView lensTextTitle;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final ImageView tripleLayoutBtn;

  @NonNull
  public final SimpleDraweeView tripleOriginalImg;

  @NonNull
  public final SimpleDraweeView tripleSecondImg;

  @NonNull
  public final TextView tripleTextTitle;

  @NonNull
  public final SimpleDraweeView tripleThirdImg;

  /**
   * Parameters are sorted by name with capitals first, which is why TripleParentLayout leads the
   * list. There are thirty positional views, eleven of them SimpleDraweeView, so swapping two
   * same-typed arguments compiles yet wires the wrong view.
   */
  protected FragmentFilterLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout TripleParentLayout, AdView adView,
      NestedScrollView bottomSheetLayout, SimpleDraweeView collegeFourthImg,
      ImageView collegeLayoutBtn, SimpleDraweeView collegeOriginalImg,
      RelativeLayout collegeParentLayout, SimpleDraweeView collegeSecondImg, TextView collegeTextTitle,
      SimpleDraweeView collegeThirdImg, ImageView dualLayoutBtn, SimpleDraweeView dualOriginalImg,
      LinearLayout dualParentLayout, SimpleDraweeView dualSecondImg, TextView dualTextTitle,
      RecyclerView faceFilterRecyclerView, LinearLayout firstLayout, View horizontalLine,
      ImageView ivLine, SimpleDraweeView lensFaceChangeImg, ImageView lensLayoutBtn,
      SimpleDraweeView lensOriginalImg, RelativeLayout lensParentLayout, TextView lensTextTitle,
      LinearLayout menuLayout, ImageView tripleLayoutBtn, SimpleDraweeView tripleOriginalImg,
      SimpleDraweeView tripleSecondImg, TextView tripleTextTitle, SimpleDraweeView tripleThirdImg) {
    // _localFieldCount goes to ViewDataBinding unchanged; the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.TripleParentLayout = TripleParentLayout;
    this.adView = adView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.collegeFourthImg = collegeFourthImg;
    this.collegeLayoutBtn = collegeLayoutBtn;
    this.collegeOriginalImg = collegeOriginalImg;
    this.collegeParentLayout = collegeParentLayout;
    this.collegeSecondImg = collegeSecondImg;
    this.collegeTextTitle = collegeTextTitle;
    this.collegeThirdImg = collegeThirdImg;
    this.dualLayoutBtn = dualLayoutBtn;
    this.dualOriginalImg = dualOriginalImg;
    this.dualParentLayout = dualParentLayout;
    this.dualSecondImg = dualSecondImg;
    this.dualTextTitle = dualTextTitle;
    this.faceFilterRecyclerView = faceFilterRecyclerView;
    this.firstLayout = firstLayout;
    this.horizontalLine = horizontalLine;
    this.ivLine = ivLine;
    this.lensFaceChangeImg = lensFaceChangeImg;
    this.lensLayoutBtn = lensLayoutBtn;
    this.lensOriginalImg = lensOriginalImg;
    this.lensParentLayout = lensParentLayout;
    this.lensTextTitle = lensTextTitle;
    this.menuLayout = menuLayout;
    this.tripleLayoutBtn = tripleLayoutBtn;
    this.tripleOriginalImg = tripleOriginalImg;
    this.tripleSecondImg = tripleSecondImg;
    this.tripleTextTitle = tripleTextTitle;
    this.tripleThirdImg = tripleThirdImg;
  }

  @NonNull
  public static FragmentFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless the app set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // its layout params.
    return DataBindingUtil.<FragmentFilterLayoutBinding>inflate(inflater, R.layout.fragment_filter_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and false: the view comes back detached, with no layout params from a parent.
    return DataBindingUtil.<FragmentFilterLayoutBinding>inflate(inflater, R.layout.fragment_filter_layout, null, false, bindingComponent);
  }

  public static FragmentFilterLayoutBinding bind(@NonNull View view) {
    // Supplies the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFilterLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Hands the layout id to the data-binding library so it builds the binding for
    // fragment_filter_layout; the cast narrows the result.
    return (FragmentFilterLayoutBinding)bind(bindingComponent, view, R.layout.fragment_filter_layout);
  }
}
