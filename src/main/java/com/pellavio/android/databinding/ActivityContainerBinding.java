/*
 * Abstract binding base for activity_container. It keeps the one id'd view, the fragment container
 * frame, as a final field set by the constructor. The inflate and bind factories all route through
 * ViewDataBinding, with or without a binding component, and the library builds the concrete
 * subclass for this layout. ContainerActivity gets its instance through
 * DataBindingUtil.setContentView instead.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellavio.android.R;

/**
 * Data binding base for activity_container; it declares no bindable variables, only the fragment
 * container.
 */
public abstract class ActivityContainerBinding extends ViewDataBinding {
  /**
   * Host of the fragment the container activity shows; fragments are added to it by id.
   */
  @NonNull
  public final FrameLayout containerFragmentContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The subclass passes
   * 0, since the layout observes none.
   */
  public ActivityContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFragmentContainer = containerFragmentContainer;
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component fall back to DataBindingUtil's default one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding the library created
    // for it, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityContainerBinding>inflateInternal(inflater, R.layout.activity_container, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContainerBinding>inflateInternal(inflater, R.layout.activity_container, null, false, component);
  }

  /**
   * Wraps an already inflated activity_container view rather than inflating a new one.
   */
  public static ActivityContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // View must be the root of activity_container, otherwise the cast or lookup fails.
    return (ActivityContainerBinding)bind(component, view, R.layout.activity_container);
  }
}
