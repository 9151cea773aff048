/*
 * Holds typed references to the views of the city_picker_fragment layout and provides the static
 * ways to obtain a binding. The inflate overloads inflate the layout through inflateInternal, and
 * the bind overloads wrap a view already inflated from it. The shorter overloads pass the default
 * DataBindingComponent on to the deprecated ones that take an explicit component. The constructor
 * only stores the views it is given, so the subclass that finds them decides which view lands in
 * which field; the class keeps no other state.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavio.android.R;
import com.pellavio.android.ui.custom.CoordinatorScrollview;
import com.pellavio.android.ui.custom.SuperIndexBar;
import com.google.android.material.chip.ChipGroup;

/**
 * Data binding base for city_picker_fragment; it declares no bindable variables, only view fields.
 */
public abstract class CityPickerFragmentBinding extends ViewDataBinding {
  /**
   * Hot-city chips, from the view with id HotCityContent (capital H in the layout).
   */
  @NonNull
  public final ChipGroup hotCityContent;

  /**
   * Title above the hot-city chips, from the view with id HotCityTitle.
   */
  @NonNull
  public final TextView hotCityTitle;

  @NonNull
  public final RecyclerView cityList;

  /**
   * Found by its binding_1 tag rather than an id; the fragment sizes it to the scroll view's
   * height.
   */
  @NonNull
  public final ConstraintLayout cityListContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ChipGroup currentCityContent;

  @NonNull
  public final TextView currentCityTitle;

  /**
   * emptySearch is the binding of an included layout, not a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final EmptyResultBinding emptySearch;

  @NonNull
  public final ImageView imageView14;

  /**
   * Reports the letter under the finger through its OnIndexBarTouchListener; it shows A to Z until
   * setLetters replaces them.
   */
  @NonNull
  public final SuperIndexBar indexBar;

  /**
   * Its type caps scrolling at a ceiling set with setMaxScrollY and hands further upward scrolling
   * to the list given to setChildScrollView.
   */
  @NonNull
  public final CoordinatorScrollview nestedScroll;

  @NonNull
  public final ConstraintLayout searchC;

  @NonNull
  public final ImageView searchRemove;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  public CityPickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup hotCityContent, TextView hotCityTitle, RecyclerView cityList,
      ConstraintLayout cityListContainer, ConstraintLayout container, ChipGroup currentCityContent,
      TextView currentCityTitle, EmptyResultBinding emptySearch, ImageView imageView14,
      SuperIndexBar indexBar, CoordinatorScrollview nestedScroll, ConstraintLayout searchC,
      ImageView searchRemove, SearchView searchView, Toolbar toolbar, TextView toolbarTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks, passed on unchanged
    // to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.hotCityContent = hotCityContent;
    this.hotCityTitle = hotCityTitle;
    this.cityList = cityList;
    this.cityListContainer = cityListContainer;
    this.container = container;
    this.currentCityContent = currentCityContent;
    this.currentCityTitle = currentCityTitle;
    this.emptySearch = emptySearch;
    this.imageView14 = imageView14;
    this.indexBar = indexBar;
    this.nestedScroll = nestedScroll;
    this.searchC = searchC;
    this.searchRemove = searchRemove;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static CityPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload below, which inflates with a null parent and
    // attachToRoot false, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CityPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CityPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.city_picker_fragment and builds its binding through the
    // given component; the cast to this type relies on that layout id.
    return ViewDataBinding.<CityPickerFragmentBinding>inflateInternal(inflater, R.layout.city_picker_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CityPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CityPickerFragmentBinding>inflateInternal(inflater, R.layout.city_picker_fragment, null, false, component);
  }

  public static CityPickerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CityPickerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // View must be the root of city_picker_fragment, otherwise the cast or lookup fails.
    return (CityPickerFragmentBinding)bind(component, view, R.layout.city_picker_fragment);
  }
}
