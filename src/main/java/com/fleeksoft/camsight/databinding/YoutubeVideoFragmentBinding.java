/*
 * Typed handle to the seven views of fragment_youtube_video: an app bar with tabs over a view
 * pager, an empty-state group of layout, image and text, and a progress bar. Every static inflate
 * overload reaches DataBindingUtil.inflate with R.layout.fragment_youtube_video, and every bind
 * overload reaches ViewDataBinding.bind with the same id. Any overload without a
 * DataBindingComponent fills in the default component. The fields are final and are set once,
 * through the protected constructor, by the concrete subclass.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fleeksoft.camsight.R;

public abstract class YoutubeVideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView imageEmptyState;

  @NonNull
  public final RelativeLayout layoutEmptyState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textEmptyState;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Arguments are stored in the fields exactly as given; the subclass supplies them from its
   * mapped array, so this parameter order must match the order of its casts.
   */
  protected YoutubeVideoFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ImageView imageEmptyState,
      RelativeLayout layoutEmptyState, ProgressBar progressBar, TabLayout tabs,
      TextView textEmptyState, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.imageEmptyState = imageEmptyState;
    this.layoutEmptyState = layoutEmptyState;
    this.progressBar = progressBar;
    this.tabs = tabs;
    this.textEmptyState = textEmptyState;
    this.viewpager = viewpager;
  }

  /**
   * With a non-null root and attachToRoot false, the inflated root gets layout params from root
   * but is not added to it.
   */
  @NonNull
  public static YoutubeVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YoutubeVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<YoutubeVideoFragmentBinding>inflate(inflater, R.layout.fragment_youtube_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static YoutubeVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YoutubeVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<YoutubeVideoFragmentBinding>inflate(inflater, R.layout.fragment_youtube_video, null, false, bindingComponent);
  }

  public static YoutubeVideoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of a fragment_youtube_video inflation; the cast assumes the binding
   * found for that view is of this type.
   */
  public static YoutubeVideoFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (YoutubeVideoFragmentBinding)bind(bindingComponent, view, R.layout.fragment_youtube_video);
  }
}
