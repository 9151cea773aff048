/*
 * Keeps typed references to the views of the item_income_header layout so callers avoid repeated
 * lookups. An instance comes from inflate, which inflates the layout and passes the root to bind,
 * or from bind on a root inflated elsewhere. bind looks up each required child by id in a fixed
 * order and stops at the first absent one with a NullPointerException; otherwise every view goes
 * to the private constructor. The empty_search subtree is exposed as its own EmptyResultBinding.
 * All references are final, so the object always points at the tree it was bound to.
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
import com.google.android.material.tabs.TabLayout;

public final class ItemIncomeHeaderBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the passed view to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentNum;

  /**
   * A nested binding built from the found empty_search subtree rather than a raw view, so its
   * children are reached through this object.
   */
  @NonNull
  public final EmptyResultBinding emptySearch;

  @NonNull
  public final TabLayout incomeListTab;

  @NonNull
  public final TextView incomeOverviewAmount;

  @NonNull
  public final ConstraintLayout incomeOverviewC;

  @NonNull
  public final TextView incomeOverviewText;

  @NonNull
  public final TextView lastNum;

  @NonNull
  public final TextView noSettledNum;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  /**
   * Typed as plain View, so a caller needing subclass methods must cast it.
   */
  @NonNull
  public final View view;

  /**
   * Private and called only from bind after every lookup has succeeded, so none of the public
   * fields is ever null.
   */
  private ItemIncomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentNum, @NonNull EmptyResultBinding emptySearch,
      @NonNull TabLayout incomeListTab, @NonNull TextView incomeOverviewAmount,
      @NonNull ConstraintLayout incomeOverviewC, @NonNull TextView incomeOverviewText,
      @NonNull TextView lastNum, @NonNull TextView noSettledNum, @NonNull TextView textView26,
      @NonNull TextView textView28, @NonNull TextView textView29, @NonNull TextView textView30,
      @NonNull View view) {
    this.rootView = rootView;
    this.currentNum = currentNum;
    this.emptySearch = emptySearch;
    this.incomeListTab = incomeListTab;
    this.incomeOverviewAmount = incomeOverviewAmount;
    this.incomeOverviewC = incomeOverviewC;
    this.incomeOverviewText = incomeOverviewText;
    this.lastNum = lastNum;
    this.noSettledNum = noSettledNum;
    this.textView26 = textView26;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflater has no container to build LayoutParams from and the
    // root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies LayoutParams and the view is
    // added separately below.
    View root = inflater.inflate(R.layout.item_income_header, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the first absent id in this order; if
    // current_num is found but empty_search is not, it ends as R.id.empty_search.
    int id;
    missingId: {
      id = R.id.current_num;
      TextView currentNum = rootView.findViewById(id);
      if (currentNum == null) {
        break missingId;
      }

      id = R.id.empty_search;
      View emptySearch = rootView.findViewById(id);
      if (emptySearch == null) {
        break missingId;
      }
      // Wrapped only after the null check, so EmptyResultBinding.bind always receives a found
      // view.
      EmptyResultBinding binding_emptySearch = EmptyResultBinding.bind(emptySearch);

      id = R.id.income_list_tab;
      TabLayout incomeListTab = rootView.findViewById(id);
      if (incomeListTab == null) {
        break missingId;
      }

      id = R.id.income_overview_amount;
      TextView incomeOverviewAmount = rootView.findViewById(id);
      if (incomeOverviewAmount == null) {
        break missingId;
      }

      id = R.id.income_overview_c;
      ConstraintLayout incomeOverviewC = rootView.findViewById(id);
      if (incomeOverviewC == null) {
        break missingId;
      }

      id = R.id.income_overview_text;
      TextView incomeOverviewText = rootView.findViewById(id);
      if (incomeOverviewText == null) {
        break missingId;
      }

      id = R.id.last_num;
      TextView lastNum = rootView.findViewById(id);
      if (lastNum == null) {
        break missingId;
      }

      id = R.id.no_settled_num;
      TextView noSettledNum = rootView.findViewById(id);
      if (noSettledNum == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the root cast throws ClassCastException if the top element
      // is not a ConstraintLayout.
      return new ItemIncomeHeaderBinding((ConstraintLayout) rootView, currentNum,
          binding_emptySearch, incomeListTab, incomeOverviewAmount, incomeOverviewC,
          incomeOverviewText, lastNum, noSettledNum, textView26, textView28, textView29, textView30,
          view);
    }
    // Reached only through a break, when a required view is absent, and reports its resource name,
    // for example "com.pellavio.android:id/last_num".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and inflate never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
