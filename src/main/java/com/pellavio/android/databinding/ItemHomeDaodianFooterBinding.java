/*
 * Binds item_home_daodian_footer, whose root LinearLayout is the only view referenced, so loading
 * and getRoot return the same object. inflate builds the tree and passes it to bind, which needs
 * no id lookups.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;

public final class ItemHomeDaodianFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loading;

  private ItemHomeDaodianFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDaodianFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDaodianFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_daodian_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDaodianFooterBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is the only case reported
    // here, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the footer's root is not a LinearLayout.
    LinearLayout loading = (LinearLayout) rootView;

    return new ItemHomeDaodianFooterBinding((LinearLayout) rootView, loading);
  }
}
