/*
 * Holds the settings screen's toolbar and the binding of its included settings content, both set
 * once by a subclass.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * This is a binding rather than a view, and the included content layout's own fields are reached
   * through it.
   */
  @NonNull
  public final ContentSettingsBinding contentSettings;

  @NonNull
  public final Toolbar toolbar;

  protected ActivitySettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ContentSettingsBinding contentSettings, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentSettings = contentSettings;
    this.toolbar = toolbar;
  }
}
