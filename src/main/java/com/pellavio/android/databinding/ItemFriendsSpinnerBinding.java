/*
 * Binds item_friends_spinner, a layout whose root is itself a TextView with no children to look
 * up. bind only checks for null and casts, so a root of another type throws ClassCastException.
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

public final class ItemFriendsSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private ItemFriendsSpinnerBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemFriendsSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_friends_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsSpinnerBinding bind(@NonNull View rootView) {
    // Needed because there is no findViewById call to fail first; a null root gives an exception
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFriendsSpinnerBinding((TextView) rootView);
  }
}
