/*
 * Holds the amount, status, time and type text views of the item_flow_list layout. Either inflate
 * overload creates the row and passes its root to bind, which finds all four children by id and
 * returns a binding only if each one exists.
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

/**
 * Built only through bind, so all four text fields are non-null for the life of the object.
 */
public final class ItemFlowListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  private ItemFlowListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView status, @NonNull TextView time, @NonNull TextView type) {
    this.root = rootView;
    this.amount = amount;
    this.status = status;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFlowListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that attach must pass
    // the container.
    View root = inflater.inflate(R.layout.item_flow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups go amount, status, time, type. The first null jumps out with id still holding that
      // resource; for example, a missing status view reports id/status and time is never searched.
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      return new ItemFlowListBinding((ConstraintLayout) rootView, amount, status, time, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
