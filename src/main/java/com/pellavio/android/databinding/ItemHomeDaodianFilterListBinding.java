/*
 * Binds the item_home_daodian_filter_list layout, a ConstraintLayout row with checkIcon and title
 * as children. inflate creates the tree and calls bind; bind may also be used alone on an existing
 * tree. The root is kept as the private rootView and again as the public filterTypeC, so both
 * always refer to one object.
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

public final class ItemHomeDaodianFilterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ConstraintLayout filterTypeC;

  @NonNull
  public final TextView title;

  private ItemHomeDaodianFilterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIcon, @NonNull ConstraintLayout filterTypeC,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.filterTypeC = filterTypeC;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDaodianFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDaodianFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take layout params from it. When attachToParent
    // is true, the addView below adds the row exactly once.
    View root = inflater.inflate(R.layout.item_home_daodian_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDaodianFilterListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.check_icon;
      ImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing check_icon is reported before any
      // ClassCastException from a root that is not a ConstraintLayout, while a missing title is
      // only found after that cast has passed.
      ConstraintLayout filterTypeC = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemHomeDaodianFilterListBinding((ConstraintLayout) rootView, checkIcon,
          filterTypeC, title);
    }
    // Throws a NullPointerException naming check_icon or title, whichever lookup was last assigned
    // to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
