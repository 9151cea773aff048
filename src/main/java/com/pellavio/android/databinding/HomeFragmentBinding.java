/*
 * Holds final references to fifty-four views and one nested EmptyResultBinding of the home layout,
 * together with a bindable HomeViewModel slot. It provides static factories that produce a
 * concrete binding for R.layout.home_fragment. A subclass supplies every reference through the
 * single constructor, which stores them as given, so the fields stay fixed for the binding's
 * lifetime. The inflate overloads funnel into ViewDataBinding.inflateInternal and the bind
 * overloads into ViewDataBinding.bind, substituting DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellavio.android.R;
import com.pellavio.android.ui.custom.CoordinatorScrollview;
import com.pellavio.android.viewModel.HomeViewModel;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.to.aboomy.pager2banner.Banner;

/**
 * Abstract because setViewModel is left to the subclass. HomeFragmentBindingImpl is the
 * implementation here and fills every field from a 56-slot bindings array.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backTop;

  @NonNull
  public final ImageView backTopIcon;

  /**
   * A nested binding rather than a view. HomeFragmentBindingImpl builds it with
   * EmptyResultBinding.bind on the view in slot 2 and passes null when that slot is empty, so
   * callers reach the included views through this object.
   */
  @NonNull
  public final EmptyResultBinding emptySearch;

  @NonNull
  public final TextView filterCity;

  @NonNull
  public final LinearLayout filterCityC;

  @NonNull
  public final LinearLayout filterContent;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final ConstraintLayout filterListC;

  @NonNull
  public final RecyclerView filterListMain;

  @NonNull
  public final ConstraintLayout filterListMainC;

  @NonNull
  public final ConstraintLayout filterListOtherC;

  @NonNull
  public final TextView filterListOtherReset;

  /**
   * Typed only as View, like fixedFlag, statusBar, view4 and view5, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View filterListOtherSplit;

  @NonNull
  public final TextView filterListOtherSubmit;

  /**
   * filterPrice (slot 44) and filterType (slot 46) are Material ChipGroup instances, so chip
   * selection is read from the groups themselves. The binding keeps no copy of that selection.
   */
  @NonNull
  public final ChipGroup filterPrice;

  @NonNull
  public final ChipGroup filterType;

  @NonNull
  public final View fixedFlag;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final CardView homeBannerC;

  @NonNull
  public final ConstraintLayout homeContainer;

  @NonNull
  public final RecyclerView homeDaodianRecycler;

  /**
   * The only field whose slot, 1, has no entry in the id table of HomeFragmentBindingImpl. That
   * class clears this view's tag right after the base constructor runs.
   */
  @NonNull
  public final ConstraintLayout homeDaodianRecyclerC;

  @NonNull
  public final RecyclerView homeLifeRecycler;

  @NonNull
  public final ConstraintLayout homeSearchC;

  @NonNull
  public final TextView homeSectionTitle2;

  @NonNull
  public final TextView homeSectionTitle3;

  @NonNull
  public final ShapeableImageView homeUserinfoAvatar;

  @NonNull
  public final TextView homeUserinfoBalance;

  @NonNull
  public final LinearLayout homeUserinfoBalanceC;

  @NonNull
  public final ConstraintLayout homeUserinfoC;

  @NonNull
  public final TextView homeUserinfoName;

  @NonNull
  public final LinearLayout homeUserinfoNameC;

  @NonNull
  public final TextView homeUserinfoWelcome;

  @NonNull
  public final ConstraintLayout homeWaimaiC;

  @NonNull
  public final RecyclerView homeWaimaiRecycler;

  @NonNull
  public final LinearLayout homeWaimaiTitle;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ConstraintLayout loginFloat;

  @NonNull
  public final Button loginFloatBtn;

  @NonNull
  public final ConstraintLayout meituandaodianC;

  @NonNull
  public final RecyclerView meituandaodianFilter;

  @NonNull
  public final ConstraintLayout meituandaodianFilterC;

  @NonNull
  public final View meituandaodianFixedBg;

  @NonNull
  public final ConstraintLayout meituandaodianFixedC;

  @NonNull
  public final ConstraintLayout meituandaodianFixedContent;

  /**
   * This is the custom scroll container from com.pellavio.android.ui.custom. Casts in subclasses must
   * use this type and not a framework scroll view.
   */
  @NonNull
  public final CoordinatorScrollview nestedScroll;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final TextView searchView;

  @NonNull
  public final View statusBar;

  /**
   * Taken from slot 14, directly before nestedScroll in slot 15. The subclass casts each slot to
   * the declared field type, so changing a type here requires the matching cast there.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Public and non-final, so it can also be assigned directly. The subclass's setViewModel writes
   * it, and getViewModel returns whatever was last stored, including null.
   */
  @Bindable
  public HomeViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order, not slot order, and are assigned by position with
   * no checks. Swapping two arguments of the same type, such as two TextViews, still compiles and
   * puts each view in the other's field.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backTop, ImageView backTopIcon, EmptyResultBinding emptySearch,
      TextView filterCity, LinearLayout filterCityC, LinearLayout filterContent,
      RecyclerView filterList, ConstraintLayout filterListC, RecyclerView filterListMain,
      ConstraintLayout filterListMainC, ConstraintLayout filterListOtherC,
      TextView filterListOtherReset, View filterListOtherSplit, TextView filterListOtherSubmit,
      ChipGroup filterPrice, ChipGroup filterType, View fixedFlag, Banner homeBanner,
      CardView homeBannerC, ConstraintLayout homeContainer, RecyclerView homeDaodianRecycler,
      ConstraintLayout homeDaodianRecyclerC, RecyclerView homeLifeRecycler,
      ConstraintLayout homeSearchC, TextView homeSectionTitle2, TextView homeSectionTitle3,
      ShapeableImageView homeUserinfoAvatar, TextView homeUserinfoBalance,
      LinearLayout homeUserinfoBalanceC, ConstraintLayout homeUserinfoC, TextView homeUserinfoName,
      LinearLayout homeUserinfoNameC, TextView homeUserinfoWelcome, ConstraintLayout homeWaimaiC,
      RecyclerView homeWaimaiRecycler, LinearLayout homeWaimaiTitle, LinearLayout linearLayout8,
      ConstraintLayout loginFloat, Button loginFloatBtn, ConstraintLayout meituandaodianC,
      RecyclerView meituandaodianFilter, ConstraintLayout meituandaodianFilterC,
      View meituandaodianFixedBg, ConstraintLayout meituandaodianFixedC,
      ConstraintLayout meituandaodianFixedContent, CoordinatorScrollview nestedScroll,
      Button searchButton, TextView searchView, View statusBar, SwipeRefreshLayout swipeRefresh,
      TextView textView13, TextView textView18, TextView textView19, View view4, View view5) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are registered with the
    // base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.backTop = backTop;
    this.backTopIcon = backTopIcon;
    this.emptySearch = emptySearch;
    this.filterCity = filterCity;
    this.filterCityC = filterCityC;
    this.filterContent = filterContent;
    this.filterList = filterList;
    this.filterListC = filterListC;
    this.filterListMain = filterListMain;
    this.filterListMainC = filterListMainC;
    this.filterListOtherC = filterListOtherC;
    this.filterListOtherReset = filterListOtherReset;
    this.filterListOtherSplit = filterListOtherSplit;
    this.filterListOtherSubmit = filterListOtherSubmit;
    this.filterPrice = filterPrice;
    this.filterType = filterType;
    this.fixedFlag = fixedFlag;
    this.homeBanner = homeBanner;
    this.homeBannerC = homeBannerC;
    this.homeContainer = homeContainer;
    this.homeDaodianRecycler = homeDaodianRecycler;
    this.homeDaodianRecyclerC = homeDaodianRecyclerC;
    this.homeLifeRecycler = homeLifeRecycler;
    this.homeSearchC = homeSearchC;
    this.homeSectionTitle2 = homeSectionTitle2;
    this.homeSectionTitle3 = homeSectionTitle3;
    this.homeUserinfoAvatar = homeUserinfoAvatar;
    this.homeUserinfoBalance = homeUserinfoBalance;
    this.homeUserinfoBalanceC = homeUserinfoBalanceC;
    this.homeUserinfoC = homeUserinfoC;
    this.homeUserinfoName = homeUserinfoName;
    this.homeUserinfoNameC = homeUserinfoNameC;
    this.homeUserinfoWelcome = homeUserinfoWelcome;
    this.homeWaimaiC = homeWaimaiC;
    this.homeWaimaiRecycler = homeWaimaiRecycler;
    this.homeWaimaiTitle = homeWaimaiTitle;
    this.linearLayout8 = linearLayout8;
    this.loginFloat = loginFloat;
    this.loginFloatBtn = loginFloatBtn;
    this.meituandaodianC = meituandaodianC;
    this.meituandaodianFilter = meituandaodianFilter;
    this.meituandaodianFilterC = meituandaodianFilterC;
    this.meituandaodianFixedBg = meituandaodianFixedBg;
    this.meituandaodianFixedC = meituandaodianFixedC;
    this.meituandaodianFixedContent = meituandaodianFixedContent;
    this.nestedScroll = nestedScroll;
    this.searchButton = searchButton;
    this.searchView = searchView;
    this.statusBar = statusBar;
    this.swipeRefresh = swipeRefresh;
    this.textView13 = textView13;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Implemented by the subclass as a plain store into mViewModel.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated component overload with the default component, which inflates
    // without a parent and with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters for the inflated root; when attachToRoot is true, the
    // root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared endpoint of both overloads that take a parent; the component may be null.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    // Attaches a binding to a view hierarchy that already exists instead of inflating one, using
    // home_fragment's layout id for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind method; both bind overloads
    // end here.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
