/*
 * Binds the item_order_spinner layout, whose root is itself a TextView. bind checks the root for
 * null and casts it, and both fields then hold that same view.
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

public final class ItemOrderSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, not a child.
   */
  @NonNull
  public final TextView textView32;

  private ItemOrderSpinnerBinding(@NonNull TextView rootView, @NonNull TextView textView32) {
    this.rootView = rootView;
    this.textView32 = textView32;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSpinnerBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup would expose a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView textView32 = (TextView) rootView;

    return new ItemOrderSpinnerBinding((TextView) rootView, textView32);
  }
}
