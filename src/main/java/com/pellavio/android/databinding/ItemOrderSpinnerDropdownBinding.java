/*
 * Binds the item_order_spinner_dropdown layout, whose only view is a TextView root. inflate
 * delegates to bind, which checks that root for null and casts it; getRoot returns it.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;

public final class ItemOrderSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemOrderSpinnerDropdownBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSpinnerDropdownBinding bind(@NonNull View rootView) {
    // Nothing else is looked up, so the null root is the only missing-view case this binding
    // reports.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's top element is not a TextView.
    return new ItemOrderSpinnerDropdownBinding((TextView) rootView);
  }
}
