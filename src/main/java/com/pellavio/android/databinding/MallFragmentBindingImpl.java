/*
 * Concrete binding for mall_fragment. A static id table and mapBindings gather 22 views into
 * slots, and the private constructor passes them to MallFragmentBinding's fields while keeping the
 * root FrameLayout privately. Slot 2 is turned into a nested EmptyResultBinding. A dirty flag
 * records whether a rebind is pending. No variables or observed fields exist, so executeBindings
 * only resets that flag.
 */
package com.pellavio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellavio.android.R;

public class MallFragmentBindingImpl extends MallFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No IncludedLayouts table is given; the include in slot 2 is instead wrapped by hand in
        // the private constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are not in this table: slot 0 is the root, and slot 1 is filled from the
        // view's binding tag rather than from an id.
        sViewsWithIds.put(R.id.empty_search, 2);
        sViewsWithIds.put(R.id.home_search_c, 3);
        sViewsWithIds.put(R.id.search_back, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.imageView14, 6);
        sViewsWithIds.put(R.id.search_remove, 7);
        sViewsWithIds.put(R.id.search_button, 8);
        sViewsWithIds.put(R.id.channel_tab, 9);
        sViewsWithIds.put(R.id.mall_search_main, 10);
        sViewsWithIds.put(R.id.search_banner, 11);
        sViewsWithIds.put(R.id.search_banner_item, 12);
        sViewsWithIds.put(R.id.search_history_title, 13);
        sViewsWithIds.put(R.id.search_clearn_history, 14);
        sViewsWithIds.put(R.id.search_history_c, 15);
        sViewsWithIds.put(R.id.search_hot_title, 16);
        sViewsWithIds.put(R.id.search_hot_c, 17);
        sViewsWithIds.put(R.id.search_order_c, 18);
        sViewsWithIds.put(R.id.view2, 19);
        sViewsWithIds.put(R.id.swipe_refresh, 20);
        sViewsWithIds.put(R.id.search_result_list, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MallFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover indexes 0 to 21: the root, one tagged view, and the 20 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private MallFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.tabs.TabLayout) bindings[9]
                , (bindings[2] != null) ? com.pellavio.android.databinding.EmptyResultBinding.bind((android.view.View) bindings[2]) : null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[11]
                , (com.to.aboomy.pager2banner.Banner) bindings[12]
                , (android.widget.Button) bindings[8]
                , (android.widget.ImageView) bindings[14]
                , (com.google.android.material.chip.ChipGroup) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (com.google.android.material.chip.ChipGroup) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (com.google.android.material.tabs.TabLayout) bindings[18]
                , (android.widget.ImageView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (android.widget.SearchView) bindings[5]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[20]
                , (android.view.View) bindings[19]
        );
        // After slot 1 and the root were read through their binding tags, those tags are cleared
        // here, and setRootTag then stores this binding on the root.
        this.mallSearchResult.setTag(null);
        // The root FrameLayout has no field in the superclass, so it is kept here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called only after every field is assigned. Java runs the mDirtyFlags initializer right
        // after super() returns, and this call then replaces that all-ones value with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero means pending; the lock on this orders this write against the reset in
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True from construction or invalidateAll until the next executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the pending flag only; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
