/*
 * Declares the abstract data-binding holder for the income_fragment layout. It keeps final
 * references to the layout's list, pull-to-refresh container, toolbar and toolbar title, plus a
 * bindable IncomeViewModel slot. Static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, and bind methods wrap a view that is already inflated. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that take one. Setting the view model is left abstract for a subclass.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellavio.android.R;
import com.pellavio.android.viewModel.IncomeViewModel;

public abstract class IncomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView incomeListRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  public IncomeViewModel mViewModel;

  /**
   * Views arrive already resolved and are stored once, with no null check despite the annotations.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public IncomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView incomeListRecycler, SwipeRefreshLayout swipeRefresh, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incomeListRecycler = incomeListRecycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewModel(@Nullable IncomeViewModel viewModel);

  @Nullable
  public IncomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in inflate(inflater, component), both tied to
   * R.layout.income_fragment. Passing attachToRoot true with a null root gives nothing to attach
   * to.
   */
  @Deprecated
  @NonNull
  public static IncomeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<IncomeFragmentBinding>inflateInternal(inflater, R.layout.income_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncomeFragmentBinding>inflateInternal(inflater, R.layout.income_fragment, null, false, component);
  }

  /**
   * Does not inflate anything, so the view must be the root of an income_fragment layout that is
   * already inflated.
   */
  public static IncomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncomeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for income_fragment.
    return (IncomeFragmentBinding)bind(component, view, R.layout.income_fragment);
  }
}
