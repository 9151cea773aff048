/*
 * Concrete data binding for the city picker layout. The public constructor has mapBindings walk
 * the inflated tree into a 17-slot array. Slots 2 through 16 come from the view ids in the static
 * table, and slots 0 and 1 are the tagged root and list container. The private constructor hands
 * those views to the parent class in its parameter order. The layout declares no variables or
 * observable fields, so the dirty flag only records whether the rebind requested at construction
 * has run.
 */
package com.pellavio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellavio.android.R;

public class CityPickerFragmentBindingImpl extends CityPickerFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Every slot must be unique and below
        // the 17 passed to mapBindings. Slots 0 and 1 are left out because those two views are
        // found by their tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_search, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.searchC, 5);
        sViewsWithIds.put(R.id.searchView, 6);
        sViewsWithIds.put(R.id.imageView14, 7);
        sViewsWithIds.put(R.id.search_remove, 8);
        sViewsWithIds.put(R.id.nestedScroll, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.currentCityTitle, 11);
        sViewsWithIds.put(R.id.currentCityContent, 12);
        sViewsWithIds.put(R.id.HotCityTitle, 13);
        sViewsWithIds.put(R.id.HotCityContent, 14);
        sViewsWithIds.put(R.id.cityList, 15);
        sViewsWithIds.put(R.id.indexBar, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CityPickerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot used, 16 for indexBar, plus one, so adding a view to the table
        // means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CityPickerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot registered for that view. The empty_search view in
        // slot 2 is wrapped in its own EmptyResultBinding, and that field is null when no view
        // filled the slot.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.chip.ChipGroup) bindings[12]
            , (android.widget.TextView) bindings[11]
            , bindings[2] != null ? EmptyResultBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[7]
            , (com.pellavio.android.ui.custom.SuperIndexBar) bindings[16]
            , (com.pellavio.android.ui.custom.CoordinatorScrollview) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.SearchView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slots 0 and 1 were located through their tags, which are cleared now that the views are
        // held in fields.
        this.cityListContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the dirty-flag field initializer, so it replaces the all-ones start value
        // with the single bit and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the object lock, then asks for a rebind that executeBindings
     * completes by clearing the bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero from construction until executeBindings runs, and again after each invalidateAll.
     */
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
            return variableSet;
    }

    /**
     * No observable fields are registered, so no field change ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * With no binding expressions to evaluate, a rebind consists only of resetting the flag to
     * zero, after which hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
