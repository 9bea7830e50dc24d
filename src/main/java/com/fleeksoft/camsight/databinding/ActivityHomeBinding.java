/*
 * Holds the home layout's content frame, toolbar, bottom navigation bar and settings button as
 * final public fields, set once by a subclass that has already looked the views up.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final BottomNavigationViewEx navigation;

  @NonNull
  public final ImageView settingsButton;

  /**
   * Base state goes to super first; the four views are stored only after that, in the order the
   * subclass passes them.
   */
  protected ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentFrame, Toolbar myToolbar,
      BottomNavigationViewEx navigation, ImageView settingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.myToolbar = myToolbar;
    this.navigation = navigation;
    this.settingsButton = settingsButton;
  }
}
