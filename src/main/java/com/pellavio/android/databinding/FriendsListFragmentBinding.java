/*
 * Declares the views of the friends list layout that code can reach by field (a RecyclerView, a
 * SwipeRefreshLayout, a Toolbar and its title TextView) plus a bindable FriendsListViewModel, and
 * offers static factories that return a concrete binding. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in ViewDataBinding.bind, both with
 * R.layout.friends_list_fragment. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.pellavio.android.viewModel.FriendsListViewModel;

public abstract class FriendsListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView friendsListRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  public FriendsListViewModel mViewModel;

  /**
   * The view arguments are stored as given with no checks, so a caller that passes them in the
   * wrong order gets mismatched fields. FriendsListFragmentBindingImpl passes slots 4, 3, 1 and 2
   * of its bindings array here, in that order.
   */
  public FriendsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView friendsListRecycler, SwipeRefreshLayout swipeRefresh, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendsListRecycler = friendsListRecycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewModel(@Nullable FriendsListViewModel viewModel);

  @Nullable
  public FriendsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FriendsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains into the deprecated component overload below, which inflates with no parent and
    // attachToRoot false, so the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FriendsListFragmentBinding>inflateInternal(inflater, R.layout.friends_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FriendsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FriendsListFragmentBinding>inflateInternal(inflater, R.layout.friends_list_fragment, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one. The layout id
   * passed along is friends_list_fragment, so the view is expected to come from that layout.
   */
  public static FriendsListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FriendsListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FriendsListFragmentBinding)bind(component, view, R.layout.friends_list_fragment);
  }
}
