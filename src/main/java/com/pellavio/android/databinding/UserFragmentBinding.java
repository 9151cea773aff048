/*
 * Declares typed, final handles to the views of the user_fragment layout, plus an observable slot
 * for a UserViewModel, and leaves view lookup and binding to a concrete subclass. That subclass
 * finds each view, casts it and passes it to the constructor, which only copies the arguments into
 * fields. Callers get an instance through the static inflate or bind methods, which delegate to
 * ViewDataBinding with R.layout.user_fragment. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellavio.android.R;
import com.pellavio.android.viewModel.UserViewModel;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract so that setViewModel and the rebinding hooks of ViewDataBinding come from the concrete
 * binding for this layout.
 */
public abstract class UserFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it refers to the same view for
   * the life of the binding; none is reassigned when the view model changes.
   */
  @NonNull
  public final ImageView feedbackGo;

  @NonNull
  public final ImageView feedbackIcon;

  @NonNull
  public final TextView feedbackTxt;

  @NonNull
  public final ImageView qaIcon;

  @NonNull
  public final ImageView qaGo;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView settingGo;

  /**
   * Receives the imageView6 parameter; the layout id differs from this field name.
   */
  @NonNull
  public final ImageView userInfoGo;

  @NonNull
  public final ImageView remindIcon;

  @NonNull
  public final ImageView remindGo;

  /**
   * Guideline is a ConstraintLayout helper that positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineStatusBar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * userBalanceTitle and userBalanceUnit are fed from textView21 and textView25, so a search for
   * those layout ids leads here.
   */
  @NonNull
  public final TextView userBalanceTitle;

  @NonNull
  public final TextView userBalanceUnit;

  @NonNull
  public final TextView remindTxt;

  @NonNull
  public final TextView qaTxt;

  @NonNull
  public final TextView settingTxt;

  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final TextView userBalance;

  @NonNull
  public final ConstraintLayout userBalanceC;

  @NonNull
  public final ConstraintLayout userBalanceDifference;

  @NonNull
  public final LinearLayout userBalanceIncome;

  @NonNull
  public final ConstraintLayout userBalanceIncomeC;

  @NonNull
  public final View userBalanceLine;

  @NonNull
  public final LinearLayout userBalanceOrder;

  @NonNull
  public final ImageView userIconShareImg;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final ConstraintLayout userInfoC;

  @NonNull
  public final LinearLayout userInfoDesc;

  @NonNull
  public final TextView userInfoId;

  @NonNull
  public final TextView userInfoLevel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ConstraintLayout userNavC;

  @NonNull
  public final TextView userOrderPendingAmount;

  @NonNull
  public final TextView userOrderPendingNum;

  @NonNull
  public final ConstraintLayout userSettingC;

  @NonNull
  public final ConstraintLayout userSettingFeedback;

  @NonNull
  public final ConstraintLayout userSettingOrder;

  @NonNull
  public final LinearLayout userSettingOrderFriends;

  @NonNull
  public final LinearLayout userSettingOrderIncome;

  @NonNull
  public final LinearLayout userSettingOrderList;

  @NonNull
  public final ConstraintLayout userSettingQa;

  @NonNull
  public final ConstraintLayout userSettingSetting;

  /**
   * The layout id keeps the spelling user_share_botton, so search under both spellings when
   * tracing this view.
   */
  @NonNull
  public final LinearLayout userShareButton;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final TextView userTotalAmount;

  @NonNull
  public final LinearLayout userTotalIncome;

  @NonNull
  public final TextView userWithdrawBtn;

  @Bindable
  public UserViewModel mViewModel;

  /**
   * The parameter order must match the argument order in UserFragmentBindingImpl, because the
   * subclass passes views by position. Several fields take names different from their parameters.
   * For example, imageView10 becomes qaIcon and userShareBotton becomes userShareButton. A swap
   * here would compile whenever the types match and would silently bind the wrong view.
   */
  public UserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView feedbackGo, ImageView feedbackIcon, TextView feedbackTxt, ImageView imageView10,
      ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView6,
      ImageView imageView8, ImageView imageView9, Guideline lineLeft, Guideline lineRight,
      Guideline lineStatusBar, View statusBar, SwipeRefreshLayout swipeRefresh,
      TextView textView21, TextView textView25, TextView textView33,
      TextView textView34, TextView textView35, ShapeableImageView userAvatar,
      TextView userBalance, ConstraintLayout userBalanceC, ConstraintLayout userBalanceDifference,
      LinearLayout userBalanceIncome, ConstraintLayout userBalanceIncomeC, View userBalanceLine,
      LinearLayout userBalanceOrder, ImageView userIconShareImg, LinearLayout userInfo,
      ConstraintLayout userInfoC, LinearLayout userInfoDesc, TextView userInfoId,
      TextView userInfoLevel, TextView userName, ConstraintLayout userNavC,
      TextView userOrderPendingAmount, TextView userOrderPendingNum,
      ConstraintLayout userSettingC, ConstraintLayout userSettingFeedback,
      ConstraintLayout userSettingOrder, LinearLayout userSettingOrderFriends,
      LinearLayout userSettingOrderIncome, LinearLayout userSettingOrderList,
      ConstraintLayout userSettingQa, ConstraintLayout userSettingSetting,
      LinearLayout userShareBotton, TextView userTitle, TextView userTotalAmount,
      LinearLayout userTotalIncome, TextView userWithdrawBtn) {
    // _localFieldCount is the number of observable fields the base class tracks; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackGo = feedbackGo;
    this.feedbackIcon = feedbackIcon;
    this.feedbackTxt = feedbackTxt;
    // Number-named image and text parameters go to fields named for their row. The fields keep
    // the same view they were given.
    this.qaIcon = imageView10;
    this.qaGo = imageView11;
    this.settingIcon = imageView12;
    this.settingGo = imageView13;
    this.userInfoGo = imageView6;
    this.remindIcon = imageView8;
    this.remindGo = imageView9;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineStatusBar = lineStatusBar;
    this.statusBar = statusBar;
    this.swipeRefresh = swipeRefresh;
    this.userBalanceTitle = textView21;
    this.userBalanceUnit = textView25;
    this.remindTxt = textView33;
    this.qaTxt = textView34;
    this.settingTxt = textView35;
    this.userAvatar = userAvatar;
    this.userBalance = userBalance;
    this.userBalanceC = userBalanceC;
    this.userBalanceDifference = userBalanceDifference;
    this.userBalanceIncome = userBalanceIncome;
    this.userBalanceIncomeC = userBalanceIncomeC;
    this.userBalanceLine = userBalanceLine;
    this.userBalanceOrder = userBalanceOrder;
    this.userIconShareImg = userIconShareImg;
    this.userInfo = userInfo;
    this.userInfoC = userInfoC;
    this.userInfoDesc = userInfoDesc;
    this.userInfoId = userInfoId;
    this.userInfoLevel = userInfoLevel;
    this.userName = userName;
    this.userNavC = userNavC;
    this.userOrderPendingAmount = userOrderPendingAmount;
    this.userOrderPendingNum = userOrderPendingNum;
    this.userSettingC = userSettingC;
    this.userSettingFeedback = userSettingFeedback;
    this.userSettingOrder = userSettingOrder;
    this.userSettingOrderFriends = userSettingOrderFriends;
    this.userSettingOrderIncome = userSettingOrderIncome;
    this.userSettingOrderList = userSettingOrderList;
    this.userSettingQa = userSettingQa;
    this.userSettingSetting = userSettingSetting;
    this.userShareButton = userShareBotton;
    this.userTitle = userTitle;
    this.userTotalAmount = userTotalAmount;
    this.userTotalIncome = userTotalIncome;
    this.userWithdrawBtn = userWithdrawBtn;
  }

  /**
   * Declared without a body here; the concrete subclass decides whether setting the model also
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  /**
   * Returns whatever was last stored in mViewModel, or null before any call to setViewModel.
   */
  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view hierarchy.
   */
  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return UserFragmentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component as an untyped Object; the non-deprecated
   * no-parent overload delegates here.
   */
  @Deprecated
  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.user_fragment,
      null, false, component);
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With a non-null root and false,
   * root only supplies the layout parameters of the new view.
   */
  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return UserFragmentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared final step of both parent-taking overloads: inflateInternal inflates
   * R.layout.user_fragment and returns the binding created for it.
   */
  @Deprecated
  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.user_fragment, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view instead of inflating one; view must be the root of a
   * user_fragment layout.
   */
  public static UserFragmentBinding bind(@NonNull View view) {
    return UserFragmentBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on ViewDataBinding.bind returning a binding for the layout id passed,
   * R.layout.user_fragment.
   */
  @Deprecated
  public static UserFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserFragmentBinding)ViewDataBinding.bind(component, view, R.layout.user_fragment);
  }
}
