/*
 * Typed handle to the ten views of the activity_video_player layout, among them a YouTube player
 * view, an ad view, a recycler list and the title, date, description and view-count texts. Every
 * inflate overload funnels into DataBindingUtil.inflate with R.layout.activity_video_player, and
 * the overloads lacking a DataBindingComponent supply the default one. The bind overloads go
 * through ViewDataBinding.bind with the same layout id. The fields are final and are set only by
 * the protected constructor, which the subclass calls with views taken from its binding array.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fleeksoft.camsight.R;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubePlayerView;

public abstract class VideoPlayerActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainerBelowTitle;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final ImageView imageDropdown;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewcount;

  @NonNull
  public final TextView txtNewsDate;

  @NonNull
  public final TextView txtNewsDescription;

  @NonNull
  public final TextView txtNewsTitle;

  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * Parameters come in the order the subclass passes them, not in layout order. Swapping two of
   * the four same-typed TextView arguments here or in the subclass would compile and silently
   * exchange txtNewsDate, txtNewsDescription, txtNewsTitle or textViewcount.
   */
  protected VideoPlayerActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adContainerBelowTitle, AdView adView,
      RelativeLayout detailLayout, ImageView imageDropdown, RecyclerView recyclerView,
      TextView textViewcount, TextView txtNewsDate, TextView txtNewsDescription,
      TextView txtNewsTitle, YouTubePlayerView youtubeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerBelowTitle = adContainerBelowTitle;
    this.adView = adView;
    this.detailLayout = detailLayout;
    this.imageDropdown = imageDropdown;
    this.recyclerView = recyclerView;
    this.textViewcount = textViewcount;
    this.txtNewsDate = txtNewsDate;
    this.txtNewsDescription = txtNewsDescription;
    this.txtNewsTitle = txtNewsTitle;
    this.youtubeView = youtubeView;
  }

  /**
   * With attachToRoot true the inflated layout is added to root, and the returned binding still
   * refers to the inflated layout's views, not to the parent.
   */
  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<VideoPlayerActivityBinding>inflate(inflater, R.layout.activity_video_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<VideoPlayerActivityBinding>inflate(inflater, R.layout.activity_video_player, null, false, bindingComponent);
  }

  public static VideoPlayerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_video_player inflation; the result is cast to this
   * type.
   */
  public static VideoPlayerActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (VideoPlayerActivityBinding)bind(bindingComponent, view, R.layout.activity_video_player);
  }
}
