/*
 * Holds typed references to the views of the item_home_daodian layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which looks up each required child by id and passes them all to the private constructor. bind
 * can also be called on a tree inflated elsewhere. The root ConstraintLayout is stored twice: as
 * the private rootView returned by getRoot, and as the public homeDaodianC field. A layout that
 * lacks any required id makes bind throw rather than return a partly filled binding.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;
import com.pellavio.android.ui.custom.NoTouchRecyclerView;
import com.pellavio.android.ui.custom.SvgRatingBar;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeDaodianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView daodianLogo;

  @NonNull
  public final CardView daodianLogoC;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ConstraintLayout homeDaodianC;

  @NonNull
  public final TextView mustEat;

  @NonNull
  public final TextView price;

  @NonNull
  public final SvgRatingBar ratingBar;

  @NonNull
  public final TextView ratingBarScore;

  @NonNull
  public final TextView saleCount;

  @NonNull
  public final NoTouchRecyclerView saleList;

  @NonNull
  public final TextView shopTitle;

  @NonNull
  public final TextView type;

  @NonNull
  public final View view6;

  private ItemHomeDaodianBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView daodianLogo, @NonNull CardView daodianLogoC,
      @NonNull TextView distance, @NonNull ConstraintLayout homeDaodianC,
      @NonNull TextView mustEat, @NonNull TextView price, @NonNull SvgRatingBar ratingBar,
      @NonNull TextView ratingBarScore, @NonNull TextView saleCount,
      @NonNull NoTouchRecyclerView saleList, @NonNull TextView shopTitle, @NonNull TextView type,
      @NonNull View view6) {
    this.rootView = rootView;
    this.daodianLogo = daodianLogo;
    this.daodianLogoC = daodianLogoC;
    this.distance = distance;
    this.homeDaodianC = homeDaodianC;
    this.mustEat = mustEat;
    this.price = price;
    this.ratingBar = ratingBar;
    this.ratingBarScore = ratingBarScore;
    this.saleCount = saleCount;
    this.saleList = saleList;
    this.shopTitle = shopTitle;
    this.type = type;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDaodianBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params,
    // and the row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDaodianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout attributes produce matching
    // layout params. Attaching is left to the next step, so bind always receives the inflated row
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_daodian, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDaodianBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.daodian_logo;
      // findViewById checks the root and all of its descendants, so a match anywhere in the tree
      // counts. findViewById is generic, so a view with this id but of another type throws
      // ClassCastException here instead of reaching the null check.
      ShapeableImageView daodianLogo = rootView.findViewById(id);
      if (daodianLogo == null) {
        break missingId;
      }

      id = R.id.daodian_logo_c;
      CardView daodianLogoC = rootView.findViewById(id);
      if (daodianLogoC == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so homeDaodianC is the root view itself. The cast
      // throws ClassCastException if the root is not a ConstraintLayout. It runs only after the
      // first three lookups succeed, so a missing daodian_logo, daodian_logo_c or distance view is
      // reported first.
      ConstraintLayout homeDaodianC = (ConstraintLayout) rootView;

      id = R.id.mustEat;
      TextView mustEat = rootView.findViewById(id);
      if (mustEat == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      SvgRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_bar_score;
      TextView ratingBarScore = rootView.findViewById(id);
      if (ratingBarScore == null) {
        break missingId;
      }

      id = R.id.saleCount;
      TextView saleCount = rootView.findViewById(id);
      if (saleCount == null) {
        break missingId;
      }

      id = R.id.sale_list;
      NoTouchRecyclerView saleList = rootView.findViewById(id);
      if (saleList == null) {
        break missingId;
      }

      id = R.id.shop_title;
      TextView shopTitle = rootView.findViewById(id);
      if (shopTitle == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root is passed both as rootView and,
      // through homeDaodianC, as the same object.
      return new ItemHomeDaodianBinding((ConstraintLayout) rootView, daodianLogo, daodianLogoC,
          distance, homeDaodianC, mustEat, price, ratingBar, ratingBarScore, saleCount, saleList,
          shopTitle, type, view6);
    }
    // id still holds the lookup that failed, so the message names that view, for example
    // "com.pellavio.android:id/price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
