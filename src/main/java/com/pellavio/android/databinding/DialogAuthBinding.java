/*
 * View binding for the dialog_auth layout, holding its ConstraintLayout root and nine id-bearing
 * children, including two ShapeableImageView logos. Both inflate paths create the view detached,
 * add it to the parent on request, and pass it to bind. bind searches the nine ids one after
 * another and returns a binding only when every view is present. Otherwise it throws with the
 * resource name of the first id it could not find.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alertBtn;

  @NonNull
  public final TextView alertDesc;

  @NonNull
  public final TextView alertStatement;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ShapeableImageView appLogo;

  @NonNull
  public final ShapeableImageView authAppLogo;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final LinearLayout linearLayout6;

  private DialogAuthBinding(@NonNull ConstraintLayout rootView, @NonNull Button alertBtn,
      @NonNull TextView alertDesc, @NonNull TextView alertStatement, @NonNull TextView alertTitle,
      @NonNull ShapeableImageView appLogo, @NonNull ShapeableImageView authAppLogo,
      @NonNull ImageView close, @NonNull ConstraintLayout constraintLayout6,
      @NonNull LinearLayout linearLayout6) {
    this.rootView = rootView;
    this.alertBtn = alertBtn;
    this.alertDesc = alertDesc;
    this.alertStatement = alertStatement;
    this.alertTitle = alertTitle;
    this.appLogo = appLogo;
    this.authAppLogo = authAppLogo;
    this.close = close;
    this.constraintLayout6 = constraintLayout6;
    this.linearLayout6 = linearLayout6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root neither receives parent layout params nor gets attached.
   */
  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params here; attaching happens below, and requesting
    // it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthBinding bind(@NonNull View rootView) {
    // Each of the nine lookups sets id first, so the labelled block exits holding the failing id.
    // For example, if auth_app_logo is missing, the first five views are found, id is
    // R.id.auth_app_logo, and close, constraintLayout6 and linearLayout6 are never searched.
    int id;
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

      id = R.id.alert_statement;
      TextView alertStatement = rootView.findViewById(id);
      if (alertStatement == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = rootView.findViewById(id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.app_logo;
      ShapeableImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.auth_app_logo;
      ShapeableImageView authAppLogo = rootView.findViewById(id);
      if (authAppLogo == null) {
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

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // instead of the missing-view error.
      return new DialogAuthBinding((ConstraintLayout) rootView, alertBtn, alertDesc, alertStatement,
          alertTitle, appLogo, authAppLogo, close, constraintLayout6, linearLayout6);
    }
    // Reached only by a break; the resource name of the failing id becomes the message of a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
