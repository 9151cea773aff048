/*
 * Binds the empty_result layout, whose ConstraintLayout root contains an ImageView and a TextView.
 * inflate creates the layout and forwards it to bind. bind takes the root itself as
 * emptyViewSearch, looks up image and title by id, and throws with the missing id's name if either
 * is absent.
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

public final class EmptyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under its own name; bind gets it by casting the root, so it
   * is never null.
   */
  @NonNull
  public final ConstraintLayout emptyViewSearch;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private EmptyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyViewSearch, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyViewSearch = emptyViewSearch;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The cast comes before any lookup and cannot break out of the block; a root of another
      // class throws ClassCastException here rather than the missing-view error.
      ConstraintLayout emptyViewSearch = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new EmptyResultBinding((ConstraintLayout) rootView, emptyViewSearch, image, title);
    }
    // With both views missing, the error names image, since image is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
