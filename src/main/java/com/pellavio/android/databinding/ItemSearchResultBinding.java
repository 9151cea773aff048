/*
 * Holds typed references to the views of the item_search_result layout, so callers can reach each
 * child without repeated lookups. inflate builds the view tree from that layout and hands it to
 * bind. bind finds each required child by id and returns a binding holding them all, or throws
 * with the name of the first id it could not find. The root must be a ConstraintLayout, and the
 * same object is stored as mallCard, so getRoot and mallCard return one view. Every field is final
 * and set once in the private constructor, so a binding never switches to another view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSearchResultBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind passes this same object in as mallCard.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final LinearLayout mallInfoLayout;

  @NonNull
  public final TextView mallAward;

  @NonNull
  public final TextView mallBuyNum;

  @NonNull
  public final ConstraintLayout mallCard;

  @NonNull
  public final ShapeableImageView mallLogo;

  @NonNull
  public final LinearLayout mallSale;

  @NonNull
  public final LinearLayout mallSaleContainer;

  @NonNull
  public final TextView mallSalePrice;

  @NonNull
  public final TextView mallSaleTitle;

  @NonNull
  public final TextView mallShop;

  @NonNull
  public final TextView mallTitle;

  @NonNull
  public final TextView mallNote;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null. The parameters linearLayout3, mallC, mallSaleC and textView36 are stored in
   * mallInfoLayout, mallCard, mallSaleContainer and mallNote.
   */
  private ItemSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView channelLogo,
      @NonNull LinearLayout linearLayout3, @NonNull TextView mallAward,
      @NonNull TextView mallBuyNum, @NonNull ConstraintLayout mallC,
      @NonNull ShapeableImageView mallLogo, @NonNull LinearLayout mallSale,
      @NonNull LinearLayout mallSaleC, @NonNull TextView mallSalePrice,
      @NonNull TextView mallSaleTitle, @NonNull TextView mallShop, @NonNull TextView mallTitle,
      @NonNull TextView textView36) {
    this.rootView = rootView;
    this.channelLogo = channelLogo;
    this.mallInfoLayout = linearLayout3;
    this.mallAward = mallAward;
    this.mallBuyNum = mallBuyNum;
    this.mallCard = mallC;
    this.mallLogo = mallLogo;
    this.mallSale = mallSale;
    this.mallSaleContainer = mallSaleC;
    this.mallSalePrice = mallSalePrice;
    this.mallSaleTitle = mallSaleTitle;
    this.mallShop = mallShop;
    this.mallTitle = mallTitle;
    this.mallNote = textView36;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no parent to build layout
    // params from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, while still using the parent to create layout params. Attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the view it wanted and
    // falls through to the throw. The block returns only when all twelve lookups succeed.
    missingId: {
      id = R.id.channel_logo;
      ImageView channelLogo = rootView.findViewById(id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout mallInfoLayout = rootView.findViewById(id);
      if (mallInfoLayout == null) {
        break missingId;
      }

      id = R.id.mall_award;
      TextView mallAward = rootView.findViewById(id);
      if (mallAward == null) {
        break missingId;
      }

      id = R.id.mall_buy_num;
      TextView mallBuyNum = rootView.findViewById(id);
      if (mallBuyNum == null) {
        break missingId;
      }

      // mallCard needs no lookup because it is the root itself. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, not the missing-view error.
      ConstraintLayout mallCard = (ConstraintLayout) rootView;

      id = R.id.mall_logo;
      ShapeableImageView mallLogo = rootView.findViewById(id);
      if (mallLogo == null) {
        break missingId;
      }

      id = R.id.mall_sale;
      LinearLayout mallSale = rootView.findViewById(id);
      if (mallSale == null) {
        break missingId;
      }

      id = R.id.mall_sale_c;
      LinearLayout mallSaleContainer = rootView.findViewById(id);
      if (mallSaleContainer == null) {
        break missingId;
      }

      id = R.id.mall_sale_price;
      TextView mallSalePrice = rootView.findViewById(id);
      if (mallSalePrice == null) {
        break missingId;
      }

      id = R.id.mall_sale_title;
      TextView mallSaleTitle = rootView.findViewById(id);
      if (mallSaleTitle == null) {
        break missingId;
      }

      id = R.id.mall_shop;
      TextView mallShop = rootView.findViewById(id);
      if (mallShop == null) {
        break missingId;
      }

      id = R.id.mall_title;
      TextView mallTitle = rootView.findViewById(id);
      if (mallTitle == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView mallNote = rootView.findViewById(id);
      if (mallNote == null) {
        break missingId;
      }

      return new ItemSearchResultBinding((ConstraintLayout) rootView, channelLogo, mallInfoLayout,
          mallAward, mallBuyNum, mallCard, mallLogo, mallSale, mallSaleContainer, mallSalePrice,
          mallSaleTitle, mallShop, mallTitle, mallNote);
    }
    // Turns the saved numeric id into its resource name, so a missing mall_shop yields a message
    // ending in a name of the form package:id/mall_shop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
