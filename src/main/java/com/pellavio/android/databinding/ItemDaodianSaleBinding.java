/*
 * Gives typed access to the views of the item_daodian_sale layout. Callers either inflate the
 * layout, which then hands the root to bind, or call bind on an already inflated view. bind looks
 * up each child by id and builds the binding only when every lookup succeeds. Otherwise it throws,
 * naming the first missing id. The instance then holds fixed references, so views are found once
 * rather than on each use.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind through the private constructor, after every lookup has succeeded,
 * so every field below is non-null once built.
 */
public final class ItemDaodianSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Not looked up by id: bind passes the root view itself here, so dealC and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout dealC;

  @NonNull
  public final ShapeableImageView dealLogo;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView get;

  @NonNull
  public final TextView halfYearSale;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceOrigin;

  @NonNull
  public final LinearLayout quanSale;

  @NonNull
  public final TextView quanSaleAmount;

  @NonNull
  public final TextView reward;

  @NonNull
  public final TextView title;

  private ItemDaodianSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dealC, @NonNull ShapeableImageView dealLogo,
      @NonNull TextView discount, @NonNull TextView get, @NonNull TextView halfYearSale,
      @NonNull LinearLayout linearLayout7, @NonNull TextView price,
      @NonNull TextView priceOrigin, @NonNull LinearLayout quanSale,
      @NonNull TextView quanSaleAmount, @NonNull TextView reward, @NonNull TextView title) {
    this.root = rootView;
    this.dealC = dealC;
    this.dealLogo = dealLogo;
    this.discount = discount;
    this.get = get;
    this.halfYearSale = halfYearSale;
    this.linearLayout7 = linearLayout7;
    this.price = price;
    this.priceOrigin = priceOrigin;
    this.quanSale = quanSale;
    this.quanSaleAmount = quanSaleAmount;
    this.reward = reward;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ItemDaodianSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaodianSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. Passing the parent
    // still lets the inflater give the root layout params that suit it. attachToParent true needs
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_daodian_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaodianSaleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException before any id is checked.
      ConstraintLayout dealC = (ConstraintLayout) rootView;

      // Checks run in field order and stop at the first null, so only one missing id is reported
      // even if several are absent.
      id = R.id.dealLogo;
      ShapeableImageView dealLogo = rootView.findViewById(id);
      if (dealLogo == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.get;
      TextView get = rootView.findViewById(id);
      if (get == null) {
        break missingId;
      }

      id = R.id.halfYearSale;
      TextView halfYearSale = rootView.findViewById(id);
      if (halfYearSale == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_origin;
      TextView priceOrigin = rootView.findViewById(id);
      if (priceOrigin == null) {
        break missingId;
      }

      id = R.id.quanSale;
      LinearLayout quanSale = rootView.findViewById(id);
      if (quanSale == null) {
        break missingId;
      }

      id = R.id.quanSaleAmount;
      TextView quanSaleAmount = rootView.findViewById(id);
      if (quanSaleAmount == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemDaodianSaleBinding((ConstraintLayout) rootView, dealC, dealLogo,
          discount, get, halfYearSale, linearLayout7, price, priceOrigin, quanSale, quanSaleAmount,
          reward, title);
    }
    // getResourceName gives the full resource name. For example, a missing discount view yields a
    // message ending in id/discount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
