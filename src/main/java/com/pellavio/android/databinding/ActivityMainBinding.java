package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellavio.android.R;
import com.pellavio.android.viewModel.MainModel;

/**
 * Data binding base for activity_main; it holds the bottom navigation spacers and the activity's
 * model.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Divider above the bottom navigation; typed as plain View, only its visibility is changed.
   */
  @NonNull
  public final View navBottomSplit;

  /**
   * Spacer under the bottom navigation, sized from the window insets by MainActivity.
   */
  @NonNull
  public final View navPaddingBottom;

  /**
   * Bindable model; read through getModel and set by the subclass's setModel.
   */
  @Bindable
  public MainModel mModel;

  /**
   * The subclass passes 0 as _localFieldCount. Both spacers are stored as passed.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View navBottomSplit, View navPaddingBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBottomSplit = navBottomSplit;
    this.navPaddingBottom = navPaddingBottom;
  }

  /**
   * Abstract so the concrete binding decides whether a new model triggers a rebind.
   */
  public abstract void setModel(@Nullable MainModel model);

  @Nullable
  public MainModel getModel() {
    // Null until setModel is called.
    return mModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent supplies layout params. attachToRoot decides whether the view is added to
   * that parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the view and returns the subclass binding for this layout id.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no parent-derived layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * For a view already inflated from activity_main.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // View must be the root of activity_main, otherwise the cast or lookup fails.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
