/*
 * Concrete binding for setting_wechat_fragment. mapBindings fills a 6-slot array from the id
 * table; the private constructor gives slots 1 to 5 to the base-class fields and keeps slot 0 as
 * the root ConstraintLayout. executeBindings writes no view values and only clears mDirtyFlags
 * under the instance lock, the same lock that invalidateAll and hasPendingBindings use.
 */
package com.pellavio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellavio.android.R;

public class SettingWechatFragmentBindingImpl extends SettingWechatFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null, so mapBindings gets no included-layout table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 5 and slot 0 is the root, so the 6 passed to mapBindings must stay one
        // above the largest slot.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.edit_wechat, 3);
        sViewsWithIds.put(R.id.submit_btn, 4);
        sViewsWithIds.put(R.id.textView8, 5);
    }
    /**
     * -1 sets every bit, so the binding counts as pending before invalidateAll overwrites it with
     * 2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array is computed inside the this(...) call because no statement may come before it.
     */
    public SettingWechatFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SettingWechatFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must match the base constructor: bindings[3] is the edit_wechat view and
        // bindings[4] is submit_btn.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the root's tag and then stores this binding on the root through setRootTag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted; any other id returns false and leaves the model
        // unchanged.
        boolean variableSet = true;
        // variable id 1 sets the view model
        if (1 == variableId) {
            setViewModel((com.pellavio.android.viewModel.SettingWechatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pellavio.android.viewModel.SettingWechatViewModel ViewModel) {
        // Assigns the field only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 ends the pending state until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
