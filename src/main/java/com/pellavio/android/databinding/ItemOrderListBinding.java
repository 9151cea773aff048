/*
 * Binds the item_order_list layout: bind finds thirteen required child views in a fixed order,
 * including a nested ConstraintLayout, a plain ImageView and a Material ShapeableImageView. Both
 * inflate overloads end in bind, so every caller gets the same lookups and the same failure. The
 * first absent id stops the lookups with a NullPointerException naming that resource; otherwise
 * the views go to the private constructor and stay in final fields. getRoot returns the
 * ConstraintLayout root for adding to a parent.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemOrderListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so the layout's top
   * element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTime;

  /**
   * An inner container is bound like any other child and is required just as strictly.
   */
  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderAmountType;

  @NonNull
  public final ImageView orderChannelLogo;

  @NonNull
  public final TextView orderIncome;

  /**
   * Declared as the Material ShapeableImageView, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final ShapeableImageView orderLogo;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  /**
   * Private; bind calls it only after every reference has been checked against null.
   */
  private ItemOrderListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTime,
      @NonNull ConstraintLayout constraintLayout7, @NonNull TextView orderAmount,
      @NonNull TextView orderAmountType, @NonNull ImageView orderChannelLogo,
      @NonNull TextView orderIncome, @NonNull ShapeableImageView orderLogo,
      @NonNull TextView orderStatus, @NonNull TextView orderTime, @NonNull TextView orderTitle,
      @NonNull TextView textView29, @NonNull TextView textView30, @NonNull TextView textView31) {
    this.rootView = rootView;
    this.amountTime = amountTime;
    this.constraintLayout7 = constraintLayout7;
    this.orderAmount = orderAmount;
    this.orderAmountType = orderAmountType;
    this.orderChannelLogo = orderChannelLogo;
    this.orderIncome = orderIncome;
    this.orderLogo = orderLogo;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
    this.orderTitle = orderTitle;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes LayoutParams because attach is false; attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    // attachToParent true with a null parent fails at addView, so pass a parent whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Updated before every lookup; if amount_time and constraintLayout7 are found but order_amount
    // is not, it is left at R.id.order_amount for the message.
    int id;
    missingId: {
      id = R.id.amount_time;
      TextView amountTime = rootView.findViewById(id);
      if (amountTime == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = rootView.findViewById(id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.order_amount;
      TextView orderAmount = rootView.findViewById(id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.order_amount_type;
      TextView orderAmountType = rootView.findViewById(id);
      if (orderAmountType == null) {
        break missingId;
      }

      id = R.id.order_channel_logo;
      ImageView orderChannelLogo = rootView.findViewById(id);
      if (orderChannelLogo == null) {
        break missingId;
      }

      id = R.id.order_income;
      TextView orderIncome = rootView.findViewById(id);
      if (orderIncome == null) {
        break missingId;
      }

      id = R.id.order_logo;
      // findViewById returns the generic type, so a view with this id of another class would throw
      // ClassCastException on this assignment rather than yielding null.
      ShapeableImageView orderLogo = rootView.findViewById(id);
      if (orderLogo == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = rootView.findViewById(id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = rootView.findViewById(id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = rootView.findViewById(id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      // All thirteen lookups passed; a root that is not a ConstraintLayout throws
      // ClassCastException in this cast.
      return new ItemOrderListBinding((ConstraintLayout) rootView, amountTime, constraintLayout7,
          orderAmount, orderAmountType, orderChannelLogo, orderIncome, orderLogo, orderStatus,
          orderTime, orderTitle, textView29, textView30, textView31);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, because the block is left at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
