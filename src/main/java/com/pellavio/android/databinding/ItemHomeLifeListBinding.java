/*
 * Binds the item_home_life_list layout, a ConstraintLayout row with one ImageView and three
 * TextViews. inflate creates the tree and calls bind, which first casts the root and then looks up
 * four children by id in a fixed order. The root is held both as the private rootView for getRoot
 * and as the public homeShenghuoC field.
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

public final class ItemHomeLifeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout homeShenghuoC;

  @NonNull
  public final TextView shenghuoDesc;

  @NonNull
  public final TextView shenghuoLink;

  @NonNull
  public final ImageView shenghuoLogo;

  @NonNull
  public final TextView shenghuoTitle;

  private ItemHomeLifeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeShenghuoC, @NonNull TextView shenghuoDesc,
      @NonNull TextView shenghuoLink, @NonNull ImageView shenghuoLogo,
      @NonNull TextView shenghuoTitle) {
    this.rootView = rootView;
    this.homeShenghuoC = homeShenghuoC;
    this.shenghuoDesc = shenghuoDesc;
    this.shenghuoLink = shenghuoLink;
    this.shenghuoLogo = shenghuoLogo;
    this.shenghuoTitle = shenghuoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLifeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLifeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root pick up layout params from it, and the explicit
    // addView below then attaches it. For that reason parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_home_life_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLifeListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when children are also missing. id is not yet assigned at this point, but no break
      // can happen before the first lookup sets it.
      ConstraintLayout homeShenghuoC = (ConstraintLayout) rootView;

      id = R.id.shenghuo_desc;
      TextView shenghuoDesc = rootView.findViewById(id);
      if (shenghuoDesc == null) {
        break missingId;
      }

      id = R.id.shenghuo_link;
      TextView shenghuoLink = rootView.findViewById(id);
      if (shenghuoLink == null) {
        break missingId;
      }

      id = R.id.shenghuo_logo;
      ImageView shenghuoLogo = rootView.findViewById(id);
      if (shenghuoLogo == null) {
        break missingId;
      }

      id = R.id.shenghuo_title;
      TextView shenghuoTitle = rootView.findViewById(id);
      if (shenghuoTitle == null) {
        break missingId;
      }

      // All four lookups have succeeded here. Passing the root twice gives getRoot and
      // homeShenghuoC the same object.
      return new ItemHomeLifeListBinding((ConstraintLayout) rootView, homeShenghuoC, shenghuoDesc,
          shenghuoLink, shenghuoLogo, shenghuoTitle);
    }
    // id holds the last lookup tried. For example, it is R.id.shenghuo_logo when shenghuo_desc and
    // shenghuo_link were found but shenghuo_logo was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
