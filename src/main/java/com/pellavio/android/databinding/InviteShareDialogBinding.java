/*
 * Gives typed access to the sixteen id-bearing views of the invite_share_dialog layout plus its
 * ConstraintLayout root. inflate always creates the tree detached, optionally adds it to parent,
 * and hands it to bind. bind looks the ids up one at a time in a fixed order and builds the
 * binding only when every one is found. The fields are final and set once in the private
 * constructor, so a binding stays tied to the views it was built from.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pellavio.android.R;

public final class InviteShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout imageShareContainer;

  @NonNull
  public final LinearLayout imageShareImage;

  @NonNull
  public final LinearLayout imageShareQuan;

  @NonNull
  public final LinearLayout imageShareWechat;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final LinearLayout shareImage;

  @NonNull
  public final LinearLayout shareLink;

  @NonNull
  public final LinearLayout shareQuan;

  @NonNull
  public final ConstraintLayout shareTypeImage;

  @NonNull
  public final ConstraintLayout shareTypeNormal;

  /**
   * Held as a ViewPager2, so the view with id share_view_pager must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ViewPager2 shareViewPager;

  @NonNull
  public final LinearLayout shareWechat;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView42;

  /**
   * Typed as plain View, so a widget of any class with id view satisfies bind without a cast
   * failure.
   */
  @NonNull
  public final View view;

  private InviteShareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
      @NonNull LinearLayout imageShareContainer, @NonNull LinearLayout imageShareImage,
      @NonNull LinearLayout imageShareQuan, @NonNull LinearLayout imageShareWechat,
      @NonNull LinearLayout shareContainer, @NonNull LinearLayout shareImage,
      @NonNull LinearLayout shareLink, @NonNull LinearLayout shareQuan,
      @NonNull ConstraintLayout shareTypeImage, @NonNull ConstraintLayout shareTypeNormal,
      @NonNull ViewPager2 shareViewPager, @NonNull LinearLayout shareWechat,
      @NonNull TextView textView39, @NonNull TextView textView42, @NonNull View view) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.imageShareContainer = imageShareContainer;
    this.imageShareImage = imageShareImage;
    this.imageShareQuan = imageShareQuan;
    this.imageShareWechat = imageShareWechat;
    this.shareContainer = shareContainer;
    this.shareImage = shareImage;
    this.shareLink = shareLink;
    this.shareQuan = shareQuan;
    this.shareTypeImage = shareTypeImage;
    this.shareTypeNormal = shareTypeNormal;
    this.shareViewPager = shareViewPager;
    this.shareWechat = shareWechat;
    this.textView39 = textView39;
    this.textView42 = textView42;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false because attaching is done by addView below, so parent
    // must be non-null when attachToParent is true or a NullPointerException follows. Passing a
    // parent without attaching still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.invite_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteShareDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was missing.
    // Checks run in the order of the fields, and only the first missing view is reported: if
    // share_link and view were both absent, the message names share_link. findViewById searches
    // the whole subtree, and assigning its result to a typed local throws ClassCastException when
    // the found view has another class.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.image_share_container;
      LinearLayout imageShareContainer = rootView.findViewById(id);
      if (imageShareContainer == null) {
        break missingId;
      }

      id = R.id.image_share_image;
      LinearLayout imageShareImage = rootView.findViewById(id);
      if (imageShareImage == null) {
        break missingId;
      }

      id = R.id.image_share_quan;
      LinearLayout imageShareQuan = rootView.findViewById(id);
      if (imageShareQuan == null) {
        break missingId;
      }

      id = R.id.image_share_wechat;
      LinearLayout imageShareWechat = rootView.findViewById(id);
      if (imageShareWechat == null) {
        break missingId;
      }

      id = R.id.share_container;
      LinearLayout shareContainer = rootView.findViewById(id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.share_image;
      LinearLayout shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_link;
      LinearLayout shareLink = rootView.findViewById(id);
      if (shareLink == null) {
        break missingId;
      }

      id = R.id.share_quan;
      LinearLayout shareQuan = rootView.findViewById(id);
      if (shareQuan == null) {
        break missingId;
      }

      id = R.id.share_type_image;
      ConstraintLayout shareTypeImage = rootView.findViewById(id);
      if (shareTypeImage == null) {
        break missingId;
      }

      id = R.id.share_type_normal;
      ConstraintLayout shareTypeNormal = rootView.findViewById(id);
      if (shareTypeNormal == null) {
        break missingId;
      }

      id = R.id.share_view_pager;
      ViewPager2 shareViewPager = rootView.findViewById(id);
      if (shareViewPager == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      LinearLayout shareWechat = rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = rootView.findViewById(id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = rootView.findViewById(id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; rootView itself must be a
      // ConstraintLayout for this cast to pass.
      return new InviteShareDialogBinding((ConstraintLayout) rootView, cancelBtn,
          imageShareContainer, imageShareImage, imageShareQuan, imageShareWechat, shareContainer,
          shareImage, shareLink, shareQuan, shareTypeImage, shareTypeNormal, shareViewPager,
          shareWechat, textView39, textView42, view);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // the failure is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
