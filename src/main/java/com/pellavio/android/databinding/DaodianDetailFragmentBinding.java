/*
 * Abstract data binding base for the daodian_detail_fragment layout, exposing each id-bearing view
 * of that layout as a final public field. Its static methods are the entry points: they create a
 * binding either by inflating the layout or by attaching to a view that is already inflated. Every
 * inflate overload funnels into ViewDataBinding.inflateInternal with this same layout resource,
 * and both bind overloads go through ViewDataBinding.bind. The library then picks the concrete
 * subclass that locates the views and fills the fields. Overloads without a component argument
 * supply DataBindingUtil's default component.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellavio.android.R;
import com.pellavio.android.ui.custom.SvgRatingBar;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views only; a subclass finds them in the inflated tree and passes them to the
 * constructor, and nothing here changes them afterwards.
 */
public abstract class DaodianDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ShapeableImageView daodianLogo;

  @NonNull
  public final ConstraintLayout dealQuan;

  @NonNull
  public final RecyclerView dealQuanRecycler;

  @NonNull
  public final LinearLayout dealQuanTitle;

  @NonNull
  public final ConstraintLayout dealTuan;

  @NonNull
  public final RecyclerView dealTuanRecycler;

  @NonNull
  public final LinearLayout dealTuanTitle;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout inviteShareStep;

  @NonNull
  public final LinearLayout inviteShareStepDesc;

  @NonNull
  public final LinearLayout inviteShareStepLogo;

  @NonNull
  public final LinearLayout inviteShareStepName;

  @NonNull
  public final TextView price;

  @NonNull
  public final SvgRatingBar ratingBar;

  @NonNull
  public final TextView ratingBarScore;

  @NonNull
  public final TextView saveAmount;

  @NonNull
  public final ConstraintLayout saveStepDesc;

  @NonNull
  public final TextView saveStepTitle;

  @NonNull
  public final ConstraintLayout shopInfo;

  @NonNull
  public final TextView shopTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView type;

  @NonNull
  public final View view;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   * Argument order must match the subclass call exactly, because many parameters share a type
   * (TextView, LinearLayout, ConstraintLayout). A swapped pair would still compile but store the
   * wrong view in each field.
   */
  public DaodianDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ShapeableImageView daodianLogo,
      ConstraintLayout dealQuan, RecyclerView dealQuanRecycler, LinearLayout dealQuanTitle,
      ConstraintLayout dealTuan, RecyclerView dealTuanRecycler, LinearLayout dealTuanTitle,
      TextView distance, LinearLayout inviteShareStep, LinearLayout inviteShareStepDesc,
      LinearLayout inviteShareStepLogo, LinearLayout inviteShareStepName, TextView price,
      SvgRatingBar ratingBar, TextView ratingBarScore, TextView saveAmount,
      ConstraintLayout saveStepDesc, TextView saveStepTitle, ConstraintLayout shopInfo,
      TextView shopTitle, SwipeRefreshLayout swipeRefresh, TextView textView19, Toolbar toolbar,
      TextView toolbarTitle, TextView type, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.daodianLogo = daodianLogo;
    this.dealQuan = dealQuan;
    this.dealQuanRecycler = dealQuanRecycler;
    this.dealQuanTitle = dealQuanTitle;
    this.dealTuan = dealTuan;
    this.dealTuanRecycler = dealTuanRecycler;
    this.dealTuanTitle = dealTuanTitle;
    this.distance = distance;
    this.inviteShareStep = inviteShareStep;
    this.inviteShareStepDesc = inviteShareStepDesc;
    this.inviteShareStepLogo = inviteShareStepLogo;
    this.inviteShareStepName = inviteShareStepName;
    this.price = price;
    this.ratingBar = ratingBar;
    this.ratingBarScore = ratingBarScore;
    this.saveAmount = saveAmount;
    this.saveStepDesc = saveStepDesc;
    this.saveStepTitle = saveStepTitle;
    this.shopInfo = shopInfo;
    this.shopTitle = shopTitle;
    this.swipeRefresh = swipeRefresh;
    this.textView19 = textView19;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.type = type;
    this.view = view;
  }

  /**
   * Inflates with no parent, so the new root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static DaodianDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing root lets the inflater build layout params from the parent, and attachToRoot decides
   * whether the new view is also added to it.
   */
  @NonNull
  public static DaodianDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the component unchanged, together with the fixed layout id, to the library, which
   * returns the binding typed by the explicit type argument.
   */
  @Deprecated
  @NonNull
  public static DaodianDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DaodianDetailFragmentBinding>inflateInternal(inflater, R.layout.daodian_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Same path as the overload above, with no parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static DaodianDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DaodianDetailFragmentBinding>inflateInternal(inflater, R.layout.daodian_detail_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from daodian_detail_fragment, using the default component.
   */
  public static DaodianDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DaodianDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general binding, and the cast relies on the view having been
    // inflated from this layout.
    return (DaodianDetailFragmentBinding)bind(component, view, R.layout.daodian_detail_fragment);
  }
}
