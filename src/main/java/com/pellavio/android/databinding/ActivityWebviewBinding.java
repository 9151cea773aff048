/*
 * Abstract binding base for activity_webview. It exposes the loading bar, the toolbar and the web
 * view as final fields set once by the constructor. The inflate and bind factories route through
 * ViewDataBinding, with or without a binding component. WebviewActivity uses these fields directly
 * for navigation, progress, title and page loading.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellavio.android.R;

/**
 * Data binding base for activity_webview; it declares no bindable variables, only the toolbar,
 * the loading bar and the web view.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  /**
   * Loading bar. WebviewActivity sets it to each progress value and hides it at 100.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Shows the page title and, through its navigation button, closes the activity.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Loads the page. Its back history is walked before the activity closes.
   */
  @NonNull
  public final WebView webview;

  /**
   * The three views arrive in the order progress, toolbar, web view, which the concrete subclass
   * must match when it passes its slots.
   */
  public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, Toolbar toolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a component, DataBindingUtil's default one is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_webview view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // View must be the root of activity_webview, otherwise the cast or lookup fails.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
