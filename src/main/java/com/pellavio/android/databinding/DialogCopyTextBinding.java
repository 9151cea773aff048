/*
 * Gives typed access to the five child views of the dialog_copy_text layout plus its
 * ConstraintLayout root. The inflate methods create the layout and hand the root to bind, and bind
 * can also be called on a root inflated elsewhere. bind resolves each child by id in a fixed order
 * and builds the instance through the private constructor only when all five are found; otherwise
 * it throws with the resource name of the missing one.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;

public final class DialogCopyTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alertBtn;

  @NonNull
  public final TextView alertDesc;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  private DialogCopyTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button alertBtn,
      @NonNull TextView alertDesc, @NonNull TextView alertTitle, @NonNull ImageView close,
      @NonNull ConstraintLayout constraintLayout6) {
    this.rootView = rootView;
    this.alertBtn = alertBtn;
    this.alertDesc = alertDesc;
    this.alertTitle = alertTitle;
    this.close = close;
    this.constraintLayout6 = constraintLayout6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because with true the inflater would
    // return the parent rather than the layout root that bind needs. Attaching happens through
    // addView instead, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_copy_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Lookups run alert_btn, alert_desc, alert_title, close, constraintLayout6; only the first id
    // not found is reported, even when later ones are missing too.
    missingId: {
      id = R.id.alert_btn;
      Button alertBtn = rootView.findViewById(id);
      if (alertBtn == null) {
        break missingId;
      }

      id = R.id.alert_desc;
      TextView alertDesc = rootView.findViewById(id);
      if (alertDesc == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = rootView.findViewById(id);
      if (alertTitle == null) {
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

      return new DialogCopyTextBinding((ConstraintLayout) rootView, alertBtn, alertDesc, alertTitle,
          close, constraintLayout6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
