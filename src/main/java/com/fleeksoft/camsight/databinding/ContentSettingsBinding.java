/*
 * Abstract binding base holding two views, a TextView and a LinearLayout, as public final fields.
 * The subclass constructor sets them once, after ViewDataBinding receives the component, root and
 * observed-field count.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ContentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final LinearLayout proVersionLayout;

  protected ContentSettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView loginTextView, LinearLayout proVersionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginTextView = loginTextView;
    this.proVersionLayout = proVersionLayout;
  }
}
