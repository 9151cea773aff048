/*
 * Concrete binding for activity_main. It maps the root LinearLayout and the two spacers into slots
 * and hands the spacers to the base class. It then marks itself dirty and asks for a rebind.
 * setVariable accepts only the model's id and stores it through setModel. Because no expression
 * reads the model, executeBindings only resets the dirty flag.
 */
package com.pellavio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellavio.android.R;

/**
 * Concrete binding for activity_main; the layout has no binding expressions, so executeBindings
 * only clears dirty flags.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the two spacers fill slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_bottom_split, 1);
        sViewsWithIds.put(R.id.nav_padding_bottom, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 equals the root slot plus the 2 id slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[1] and bindings[2] follow the slot numbers set in the static block, and they are
     * passed in the base constructor's parameter order: split, then padding.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Slot 0 is the layout's root, cast to LinearLayout, which is its type in activity_main.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so that a later DataBindingUtil.getBinding on it finds this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. executeBindings tests no single bit, so
                // only hasPendingBindings reads this value.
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
        // Returns false for any id other than the model, telling the caller that this layout has
        // no such variable.
        boolean variableSet = true;
        // variable id 3 is the model ("model" in DataBinderMapperImpl.InnerBrLookup)
        if (3 == variableId) {
            setModel((com.pellavio.android.viewModel.MainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.pellavio.android.viewModel.MainModel Model) {
        // Stores the model only: no dirty bit is set and no rebind is requested, so nothing in the
        // layout is refreshed by this call.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, no change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Runs on rebind and, with no expressions to evaluate, just clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
