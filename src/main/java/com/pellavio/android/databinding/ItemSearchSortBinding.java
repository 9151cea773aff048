/*
 * Keeps typed references to the children of the item_search_sort layout, whose root must be a
 * ConstraintLayout. inflate creates the tree and passes it to bind. bind looks up each required
 * view by id and returns a binding once all are found; otherwise it throws with the name of the
 * missing id. orderItem and getRoot both refer to that root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;

public final class ItemSearchSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView orderDown;

  @NonNull
  public final ConstraintLayout orderItem;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final LinearLayout orderTypeContainer;

  @NonNull
  public final ImageView orderUp;

  /**
   * Private, so only bind constructs it, and only after every lookup has succeeded; orderTypeC is
   * stored as orderTypeContainer.
   */
  private ItemSearchSortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView orderDown,
      @NonNull ConstraintLayout orderItem, @NonNull TextView orderTitle,
      @NonNull LinearLayout orderTypeC, @NonNull ImageView orderUp) {
    this.rootView = rootView;
    this.orderDown = orderDown;
    this.orderItem = orderItem;
    this.orderTitle = orderTitle;
    this.orderTypeContainer = orderTypeC;
    this.orderUp = orderUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout root comes back rather than the parent. When
    // attachToParent is true the parent must be non-null, because it is added by hand.
    View root = inflater.inflate(R.layout.item_search_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSortBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A null lookup breaks out with id naming that view; a binding is returned only after all four
    // lookups succeed.
    missingId: {
      id = R.id.order_down;
      ImageView orderDown = rootView.findViewById(id);
      if (orderDown == null) {
        break missingId;
      }

      // orderItem is not looked up because the root is the item itself; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout orderItem = (ConstraintLayout) rootView;

      id = R.id.order_title;
      TextView orderTitle = rootView.findViewById(id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.order_type_c;
      LinearLayout orderTypeContainer = rootView.findViewById(id);
      if (orderTypeContainer == null) {
        break missingId;
      }

      id = R.id.order_up;
      ImageView orderUp = rootView.findViewById(id);
      if (orderUp == null) {
        break missingId;
      }

      return new ItemSearchSortBinding((ConstraintLayout) rootView, orderDown, orderItem, orderTitle,
          orderTypeContainer, orderUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
