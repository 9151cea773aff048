/*
 * Holds typed references to the views of setting_withdraw_fragment: the amount text, the withdraw
 * input row with its withdrawAll action, the fee, balance and limit labels, a RecyclerView list,
 * an empty-result section and the toolbar, plus a bindable SettingWithdrawViewModel. Each inflate
 * and bind factory ends in a ViewDataBinding helper called with
 * R.layout.setting_withdraw_fragment, and the short overloads fill in DataBindingUtil's default
 * component. The constructor stores its arguments by position into final fields, so the subclass
 * that calls it decides which view lands in which field.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavio.android.R;
import com.pellavio.android.viewModel.SettingWithdrawViewModel;

public abstract class SettingWithdrawFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final ConstraintLayout formContainer;

  /**
   * Held as an EmptyResultBinding object rather than a View, so its inner views are reached
   * through that object and not through fields of this class.
   */
  @NonNull
  public final EmptyResultBinding emptySearch;

  /**
   * The RecyclerView only comes referenced here; its adapter and layout manager must be set by the
   * screen that uses this binding.
   */
  @NonNull
  public final RecyclerView flowListRecycler;

  /**
   * Typed TextView even though the matching constructor parameter is submitBtn, so click handling
   * is attached to a TextView.
   */
  @NonNull
  public final TextView submitLabel;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView feeLabel;

  @NonNull
  public final TextView limitLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * A plain View with no widget type; it is only reachable here for visibility or layout changes.
   */
  @NonNull
  public final View withdrawDivider;

  @NonNull
  public final EditText withdrawInput;

  @NonNull
  public final TextView withdrawAll;

  @NonNull
  public final ConstraintLayout withdrawRow;

  /**
   * Null until setViewModel is called on the concrete class.
   */
  @Bindable
  public SettingWithdrawViewModel mViewModel;

  /**
   * Stored by position: constraintLayout5 becomes formContainer, textView23 becomes balanceLabel,
   * view becomes withdrawDivider and withdraw becomes withdrawInput.
   */
  public SettingWithdrawFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountText, ConstraintLayout constraintLayout5,
      EmptyResultBinding emptySearch, RecyclerView flowListRecycler, TextView submitBtn,
      TextView textView23, TextView textView38, TextView textView40, Toolbar toolbar,
      TextView toolbarTitle, View view, EditText withdraw, TextView withdrawAll,
      ConstraintLayout withdrawC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.formContainer = constraintLayout5;
    this.emptySearch = emptySearch;
    this.flowListRecycler = flowListRecycler;
    this.submitLabel = submitBtn;
    this.balanceLabel = textView23;
    this.feeLabel = textView38;
    this.limitLabel = textView40;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.withdrawDivider = view;
    this.withdrawInput = withdraw;
    this.withdrawAll = withdrawAll;
    this.withdrawRow = withdrawC;
  }

  public abstract void setViewModel(@Nullable SettingWithdrawViewModel viewModel);

  /**
   * Returns the field as stored, so callers must handle null before a model is set.
   */
  @Nullable
  public SettingWithdrawViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent container, leaving the caller to attach the returned root.
   */
  @NonNull
  public static SettingWithdrawFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingWithdrawFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false for attachToRoot mean no layout params from a container are applied
    // at inflation.
    return ViewDataBinding.<SettingWithdrawFragmentBinding>inflateInternal(inflater, R.layout.setting_withdraw_fragment, null, false, bindingComponent);
  }

  /**
   * With a parent, that parent supplies layout params, and attachToRoot decides whether the root
   * is added to it at once.
   */
  @NonNull
  public static SettingWithdrawFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingWithdrawFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SettingWithdrawFragmentBinding>inflateInternal(inflater, R.layout.setting_withdraw_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an existing root of setting_withdraw_fragment instead of inflating a new one.
   */
  public static SettingWithdrawFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static SettingWithdrawFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds because the layout id passed is this binding's own layout.
    return (SettingWithdrawFragmentBinding)bind(bindingComponent, view, R.layout.setting_withdraw_fragment);
  }
}
