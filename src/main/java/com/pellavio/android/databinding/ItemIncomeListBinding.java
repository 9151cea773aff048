/*
 * Binds the item_income_list layout, giving typed access to its eleven required child views and
 * its ConstraintLayout root. Either inflate overload inflates the layout and then delegates to
 * bind, so both entry points apply the same checks. bind looks up the children in a fixed order,
 * and the first absent one ends the search with a NullPointerException naming its resource. When
 * all are found, the private constructor stores them in final fields that never change.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;

public final class ItemIncomeListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the passed view to be a ConstraintLayout because it casts
   * it before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateDesc;

  @NonNull
  public final TextView directlyNum;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView incomeSymbol;

  @NonNull
  public final TextView indirectNum;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView textVie11;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  /**
   * Held as a plain View, so any narrower type has to be cast by the caller.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, and only once every lookup is non-null.
   */
  private ItemIncomeListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView dateDesc, @NonNull TextView directlyNum, @NonNull TextView income,
      @NonNull TextView incomeSymbol, @NonNull TextView indirectNum, @NonNull TextView orderNum,
      @NonNull TextView textVie11, @NonNull TextView textView10, @NonNull TextView textView9,
      @NonNull View view) {
    this.rootView = rootView;
    this.date = date;
    this.dateDesc = dateDesc;
    this.directlyNum = directlyNum;
    this.income = income;
    this.incomeSymbol = incomeSymbol;
    this.indirectNum = indirectNum;
    this.orderNum = orderNum;
    this.textVie11 = textVie11;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true; the parent, if given, is used for
    // LayoutParams and the view is attached by addView below.
    View root = inflater.inflate(R.layout.item_income_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeListBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; if date is found but date_desc is not, the break leaves it as
    // R.id.date_desc, so later missing views are never reported.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_desc;
      TextView dateDesc = rootView.findViewById(id);
      if (dateDesc == null) {
        break missingId;
      }

      id = R.id.directly_num;
      TextView directlyNum = rootView.findViewById(id);
      if (directlyNum == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = rootView.findViewById(id);
      if (income == null) {
        break missingId;
      }

      id = R.id.income_symbol;
      TextView incomeSymbol = rootView.findViewById(id);
      if (incomeSymbol == null) {
        break missingId;
      }

      id = R.id.indirect_num;
      TextView indirectNum = rootView.findViewById(id);
      if (indirectNum == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.textVie11;
      TextView textVie11 = rootView.findViewById(id);
      if (textVie11 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a ConstraintLayout
      // causes a ClassCastException here.
      return new ItemIncomeListBinding((ConstraintLayout) rootView, date, dateDesc, directlyNum,
          income, incomeSymbol, indirectNum, orderNum, textVie11, textView10, textView9, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resolves the saved id to its full resource name so the message says which view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
