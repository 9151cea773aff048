/*
 * Holds typed references to the views of the dialog_copy_link layout so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an existing root to bind, and both routes end in bind. bind looks up
 * each required child by id and hands the results to the private constructor. It fails with a
 * NullPointerException naming the first absent id, so a returned instance has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogCopyLinkBinding implements ViewBinding {
  /**
   * The layout's own top view, kept private and reached through getRoot, while the children below
   * are public final fields that the constructor sets once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alertBtn;

  @NonNull
  public final TextView alertDesc;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout mallSale;

  @NonNull
  public final TextView mallSaleTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDesc;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final ShapeableImageView shareImage;

  @NonNull
  public final TextView textView36;

  private DialogCopyLinkBinding(@NonNull ConstraintLayout rootView, @NonNull Button alertBtn,
      @NonNull TextView alertDesc, @NonNull TextView alertTitle, @NonNull ImageView close,
      @NonNull ConstraintLayout constraintLayout6, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout mallSale, @NonNull TextView mallSaleTitle, @NonNull TextView price,
      @NonNull TextView priceDesc, @NonNull TextView salePrice,
      @NonNull ShapeableImageView shareImage, @NonNull TextView textView36) {
    this.rootView = rootView;
    this.alertBtn = alertBtn;
    this.alertDesc = alertDesc;
    this.alertTitle = alertTitle;
    this.close = close;
    this.constraintLayout6 = constraintLayout6;
    this.linearLayout3 = linearLayout3;
    this.mallSale = mallSale;
    this.mallSaleTitle = mallSaleTitle;
    this.price = price;
    this.priceDesc = priceDesc;
    this.salePrice = salePrice;
    this.shareImage = shareImage;
    this.textView36 = textView36;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the returned view is the layout root, and attaching is done by addView below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_copy_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyLinkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // The order of the lookups decides which id is reported: with both close and price absent, the
    // error names close because it is checked fourth.
    missingId: {
      id = R.id.alert_btn;
      Button alertBtn = rootView.findViewById(id);
      if (alertBtn == null) {
        break missingId;
      }

      id = R.id.alert_desc;
      TextView alertDesc = rootView.findViewById(id);
      if (alertDesc == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = rootView.findViewById(id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.mall_sale;
      LinearLayout mallSale = rootView.findViewById(id);
      if (mallSale == null) {
        break missingId;
      }

      id = R.id.mall_sale_title;
      TextView mallSaleTitle = rootView.findViewById(id);
      if (mallSaleTitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_desc;
      TextView priceDesc = rootView.findViewById(id);
      if (priceDesc == null) {
        break missingId;
      }

      id = R.id.sale_price;
      TextView salePrice = rootView.findViewById(id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.share_image;
      ShapeableImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout;
      // all thirteen children are non-null by this point.
      return new DialogCopyLinkBinding((ConstraintLayout) rootView, alertBtn, alertDesc, alertTitle,
          close, constraintLayout6, linearLayout3, mallSale, mallSaleTitle, price, priceDesc,
          salePrice, shareImage, textView36);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, and
    // throws Resources.NotFoundException instead if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
