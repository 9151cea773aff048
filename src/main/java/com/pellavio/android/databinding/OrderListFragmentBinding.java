/*
 * Declares the typed view fields and the bindable view model for the order_list_fragment layout,
 * on top of the data-binding runtime in ViewDataBinding. Every inflate and bind overload ends in
 * the library's inflateInternal or bind with this layout id, and the runtime builds the concrete
 * subclass that fills the fields. Callers take widgets from the public fields and hand the model
 * over through setViewModel, which subclasses implement. getViewModel returns the stored model,
 * which is null until a model is set.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellavio.android.R;
import com.pellavio.android.viewModel.OrderListViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class OrderListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closePrivacy;

  /**
   * Binding of the empty_search sub-layout rather than a plain view; its own fields give access to
   * that layout's children.
   */
  @NonNull
  public final EmptyResultBinding emptySearch;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ConstraintLayout orderListNotice;

  @NonNull
  public final RecyclerView orderListRecycler;

  @NonNull
  public final TextView orderListSetting;

  @NonNull
  public final TabLayout orderListTab;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns this value directly.
   */
  @Bindable
  public OrderListViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the view arguments are stored
   * unchanged in matching fields.
   */
  public OrderListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closePrivacy, EmptyResultBinding emptySearch, ImageView imageView15,
      ConstraintLayout orderListNotice, RecyclerView orderListRecycler, TextView orderListSetting,
      TabLayout orderListTab, Spinner spinner, SwipeRefreshLayout swipeRefresh,
      TextView textView20, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closePrivacy = closePrivacy;
    this.emptySearch = emptySearch;
    this.imageView15 = imageView15;
    this.orderListNotice = orderListNotice;
    this.orderListRecycler = orderListRecycler;
    this.orderListSetting = orderListSetting;
    this.orderListTab = orderListTab;
    this.spinner = spinner;
    this.swipeRefresh = swipeRefresh;
    this.textView20 = textView20;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the concrete binding decides how a new model is stored and whether it triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable OrderListViewModel viewModel);

  @Nullable
  public OrderListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component and no parent, so the returned root is never attached to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component; the root is attached to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class the runtime creates; the result is cast to this
    // type through the type argument.
    return ViewDataBinding.<OrderListFragmentBinding>inflateInternal(inflater, R.layout.order_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderListFragmentBinding>inflateInternal(inflater, R.layout.order_list_fragment, null, false, component);
  }

  public static OrderListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is given the expected layout id; its result is cast to this type.
    return (OrderListFragmentBinding)bind(component, view, R.layout.order_list_fragment);
  }
}
