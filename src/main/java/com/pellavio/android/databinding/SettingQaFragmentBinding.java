/*
 * Declares typed view fields for the setting_qa_fragment layout on top of ViewDataBinding; the
 * layout defines no bindable variable, so there is no model field or setter. Each inflate and bind
 * overload ends in the runtime's inflateInternal or bind with this layout id, and the runtime
 * builds the concrete subclass that fills the fields. Callers reach the toolbar, scroll container,
 * list and other views through the public fields.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavio.android.R;

/**
 * Abstract because the runtime supplies the concrete subclass; only the views are exposed here.
 */
public abstract class SettingQaFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView qaList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View view5;

  /**
   * Stores each view argument in its field after passing the component, root and local field count
   * to ViewDataBinding.
   */
  public SettingQaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView16, NestedScrollView nestedScrollView, RecyclerView qaList,
      Toolbar toolbar, TextView toolbarTitle, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView16 = imageView16;
    this.nestedScrollView = nestedScrollView;
    this.qaList = qaList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.view5 = view5;
  }

  @NonNull
  public static SettingQaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingQaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; attaching to root happens only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingQaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the runtime which binding to build; the type argument casts the result.
    return ViewDataBinding.<SettingQaFragmentBinding>inflateInternal(inflater, R.layout.setting_qa_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingQaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingQaFragmentBinding>inflateInternal(inflater, R.layout.setting_qa_fragment, null, false, component);
  }

  public static SettingQaFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingQaFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id to the library's bind and casts what it returns to this type.
    return (SettingQaFragmentBinding)bind(component, view, R.layout.setting_qa_fragment);
  }
}
