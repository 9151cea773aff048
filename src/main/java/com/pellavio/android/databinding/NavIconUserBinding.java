/*
 * Holds typed references to the views of the nav_icon_user layout, whose root is a MotionLayout.
 * inflate creates the tree and hands it to bind. bind resolves the image and text children by id
 * and stops at the first missing one, throwing a NullPointerException with that id's resource
 * name. getRoot and userMotionLayout return the same root object.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;

public final class NavIconUserBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageFilterView imageView17;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final MotionLayout userMotionLayout;

  private NavIconUserBinding(@NonNull MotionLayout rootView, @NonNull ImageFilterView imageView17,
      @NonNull TextView textView27, @NonNull MotionLayout userMotionLayout) {
    this.rootView = rootView;
    this.imageView17 = imageView17;
    this.textView27 = textView27;
    this.userMotionLayout = userMotionLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavIconUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavIconUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached, and addView runs only when attachToParent is true; that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_icon_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavIconUserBinding bind(@NonNull View rootView) {
    // id holds the view id that is looked up last, for the error message
    int id;
    // A null lookup jumps to the error path below, which turns the last id assigned here into its
    // resource name for the message.
    missingId: {
      id = R.id.imageView17;
      ImageFilterView imageView17 = rootView.findViewById(R.id.imageView17);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(R.id.textView27);
      if (textView27 == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type could raise ClassCastException.
      MotionLayout userMotionLayout = (MotionLayout) rootView;

      return new NavIconUserBinding((MotionLayout) rootView, imageView17, textView27, userMotionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
