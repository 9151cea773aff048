/*
 * Binds the error_view layout: a FrameLayout root with a Button, three TextViews and an ImageView.
 * inflate creates the layout and passes its root to bind, which resolves the five children by id
 * and exposes the root a second time as errorContainer. A returned instance has all fields set;
 * otherwise bind throws a NullPointerException naming the first id it could not find.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button errorButton;

  /**
   * Same object as rootView, taken from the root by cast rather than found by id.
   */
  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView errorWifi;

  private ErrorViewBinding(@NonNull FrameLayout rootView, @NonNull Button errorButton,
      @NonNull FrameLayout errorContainer, @NonNull TextView errorDesc, @NonNull TextView errorText,
      @NonNull TextView errorTitle, @NonNull ImageView errorWifi) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorContainer = errorContainer;
    this.errorDesc = errorDesc;
    this.errorText = errorText;
    this.errorTitle = errorTitle;
    this.errorWifi = errorWifi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.error_button;
      Button errorButton = rootView.findViewById(id);
      if (errorButton == null) {
        break missingId;
      }

      // Sits between lookups but does no search, so it cannot break. id still holds the
      // error_button value here, which does no harm because id is reassigned before the next
      // possible break.
      FrameLayout errorContainer = (FrameLayout) rootView;

      id = R.id.error_desc;
      TextView errorDesc = rootView.findViewById(id);
      if (errorDesc == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.error_wifi;
      ImageView errorWifi = rootView.findViewById(id);
      if (errorWifi == null) {
        break missingId;
      }

      return new ErrorViewBinding((FrameLayout) rootView, errorButton, errorContainer, errorDesc,
          errorText, errorTitle, errorWifi);
    }
    // A layout that lacks error_title but has the other ids ends here, with id still set to
    // error_title's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
