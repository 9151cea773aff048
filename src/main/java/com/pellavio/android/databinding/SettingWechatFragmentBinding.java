/*
 * Holds typed references to the toolbar, title, input field, submit button and label of
 * setting_wechat_fragment, plus a bindable SettingWechatViewModel. Each inflate and bind factory
 * ends in a ViewDataBinding helper called with R.layout.setting_wechat_fragment, and the short
 * overloads pass DataBindingUtil's default component. The concrete subclass maps the inflated
 * views into this constructor by position.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pellavio.android.R;
import com.pellavio.android.viewModel.SettingWechatViewModel;

public abstract class SettingWechatFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText editWechat;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView wechatLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Null until setViewModel is called, and the concrete setter only assigns it.
   */
  @Bindable
  public SettingWechatViewModel mViewModel;

  /**
   * Parameters are stored by position, not by name: submitBtn becomes submitButton and textView8
   * becomes wechatLabel, so reordering them means reordering the subclass's casts too.
   */
  public SettingWechatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editWechat, Button submitBtn, TextView textView8, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editWechat = editWechat;
    this.submitButton = submitBtn;
    this.wechatLabel = textView8;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewModel(@Nullable SettingWechatViewModel viewModel);

  /**
   * Returns the field as stored, null included.
   */
  @Nullable
  public SettingWechatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, so the caller attaches the root and its layout params come from
   * wherever it is later added.
   */
  @NonNull
  public static SettingWechatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingWechatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<SettingWechatFragmentBinding>inflateInternal(inflater, R.layout.setting_wechat_fragment, null, false, bindingComponent);
  }

  /**
   * With a parent, that parent supplies layout params, and attachToRoot decides whether the root
   * is added to it right away.
   */
  @NonNull
  public static SettingWechatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingWechatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SettingWechatFragmentBinding>inflateInternal(inflater, R.layout.setting_wechat_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an already inflated root of setting_wechat_fragment rather than inflating a new one.
   */
  public static SettingWechatFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static SettingWechatFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds because the layout id passed is this binding's own layout.
    return (SettingWechatFragmentBinding)bind(bindingComponent, view, R.layout.setting_wechat_fragment);
  }
}
