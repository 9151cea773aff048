/*
 * Declares typed view fields and a bindable view model for the setting_remind_fragment layout, on
 * top of ViewDataBinding. The views form two parallel groups, one with the am prefix and one with
 * pm, each a container with a modify container, time and label texts, a modify image and a switch,
 * plus a toolbar and title. Every inflate and bind overload ends in the runtime's inflateInternal
 * or bind with this layout id, and the runtime builds the concrete subclass that fills the fields.
 * The model is handed over through the abstract setViewModel and read back with getViewModel,
 * which returns null until one is set.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellavio.android.R;
import com.pellavio.android.viewModel.SettingRemindViewModel;

public abstract class SettingRemindFragmentBinding extends ViewDataBinding {
  /**
   * The am fields and the pm fields below mirror each other one for one, so a change to one group
   * usually needs the same change to the other.
   */
  @NonNull
  public final ImageView amModify;

  @NonNull
  public final ConstraintLayout amModifyC;

  @NonNull
  public final Switch amSwitch;

  @NonNull
  public final TextView amText;

  @NonNull
  public final TextView amTime;

  @NonNull
  public final ImageView pmModify;

  @NonNull
  public final ConstraintLayout pmModifyC;

  @NonNull
  public final Switch pmSwitch;

  @NonNull
  public final TextView pmText;

  @NonNull
  public final TextView pmTime;

  /**
   * Outer containers of the am and pm groups; each holds the matching modify container, texts,
   * image and switch.
   */
  @NonNull
  public final ConstraintLayout settingRemindAm;

  @NonNull
  public final ConstraintLayout settingRemindPm;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns this value.
   */
  @Bindable
  public SettingRemindViewModel mViewModel;

  /**
   * Passes the component, root and local field count to ViewDataBinding and stores each view
   * argument in its field unchanged.
   */
  public SettingRemindFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView amModify, ConstraintLayout amModifyC, Switch amSwitch, TextView amText,
      TextView amTime, ImageView pmModify, ConstraintLayout pmModifyC, Switch pmSwitch,
      TextView pmText, TextView pmTime, ConstraintLayout settingRemindAm,
      ConstraintLayout settingRemindPm, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amModify = amModify;
    this.amModifyC = amModifyC;
    this.amSwitch = amSwitch;
    this.amText = amText;
    this.amTime = amTime;
    this.pmModify = pmModify;
    this.pmModifyC = pmModifyC;
    this.pmSwitch = pmSwitch;
    this.pmText = pmText;
    this.pmTime = pmTime;
    this.settingRemindAm = settingRemindAm;
    this.settingRemindPm = settingRemindPm;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The concrete subclass decides how a model is stored and whether setting it causes a rebind.
   */
  public abstract void setViewModel(@Nullable SettingRemindViewModel viewModel);

  @Nullable
  public SettingRemindViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingRemindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component and no parent, so the returned root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingRemindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the root is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingRemindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding the runtime creates, and the type argument casts the
    // result.
    return ViewDataBinding.<SettingRemindFragmentBinding>inflateInternal(inflater, R.layout.setting_remind_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingRemindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingRemindFragmentBinding>inflateInternal(inflater, R.layout.setting_remind_fragment, null, false, component);
  }

  public static SettingRemindFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingRemindFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id to the library's bind and casts its result to this type.
    return (SettingRemindFragmentBinding)bind(component, view, R.layout.setting_remind_fragment);
  }
}
