/*
 * Holds typed references to the views of the setting_user_fragment layout and a bindable
 * SettingUserViewModel slot, so a screen can reach its rows, icons, labels, privacy switch and
 * toolbar without id lookups. Every static inflate and bind factory ends in a ViewDataBinding
 * helper called with R.layout.setting_user_fragment, and the shorter overloads fill in
 * DataBindingUtil's default component. The constructor only stores the views it is handed, by
 * position, and the concrete subclass decides which view goes into which parameter. Adding or
 * removing a view therefore means changing this constructor's signature and the subclass's super
 * call together.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pellavio.android.R;
import com.pellavio.android.viewModel.SettingUserViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class SettingUserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout avatarRow;

  @NonNull
  public final ConstraintLayout nicknameRow;

  @NonNull
  public final ConstraintLayout inviteNicknameRow;

  @NonNull
  public final ConstraintLayout inviteWechatRow;

  @NonNull
  public final ConstraintLayout versionRow;

  @NonNull
  public final ConstraintLayout wechatRow;

  @NonNull
  public final ConstraintLayout privacyRow;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView inviteNicknameIcon;

  @NonNull
  public final ImageView inviteWechatIcon;

  @NonNull
  public final ImageView versionIcon;

  @NonNull
  public final ImageView nicknameIcon;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final ImageView privacyIcon;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ConstraintLayout inviteContainer;

  @NonNull
  public final TextView inviteNickname;

  @NonNull
  public final TextView inviteWechat;

  @NonNull
  public final ConstraintLayout logoutButton;

  /**
   * A ShapeableImageView rather than a plain ImageView, so shape and corner styling of the avatar
   * come from the Material component.
   */
  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final ConstraintLayout userPhoneRow;

  /**
   * The privacy toggle is a framework Switch, so its checked state is read and set directly on
   * this view and not through the view model.
   */
  @NonNull
  public final Switch userPrivacySwitch;

  @NonNull
  public final TextView userWechat;

  /**
   * Unlike the other rows, this one is a LinearLayout, so code that treats every row as a
   * ConstraintLayout must not assume that type here.
   */
  @NonNull
  public final LinearLayout userWechatRow;

  @NonNull
  public final ImageView userWechatIcon;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  @NonNull
  public final ConstraintLayout versionContainer;

  @NonNull
  public final TextView wechatCopyLabel;

  @NonNull
  public final TextView avatarLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView logoutLabel;

  @NonNull
  public final TextView nicknameLabel;

  @NonNull
  public final TextView inviteNicknameLabel;

  @NonNull
  public final TextView inviteWechatLabel;

  @NonNull
  public final TextView versionLabel;

  @NonNull
  public final TextView wechatLabel;

  @NonNull
  public final TextView privacyLabel;

  @NonNull
  public final TextView privacyHint;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView versionText;

  @Bindable
  public SettingUserViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the rest are stored by position, so
   * parameter names need not match fields: constraintLayout becomes avatarRow and textView12
   * becomes phoneLabel.
   */
  public SettingUserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout22, ConstraintLayout constraintLayout23,
      ConstraintLayout constraintLayout25, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
      ImageView imageView1, ImageView imageView223, ImageView imageView233,
      ImageView imageView253, ImageView imageView3, ImageView imageView5, ImageView imageView7,
      ImageView phoneIcon, ConstraintLayout settingInviteC, TextView settingInviteNickname,
      TextView settingInviteWechat, ConstraintLayout settingLogoutBtn, ShapeableImageView settingUserAvatar,
      TextView settingUserNickname, TextView settingUserPhone, ConstraintLayout settingUserPhoneC,
      Switch settingUserPrivacy, TextView settingUserWechat, LinearLayout settingUserWechatC,
      ImageView settingUserWechatIcon, ConstraintLayout settingUserinfoC,
      ConstraintLayout settingVersionC, TextView setttingWechatCopy, TextView textView1,
      TextView textView12, TextView textView17, TextView textView2,
      TextView textView223, TextView textView233, TextView textView253,
      TextView textView3, TextView textView4, TextView textView44, Toolbar toolbar,
      TextView toolbarTitle, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarRow = constraintLayout;
    this.nicknameRow = constraintLayout2;
    this.inviteNicknameRow = constraintLayout22;
    this.inviteWechatRow = constraintLayout23;
    this.versionRow = constraintLayout25;
    this.wechatRow = constraintLayout3;
    this.privacyRow = constraintLayout4;
    this.avatarIcon = imageView1;
    this.inviteNicknameIcon = imageView223;
    this.inviteWechatIcon = imageView233;
    this.versionIcon = imageView253;
    this.nicknameIcon = imageView3;
    this.wechatIcon = imageView5;
    this.privacyIcon = imageView7;
    this.phoneIcon = phoneIcon;
    this.inviteContainer = settingInviteC;
    this.inviteNickname = settingInviteNickname;
    this.inviteWechat = settingInviteWechat;
    this.logoutButton = settingLogoutBtn;
    this.userAvatar = settingUserAvatar;
    this.userNickname = settingUserNickname;
    this.userPhone = settingUserPhone;
    this.userPhoneRow = settingUserPhoneC;
    this.userPrivacySwitch = settingUserPrivacy;
    this.userWechat = settingUserWechat;
    this.userWechatRow = settingUserWechatC;
    this.userWechatIcon = settingUserWechatIcon;
    this.userInfoContainer = settingUserinfoC;
    this.versionContainer = settingVersionC;
    this.wechatCopyLabel = setttingWechatCopy;
    this.avatarLabel = textView1;
    this.phoneLabel = textView12;
    this.logoutLabel = textView17;
    this.nicknameLabel = textView2;
    this.inviteNicknameLabel = textView223;
    this.inviteWechatLabel = textView233;
    this.versionLabel = textView253;
    this.wechatLabel = textView3;
    this.privacyLabel = textView4;
    this.privacyHint = textView44;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.versionText = version;
  }

  /**
   * Left abstract so the concrete class decides what storing a model triggers; here it does not
   * add an observer.
   */
  public abstract void setViewModel(@Nullable SettingUserViewModel viewModel);

  /**
   * Returns the stored field directly, so the result is null before any model is set or after
   * setViewModel(null).
   */
  @Nullable
  public SettingUserViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent container, so the root gets no layout params from a parent; this
   * equals the two-argument overload with the default component.
   */
  @NonNull
  public static SettingUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false mean the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<SettingUserFragmentBinding>inflateInternal(inflater, R.layout.setting_user_fragment, null, false, bindingComponent);
  }

  /**
   * Use this overload when a parent is available: the parent supplies layout params, and
   * attachToRoot decides whether the root is added to it at once.
   */
  @NonNull
  public static SettingUserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SettingUserFragmentBinding>inflateInternal(inflater, R.layout.setting_user_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view has to be the
   * root of a setting_user_fragment layout, since that layout id is what selects this binding
   * class.
   */
  public static SettingUserFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static SettingUserFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind returns ViewDataBinding, so the cast narrows it; it holds because the layout
    // id passed is this class's own layout.
    return (SettingUserFragmentBinding)bind(bindingComponent, view, R.layout.setting_user_fragment);
  }
}
