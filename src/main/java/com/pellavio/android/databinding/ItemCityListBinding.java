/*
 * Binds the item_city_list row layout, whose ConstraintLayout root is also exposed as filterTypeC,
 * together with its title text view. inflate creates the row, and bind checks that title exists.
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

public final class ItemCityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout filterTypeC;

  @NonNull
  public final TextView title;

  private ItemCityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterTypeC, @NonNull TextView title) {
    this.rootView = rootView;
    this.filterTypeC = filterTypeC;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    missingId: {
      // No lookup is needed here: the root itself is filterTypeC, so a root that is not a
      // ConstraintLayout throws ClassCastException before any id check.
      ConstraintLayout filterTypeC = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemCityListBinding((ConstraintLayout) rootView, filterTypeC, title);
    }
    // Reached only when title was not found, so id is R.id.title and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
