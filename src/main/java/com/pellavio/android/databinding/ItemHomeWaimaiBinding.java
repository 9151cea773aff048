/*
 * Gives typed access to the views of the item_home_waimai layout: a ConstraintLayout root holding
 * seven TextViews, two ImageViews, one ShapeableImageView and two further ConstraintLayouts.
 * inflate produces the view tree and passes it to bind. bind casts the root first, then resolves
 * twelve children by id in a fixed order before calling the private constructor. The root is
 * stored as rootView for getRoot and again as waimaiC. If any id is absent, bind throws instead of
 * returning a partial binding.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * All thirteen public fields are final and set only in the constructor, so pointing at a different
 * view tree needs a new binding from bind.
 */
public final class ItemHomeWaimaiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout waimaiC;

  @NonNull
  public final TextView waimaiDesc;

  @NonNull
  public final ImageView waimaiHongbao;

  @NonNull
  public final ConstraintLayout waimaiHongbaoC;

  @NonNull
  public final TextView waimaiHongbaoText;

  @NonNull
  public final ImageView waimaiJiacan;

  @NonNull
  public final ConstraintLayout waimaiJiacanC;

  @NonNull
  public final TextView waimaiJiacanText;

  @NonNull
  public final ShapeableImageView waimaiLogo;

  @NonNull
  public final TextView waimaiText1;

  @NonNull
  public final TextView waimaiText2;

  @NonNull
  public final TextView waimaiText3;

  @NonNull
  public final TextView waimaiTitle;

  private ItemHomeWaimaiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout waimaiC, @NonNull TextView waimaiDesc,
      @NonNull ImageView waimaiHongbao, @NonNull ConstraintLayout waimaiHongbaoC,
      @NonNull TextView waimaiHongbaoText, @NonNull ImageView waimaiJiacan,
      @NonNull ConstraintLayout waimaiJiacanC, @NonNull TextView waimaiJiacanText,
      @NonNull ShapeableImageView waimaiLogo, @NonNull TextView waimaiText1,
      @NonNull TextView waimaiText2, @NonNull TextView waimaiText3, @NonNull TextView waimaiTitle) {
    this.rootView = rootView;
    this.waimaiC = waimaiC;
    this.waimaiDesc = waimaiDesc;
    this.waimaiHongbao = waimaiHongbao;
    this.waimaiHongbaoC = waimaiHongbaoC;
    this.waimaiHongbaoText = waimaiHongbaoText;
    this.waimaiJiacan = waimaiJiacan;
    this.waimaiJiacanC = waimaiJiacanC;
    this.waimaiJiacanText = waimaiJiacanText;
    this.waimaiLogo = waimaiLogo;
    this.waimaiText1 = waimaiText1;
    this.waimaiText2 = waimaiText2;
    this.waimaiText3 = waimaiText3;
    this.waimaiTitle = waimaiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWaimaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent-derived layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWaimaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_waimai, parent, false);
    // Attaching happens here rather than in the inflater, so root stays the inflated row that bind
    // needs. parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWaimaiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // waimaiC is the root itself. This cast runs before any lookup and throws ClassCastException
      // for a root of another type.
      ConstraintLayout waimaiC = (ConstraintLayout) rootView;

      id = R.id.waimai_desc;
      TextView waimaiDesc = rootView.findViewById(id);
      if (waimaiDesc == null) {
        break missingId;
      }

      id = R.id.waimai_hongbao;
      ImageView waimaiHongbao = rootView.findViewById(id);
      if (waimaiHongbao == null) {
        break missingId;
      }

      id = R.id.waimai_hongbao_c;
      // findViewById is generic, so its result is cast to ConstraintLayout on assignment. A view
      // with this id but of another type throws ClassCastException instead of reaching the null
      // check.
      ConstraintLayout waimaiHongbaoC = rootView.findViewById(id);
      if (waimaiHongbaoC == null) {
        break missingId;
      }

      id = R.id.waimai_hongbao_text;
      TextView waimaiHongbaoText = rootView.findViewById(id);
      if (waimaiHongbaoText == null) {
        break missingId;
      }

      id = R.id.waimai_jiacan;
      ImageView waimaiJiacan = rootView.findViewById(id);
      if (waimaiJiacan == null) {
        break missingId;
      }

      id = R.id.waimai_jiacan_c;
      ConstraintLayout waimaiJiacanC = rootView.findViewById(id);
      if (waimaiJiacanC == null) {
        break missingId;
      }

      id = R.id.waimai_jiacan_text;
      TextView waimaiJiacanText = rootView.findViewById(id);
      if (waimaiJiacanText == null) {
        break missingId;
      }

      id = R.id.waimai_logo;
      // The logo must be a ShapeableImageView. A plain ImageView with this id fails the cast
      // rather than counting as missing.
      ShapeableImageView waimaiLogo = rootView.findViewById(id);
      if (waimaiLogo == null) {
        break missingId;
      }

      id = R.id.waimai_text_1;
      TextView waimaiText1 = rootView.findViewById(id);
      if (waimaiText1 == null) {
        break missingId;
      }

      id = R.id.waimai_text_2;
      TextView waimaiText2 = rootView.findViewById(id);
      if (waimaiText2 == null) {
        break missingId;
      }

      id = R.id.waimai_text_3;
      TextView waimaiText3 = rootView.findViewById(id);
      if (waimaiText3 == null) {
        break missingId;
      }

      id = R.id.waimai_title;
      TextView waimaiTitle = rootView.findViewById(id);
      if (waimaiTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null views; the constructor just stores
      // them.
      return new ItemHomeWaimaiBinding((ConstraintLayout) rootView, waimaiC, waimaiDesc,
          waimaiHongbao, waimaiHongbaoC, waimaiHongbaoText, waimaiJiacan, waimaiJiacanC,
          waimaiJiacanText, waimaiLogo, waimaiText1, waimaiText2, waimaiText3, waimaiTitle);
    }
    // The message names the first missing id in lookup order. For example, it names waimai_text_2
    // when every view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
