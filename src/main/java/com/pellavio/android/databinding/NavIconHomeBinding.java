/*
 * View binding for R.layout.nav_icon_home, whose root is a MotionLayout. bind checks that both
 * child views exist and throws with the resource name of the first one that is missing. The
 * inflate overloads inflate the layout, attach it if asked, and then go through bind. No dirty
 * state is kept, and the root itself is also exposed as homeMotionLayout.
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

public final class NavIconHomeBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout homeMotionLayout;

  @NonNull
  public final ImageFilterView imageView17;

  @NonNull
  public final TextView textView27;

  private NavIconHomeBinding(@NonNull MotionLayout rootView, @NonNull MotionLayout homeMotionLayout,
      @NonNull ImageFilterView imageView17, @NonNull TextView textView27) {
    this.rootView = rootView;
    this.homeMotionLayout = homeMotionLayout;
    this.imageView17 = imageView17;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavIconHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavIconHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout's own root rather than parent; the
    // root is then added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_icon_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavIconHomeBinding bind(@NonNull View rootView) {
    // The root view itself serves as homeMotionLayout, so a root that is not a MotionLayout throws
    // ClassCastException here.
    MotionLayout homeMotionLayout = (MotionLayout) rootView;

    int id;
    // Each lookup first stores its id, so that breaking out of this labelled block leaves id set
    // to the first view that was not found.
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

      return new NavIconHomeBinding((MotionLayout) rootView, homeMotionLayout, imageView17,
          textView27);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
