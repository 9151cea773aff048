/*
 * Binds item_home_banner, a LinearLayout root holding one ImageView with id item_home_banner.
 * inflate creates the view and passes it to bind, which finds that image once and throws
 * NullPointerException with its id name if it is absent.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView itemHomeBanner;

  private ItemHomeBannerBinding(@NonNull LinearLayout root, @NonNull ImageView itemHomeBanner) {
    this.root = root;
    this.itemHomeBanner = itemHomeBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand only when asked. The parent, if given, supplies layout params, and
    // attaching requires it to be non-null.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // With a single required child, the only message this bind can produce names
      // id/item_home_banner.
      id = R.id.item_home_banner;
      ImageView itemHomeBanner = rootView.findViewById(id);
      if (itemHomeBanner == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new ItemHomeBannerBinding((LinearLayout) rootView, itemHomeBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
