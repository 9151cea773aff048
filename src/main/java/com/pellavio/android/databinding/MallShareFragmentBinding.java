/*
 * Declares typed references to the views of R.layout.mall_share_fragment and the static ways to
 * obtain them. A subclass supplies the located views once through the constructor, and each field
 * is final after that. The inflate overloads create the tree from the layout resource, and the
 * bind overloads wrap an existing tree. All four go through ViewDataBinding, and the overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellavio.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class MallShareFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final TextView copyContent;

  /**
   * rootLayout is the root view, filled from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout imageShareContainer;

  @NonNull
  public final LinearLayout imageShareImage;

  @NonNull
  public final LinearLayout imageShareQuan;

  @NonNull
  public final LinearLayout imageShareWechat;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final TextView notice;

  @NonNull
  public final LinearLayout noticeC;

  @NonNull
  public final TextView saveImage;

  @NonNull
  public final ShapeableImageView shareImage;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameter order must match the order in which the subclass passes its casted slots. For
   * example, the fourth view, rootLayout, receives bindings[0].
   */
  public MallShareFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout8, TextView copyBtn, TextView copyContent,
      ConstraintLayout rootLayout, LinearLayout imageShareContainer, LinearLayout imageShareImage,
      LinearLayout imageShareQuan, LinearLayout imageShareWechat, ImageView imageView21,
      TextView notice, LinearLayout noticeC, TextView saveImage, ShapeableImageView shareImage,
      TextView textView41, TextView textView42, Toolbar toolbar, TextView toolbarTitle) {
    // Java requires this call first; it hands the component, root and observed-field count to
    // ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout8 = constraintLayout8;
    this.copyBtn = copyBtn;
    this.copyContent = copyContent;
    this.rootLayout = rootLayout;
    this.imageShareContainer = imageShareContainer;
    this.imageShareImage = imageShareImage;
    this.imageShareQuan = imageShareQuan;
    this.imageShareWechat = imageShareWechat;
    this.imageView21 = imageView21;
    this.notice = notice;
    this.noticeC = noticeC;
    this.saveImage = saveImage;
    this.shareImage = shareImage;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static MallShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new tree unattached, so the caller adds getRoot() where
    // it is needed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mall_share_fragment, null, false, component);
  }

  @NonNull
  public static MallShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mall_share_fragment, root, attachToRoot, component);
  }

  public static MallShareFragmentBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallShareFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when the view was inflated from R.layout.mall_share_fragment, since
    // ViewDataBinding.bind resolves the binding by that layout id.
    return (MallShareFragmentBinding)ViewDataBinding.bind(component, view, R.layout.mall_share_fragment);
  }
}
