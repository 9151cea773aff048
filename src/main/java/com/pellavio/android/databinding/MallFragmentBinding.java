/*
 * Declares typed references to the views of R.layout.mall_fragment and the static ways to obtain
 * them. Each public field is final and is set once by the constructor, which a subclass calls with
 * views already located. emptySearch is a nested binding for an included layout rather than a
 * plain view. The inflate overloads build a new view tree, and the bind overloads wrap an existing
 * one. All of them go through ViewDataBinding, which returns the concrete binding for this layout.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellavio.android.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.to.aboomy.pager2banner.Banner;

public abstract class MallFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout channelTab;

  /**
   * A binding object for the included empty-result layout, whose own fields reach the views inside
   * that include.
   */
  @NonNull
  public final EmptyResultBinding emptySearch;

  @NonNull
  public final ConstraintLayout homeSearchC;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ConstraintLayout mallSearchMain;

  @NonNull
  public final ConstraintLayout mallSearchResult;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final CardView searchBanner;

  @NonNull
  public final Banner searchBannerItem;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final ImageView searchClearnHistory;

  @NonNull
  public final ChipGroup searchHistoryC;

  @NonNull
  public final TextView searchHistoryTitle;

  @NonNull
  public final ChipGroup searchHotC;

  @NonNull
  public final TextView searchHotTitle;

  @NonNull
  public final TabLayout searchOrderC;

  @NonNull
  public final ImageView searchRemove;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View view2;

  /**
   * The view parameters must arrive in the same order the subclass passes its casted slots.
   * _localFieldCount is the number of observed fields, which is 0 in the subclass.
   */
  public MallFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout channelTab, EmptyResultBinding emptySearch, ConstraintLayout homeSearchC,
      ImageView imageView14, ConstraintLayout mallSearchMain, ConstraintLayout mallSearchResult,
      ImageView searchBack, CardView searchBanner, Banner searchBannerItem, Button searchButton,
      ImageView searchClearnHistory, ChipGroup searchHistoryC, TextView searchHistoryTitle,
      ChipGroup searchHotC, TextView searchHotTitle, TabLayout searchOrderC, ImageView searchRemove,
      RecyclerView searchResultList, SearchView searchView, SwipeRefreshLayout swipeRefresh,
      View view2) {
    // Java requires the super call first; it registers the component and root before any field
    // here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelTab = channelTab;
    this.emptySearch = emptySearch;
    this.homeSearchC = homeSearchC;
    this.imageView14 = imageView14;
    this.mallSearchMain = mallSearchMain;
    this.mallSearchResult = mallSearchResult;
    this.searchBack = searchBack;
    this.searchBanner = searchBanner;
    this.searchBannerItem = searchBannerItem;
    this.searchButton = searchButton;
    this.searchClearnHistory = searchClearnHistory;
    this.searchHistoryC = searchHistoryC;
    this.searchHistoryTitle = searchHistoryTitle;
    this.searchHotC = searchHotC;
    this.searchHotTitle = searchHotTitle;
    this.searchOrderC = searchOrderC;
    this.searchRemove = searchRemove;
    this.searchResultList = searchResultList;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
    this.view2 = view2;
  }

  @NonNull
  public static MallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new tree is attached nowhere, and the caller must add
    // getRoot() to a view group itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mall_fragment, null, false, component);
  }

  @NonNull
  public static MallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as well as being returned
    // inside the binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mall_fragment, root, attachToRoot, component);
  }

  public static MallFragmentBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the given layout id on the view. The cast
    // assumes the view tree came from R.layout.mall_fragment.
    return (MallFragmentBinding)ViewDataBinding.bind(component, view, R.layout.mall_fragment);
  }
}
