/*
 * Binds the item_home_daodian_filter layout: a LinearLayout root holding one ImageView and one
 * TextView. Both inflate overloads end in bind, which requires both child ids and throws
 * NullPointerException naming the first one missing. The root is exposed both through getRoot and
 * as filterTypeC, which are the same object.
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
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;

public final class ItemHomeDaodianFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterTypeAllIcon;

  @NonNull
  public final TextView filterTypeAllTitle;

  @NonNull
  public final LinearLayout filterTypeC;

  private ItemHomeDaodianFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterTypeAllIcon, @NonNull TextView filterTypeAllTitle,
      @NonNull LinearLayout filterTypeC) {
    this.rootView = rootView;
    this.filterTypeAllIcon = filterTypeAllIcon;
    this.filterTypeAllTitle = filterTypeAllTitle;
    this.filterTypeC = filterTypeC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDaodianFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDaodianFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the row to it happens below, so bind always
    // receives the inflated row root.
    View root = inflater.inflate(R.layout.item_home_daodian_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDaodianFilterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.filter_type_all_icon;
      ImageView filterTypeAllIcon = rootView.findViewById(id);
      if (filterTypeAllIcon == null) {
        break missingId;
      }

      id = R.id.filter_type_all_title;
      TextView filterTypeAllTitle = rootView.findViewById(id);
      if (filterTypeAllTitle == null) {
        break missingId;
      }

      // filterTypeC is the root itself, not a child. A root that is not a LinearLayout fails here
      // with ClassCastException, but only after both lookups have passed.
      LinearLayout filterTypeC = (LinearLayout) rootView;

      return new ItemHomeDaodianFilterBinding((LinearLayout) rootView, filterTypeAllIcon,
          filterTypeAllTitle, filterTypeC);
    }
    // id is left at whichever of the two lookups failed, so the name in the message identifies
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
