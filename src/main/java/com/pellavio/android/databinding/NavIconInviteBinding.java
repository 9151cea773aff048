/*
 * Holds typed references to the views of the nav_icon_invite layout, whose root is a MotionLayout.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up the image and text
 * children by id and throws a NullPointerException naming the first id it cannot find. The root
 * view is stored twice, as the private rootView returned by getRoot and as the public
 * inviteMotionLayout, so both point at the same object.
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

public final class NavIconInviteBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageFilterView imageView17;

  @NonNull
  public final MotionLayout inviteMotionLayout;

  @NonNull
  public final TextView textView27;

  private NavIconInviteBinding(@NonNull MotionLayout rootView,
      @NonNull ImageFilterView imageView17, @NonNull MotionLayout inviteMotionLayout,
      @NonNull TextView textView27) {
    this.rootView = rootView;
    this.imageView17 = imageView17;
    this.inviteMotionLayout = inviteMotionLayout;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavIconInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavIconInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.nav_icon_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavIconInviteBinding bind(@NonNull View rootView) {
    // id holds the view id that is looked up last, for the error message
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's id, so a
    // missing textView27 reports textView27 and not imageView17.
    missingId: {
      id = R.id.imageView17;
      ImageFilterView imageView17 = rootView.findViewById(R.id.imageView17);
      if (imageView17 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a MotionLayout throws
      // ClassCastException instead of the missing-view error.
      MotionLayout inviteMotionLayout = (MotionLayout) rootView;

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(R.id.textView27);
      if (textView27 == null) {
        break missingId;
      }

      return new NavIconInviteBinding((MotionLayout) rootView, imageView17, inviteMotionLayout,
          textView27);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
