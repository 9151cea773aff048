/*
 * Declares the typed view fields and a bindable view-model slot for the login_fragment layout, on
 * top of the data binding base class ViewDataBinding. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Overloads without a
 * component argument use DataBindingUtil's default component. The subclass in
 * LoginFragmentBindingImpl fills the view fields through this constructor and implements
 * setViewModel, while getViewModel reads the shared mViewModel field.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellavio.android.R;
import com.pellavio.android.ui.login.LoginViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptPrivacy;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final TextView loginAccept;

  @NonNull
  public final TextView loginAppname;

  @NonNull
  public final ImageView loginClose;

  @NonNull
  public final ShapeableImageView loginLogo;

  @NonNull
  public final TextView loginPrivacy;

  @NonNull
  public final LinearLayout loginPrivacyC;

  @NonNull
  public final LinearLayout loginWechat;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final ConstraintLayout tips;

  @Bindable
  public LoginViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observed local fields; the subclass
   * passes 0. Each view argument is stored as-is in the field of the same name.
   */
  public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptPrivacy, CheckBox checkBox, ImageView imageView18, ImageView imageView23,
      TextView loginAccept, TextView loginAppname, ImageView loginClose, ShapeableImageView loginLogo,
      TextView loginPrivacy, LinearLayout loginPrivacyC, LinearLayout loginWechat, Space space,
      TextView tipTitle, ConstraintLayout tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptPrivacy = acceptPrivacy;
    this.checkBox = checkBox;
    this.imageView18 = imageView18;
    this.imageView23 = imageView23;
    this.loginAccept = loginAccept;
    this.loginAppname = loginAppname;
    this.loginClose = loginClose;
    this.loginLogo = loginLogo;
    this.loginPrivacy = loginPrivacy;
    this.loginPrivacyC = loginPrivacyC;
    this.loginWechat = loginWechat;
    this.space = space;
    this.tipTitle = tipTitle;
    this.tips = tips;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads pass the login_fragment id straight to inflateInternal. The
    // non-deprecated ones reach them with the default component, and a null component is accepted.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the layout id, so the result is cast back
    // to this type.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
