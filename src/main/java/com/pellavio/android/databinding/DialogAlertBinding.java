/*
 * View binding for the dialog_alert layout, holding its ConstraintLayout root and six id-bearing
 * child views. Both inflate methods end in bind, which looks up each required view by id in a
 * fixed order. It either builds the binding or throws, naming the first id it could not find.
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

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  private DialogAlertBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView close, @NonNull ConstraintLayout constraintLayout6,
      @NonNull TextView desc, @NonNull TextView ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.constraintLayout6 = constraintLayout6;
    this.desc = desc;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, and attaching is done separately.
   * Calling with attachToParent true and a null parent therefore fails at addView.
   */
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when the labelled block is left early it still holds
    // the id that failed. For example, a missing close view leaves id at R.id.close, and the
    // exception message names that resource.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast, so a root view that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogAlertBinding((ConstraintLayout) rootView, cancel, close, constraintLayout6,
          desc, ok, title);
    }
    // Reached only through a break, since finding all six views returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
