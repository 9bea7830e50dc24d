/*
 * Typed handle to the six views of activity_web_links (app bar, toolbar, content frame, header
 * image, result label and recycler list) plus the static factories that produce it. The inflate
 * overloads end in DataBindingUtil.inflate with that layout id, and the bind overloads end in
 * ViewDataBinding.bind. Forms without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(). Views reach the final fields only through the protected
 * constructor, which the subclass calls after mapping the layout.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fleeksoft.camsight.R;

public abstract class WebLinksBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView webResultLabel;

  /**
   * Arguments are stored as given; the subclass pairs each one with the array slot of the matching
   * view id, so the order of these parameters and its casts must change together.
   */
  protected WebLinksBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, FrameLayout contentFrame, ImageView headerImg,
      RecyclerView recyclerView, Toolbar toolbar, TextView webResultLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.headerImg = headerImg;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.webResultLabel = webResultLabel;
  }

  @NonNull
  public static WebLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<WebLinksBinding>inflate(inflater, R.layout.activity_web_links, root, attachToRoot, bindingComponent);
  }

  /**
   * Same as passing a null parent, false for attaching and the default component; the caller is
   * responsible for placing the root view in a hierarchy.
   */
  @NonNull
  public static WebLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<WebLinksBinding>inflate(inflater, R.layout.activity_web_links, null, false, bindingComponent);
  }

  public static WebLinksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WebLinksBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (WebLinksBinding)bind(bindingComponent, view, R.layout.activity_web_links);
  }
}
