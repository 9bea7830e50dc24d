/*
 * Abstract binding base that exposes four views as public final fields and holds a nullable
 * FirebaseUser variable. A subclass implements setUser to store mUser and schedule a rebind, and
 * getUser reads the stored value back.
 */
package com.fleeksoft.camsight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.auth.FirebaseUser;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final SimpleDraweeView userImage;

  @NonNull
  public final TextView userName;

  /**
   * Null until setUser is called; in the concrete binding, a null user leaves the name and email
   * views unchanged.
   */
  @Nullable
  protected FirebaseUser mUser;

  protected FragmentProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, TextView userEmail, SimpleDraweeView userImage,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userEmail = userEmail;
    this.userImage = userImage;
    this.userName = userName;
  }

  /**
   * Implementations store the user in mUser and request a rebind.
   */
  public abstract void setUser(@Nullable FirebaseUser user);

  @Nullable
  public FirebaseUser getUser() {
    return mUser;
  }
}
