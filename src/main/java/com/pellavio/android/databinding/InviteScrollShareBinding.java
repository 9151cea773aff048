/*
 * Holds direct references to the three views of the invite_scroll_share layout. It builds them
 * either by inflating the layout or by checking an existing view tree. Both inflate overloads end
 * in bind, which looks up each required id and either returns a binding or throws naming the first
 * missing id.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class InviteScrollShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView inviteScrollShareItem;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView loadingImage;

  private InviteScrollShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView inviteScrollShareItem, @NonNull ConstraintLayout container,
      @NonNull ImageView loadingImage) {
    this.rootView = rootView;
    this.inviteScrollShareItem = inviteScrollShareItem;
    this.container = container;
    this.loadingImage = loadingImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteScrollShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteScrollShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind sees the layout's own root; it is then added by hand,
    // which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.invite_scroll_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteScrollShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.invite_scroll_share_item;
      ShapeableImageView inviteScrollShareItem = rootView.findViewById(id);
      if (inviteScrollShareItem == null) {
        break missingId;
      }

      // The root doubles as container, so it must be a ConstraintLayout or this cast throws
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.loading;
      ImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      return new InviteScrollShareBinding((ConstraintLayout) rootView, inviteScrollShareItem,
          container, loadingImage);
    }
    // Reached only through a break, with id still naming the lookup that returned null. For
    // example, it is R.id.loading if the item view was found but the loading image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
