/*
 * Binds the item_invite_income layout, whose LinearLayout root holds one required text view.
 * inflate inflates the layout and delegates to bind, which fails with a NullPointerException if
 * that view is absent.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;

public final class ItemInviteIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteScrollIncome;

  private ItemInviteIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inviteScrollIncome) {
    this.rootView = rootView;
    this.inviteScrollIncome = inviteScrollIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteIncomeBinding bind(@NonNull View rootView) {
    // With one view, the id is used directly and no labelled block is needed to remember which
    // lookup failed.
    TextView inviteScrollIncome = rootView.findViewById(R.id.invite_scroll_income);
    if (inviteScrollIncome == null) {
      // Names the resource in the message so a layout without invite_scroll_income is easy to
      // spot.
      String missingId = rootView.getResources().getResourceName(R.id.invite_scroll_income);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemInviteIncomeBinding((LinearLayout) rootView, inviteScrollIncome);
  }
}
