/*
 * Declares typed fields for every view with an id in the mall_detail_fragment layout, built on
 * ViewDataBinding. Callers get an instance through the inflate and bind overloads. Each passes the
 * layout id to the base class together with either a supplied component or DataBindingUtil's
 * default. A subclass hands the mapped views to the constructor, which stores each one in its
 * final field. Unlike the login binding, this class declares no bindable variable, so it offers
 * view access only.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellavio.android.R;
import com.to.aboomy.pager2banner.Banner;

public abstract class MallDetailFragmentBinding extends ViewDataBinding {
  /**
   * Every field below is final and set once in the constructor; nothing in this class reassigns
   * them.
   */
  @NonNull
  public final LinearLayout buy;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final LinearLayout commentTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView containerTitle;

  @NonNull
  public final ConstraintLayout detailContainer;

  @NonNull
  public final RecyclerView detailRecycler;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView headerImage;

  @NonNull
  public final Banner headerImageItem;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final TextView levelDesc;

  @NonNull
  public final TextView levelDescBtn;

  @NonNull
  public final ConstraintLayout levelUpdateContainer;

  @NonNull
  public final ConstraintLayout line;

  @NonNull
  public final LinearLayout mallInfoContainer;

  @NonNull
  public final LinearLayout mallInfoLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDesc;

  @NonNull
  public final ConstraintLayout quanContainer;

  @NonNull
  public final TextView quanGet;

  @NonNull
  public final TextView quanSymbol;

  @NonNull
  public final TextView quanTime;

  @NonNull
  public final TextView quanValue;

  @NonNull
  public final TextView reward;

  @NonNull
  public final TextView rewardBalance;

  @NonNull
  public final LinearLayout rewardContainer;

  @NonNull
  public final TextView saleBalance;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView salePriceDesc;

  @NonNull
  public final TextView salesTip;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * textView36 keeps its layout id as its field name, unlike the renamed fields listed on the
   * constructor.
   */
  @NonNull
  public final TextView textView36;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Typed as a plain View, so callers that need a specific widget API must cast it.
   */
  @NonNull
  public final View iconDivider;

  /**
   * Parameters carry layout id names, fields carry other names: constraintLayout9 goes to
   * commentTitle, detailC to container, detailInfo to detailContainer, imageView19, imageView20
   * and imageView24 to the three icons, linearLayout3 to mallInfoContainer, linearLayout4 to
   * mallInfoLayout, linearLayout5 to menuLayout, and view to iconDivider.
   */
  public MallDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buy, ImageView channelLogo, LinearLayout constraintLayout9, ConstraintLayout detailC,
      TextView detailCTitle, ConstraintLayout detailInfo, RecyclerView detailRecycler,
      TextView detailTitle, ConstraintLayout rootLayout, CardView headerImage,
      Banner headerImageItem, ImageView imageView19, ImageView imageView20, ImageView imageView24,
      TextView levelDesc, TextView levelDescBtn, ConstraintLayout levelUpdateC,
      ConstraintLayout line, LinearLayout linearLayout3, LinearLayout linearLayout4,
      LinearLayout linearLayout5, TextView price, TextView priceDesc, ConstraintLayout quanC,
      TextView quanGet, TextView quanSymbol, TextView quanTime, TextView quanValue, TextView reward,
      TextView rewardBanance, LinearLayout rewardC, TextView saleBanance,
      TextView salePrice, TextView salePriceDec, TextView salesTip, LinearLayout share,
      SwipeRefreshLayout swipeRefresh, TextView textView36, Toolbar toolbar, TextView toolbarTitle,
      View view) {
    // Hands the root and the observed-field count to ViewDataBinding before any field is set. Each
    // final view field must then be assigned exactly once below.
    super(_bindingComponent, _root, _localFieldCount);
    this.buy = buy;
    this.channelLogo = channelLogo;
    this.commentTitle = constraintLayout9;
    // detailC and detailCTitle are stored as container and containerTitle.
    this.container = detailC;
    this.containerTitle = detailCTitle;
    this.detailContainer = detailInfo;
    this.detailRecycler = detailRecycler;
    this.detailTitle = detailTitle;
    this.rootLayout = rootLayout;
    this.headerImage = headerImage;
    this.headerImageItem = headerImageItem;
    this.iconFirst = imageView19;
    this.iconSecond = imageView20;
    this.iconThird = imageView24;
    this.levelDesc = levelDesc;
    this.levelDescBtn = levelDescBtn;
    // levelUpdateC, quanC and rewardC below are stored under the matching Container field names.
    this.levelUpdateContainer = levelUpdateC;
    this.line = line;
    this.mallInfoContainer = linearLayout3;
    this.mallInfoLayout = linearLayout4;
    this.menuLayout = linearLayout5;
    this.price = price;
    this.priceDesc = priceDesc;
    this.quanContainer = quanC;
    this.quanGet = quanGet;
    this.quanSymbol = quanSymbol;
    this.quanTime = quanTime;
    this.quanValue = quanValue;
    this.reward = reward;
    // rewardBanance, saleBanance and salePriceDec land in rewardBalance, saleBalance and
    // salePriceDesc. Callers pass arguments by position, so reordering the parameters would
    // silently put views in the wrong fields.
    this.rewardBalance = rewardBanance;
    this.rewardContainer = rewardC;
    this.saleBalance = saleBanance;
    this.salePrice = salePrice;
    this.salePriceDesc = salePriceDec;
    this.salesTip = salesTip;
    this.share = share;
    this.swipeRefresh = swipeRefresh;
    this.textView36 = textView36;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.iconDivider = view;
  }

  @NonNull
  public static MallDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates mall_detail_fragment against root, attaches it when attachToRoot is
    // true, and returns the binding for that layout.
    return ViewDataBinding.<MallDetailFragmentBinding>inflateInternal(inflater, R.layout.mall_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MallDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so the layout is inflated detached.
    return ViewDataBinding.<MallDetailFragmentBinding>inflateInternal(inflater, R.layout.mall_detail_fragment, null, false, component);
  }

  public static MallDetailFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a plain ViewDataBinding for the layout id, so the result is
    // cast back to this type.
    return (MallDetailFragmentBinding)bind(component, view, R.layout.mall_detail_fragment);
  }
}
