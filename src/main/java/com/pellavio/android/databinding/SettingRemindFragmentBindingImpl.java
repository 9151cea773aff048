/*
 * Concrete binding for setting_remind_fragment. The public constructor has mapBindings fill a
 * 15-slot array with the root and fourteen mapped view ids, and the private constructor casts each
 * slot and hands it to the base class. A dirty-flag word is set to 0x2 by invalidateAll and
 * cleared by executeBindings, which writes no views, and hasPendingBindings reports whether it is
 * non-zero. setVariable accepts only variable id 1 and forwards it to setViewModel, which just
 * stores the model.
 */
package com.pellavio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellavio.android.R;

public class SettingRemindFragmentBindingImpl extends SettingRemindFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 3 to 8 cover the am group and 9 to 14 the pm group in the same order; slot 0 stays
    // free for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
    sViewsWithIds.put(R.id.setting_remind_am, 3);
    sViewsWithIds.put(R.id.am_modify_c, 4);
    sViewsWithIds.put(R.id.am_time, 5);
    sViewsWithIds.put(R.id.am_text, 6);
    sViewsWithIds.put(R.id.am_modify, 7);
    sViewsWithIds.put(R.id.am_switch, 8);
    sViewsWithIds.put(R.id.setting_remind_pm, 9);
    sViewsWithIds.put(R.id.pm_modify_c, 10);
    sViewsWithIds.put(R.id.pm_time, 11);
    sViewsWithIds.put(R.id.pm_text, 12);
    sViewsWithIds.put(R.id.pm_modify, 13);
    sViewsWithIds.put(R.id.pm_switch, 14);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SettingRemindFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots are the root plus the fourteen ids mapped in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private SettingRemindFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order, e.g. amModify comes from slot
    // 7 and pmModify from slot 13, six apart like every am and pm pair.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.Switch) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.Switch) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag tags the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with flag 0x2, so a rebind stays pending until
        // executeBindings runs.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is recognised; any other id returns false and leaves the binding
    // unchanged.
    if (1 == variableId) {
      setViewModel((com.pellavio.android.viewModel.SettingRemindViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.pellavio.android.viewModel.SettingRemindViewModel ViewModel) {
    // Stores the model without marking anything dirty or requesting a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no change ever triggers a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view reads from the model, so executing bindings only clears the pending flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
