/*
 * View binding for the dialog_alert_copy layout, holding its ConstraintLayout root and six
 * id-bearing children, one a Button. inflate always creates the view detached and adds it to the
 * parent itself when asked, then hands it to bind. bind checks the views in a fixed order and
 * builds the binding only when all are found. Otherwise it throws with the resource name of the
 * first missing one.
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

public final class DialogAlertCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alertBtn;

  @NonNull
  public final TextView alertContent;

  @NonNull
  public final TextView alertDesc;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  private DialogAlertCopyBinding(@NonNull ConstraintLayout rootView, @NonNull Button alertBtn,
      @NonNull TextView alertContent, @NonNull TextView alertDesc, @NonNull TextView alertTitle,
      @NonNull ImageView close, @NonNull ConstraintLayout constraintLayout6) {
    this.rootView = rootView;
    this.alertBtn = alertBtn;
    this.alertContent = alertContent;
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
  public static DialogAlertCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params, while false defers attaching to
    // the check below; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_alert_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertCopyBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the view that failed. For example,
    // if alert_desc is absent, the two earlier views are found, the block exits with id at
    // R.id.alert_desc, and later views are never searched.
    int id;
    missingId: {
      id = R.id.alert_btn;
      Button alertBtn = rootView.findViewById(id);
      if (alertBtn == null) {
        break missingId;
      }

      id = R.id.alert_content;
      TextView alertContent = rootView.findViewById(id);
      if (alertContent == null) {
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

      // Casting the root means a root that is not a ConstraintLayout throws ClassCastException
      // rather than the missing-view error.
      return new DialogAlertCopyBinding((ConstraintLayout) rootView, alertBtn, alertContent,
          alertDesc, alertTitle, close, constraintLayout6);
    }
    // Turns the numeric id into its resource name for the message. The failure is a
    // NullPointerException, so callers catching a missing view must expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
