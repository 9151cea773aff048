/*
 * Concrete data binding for the daodian_detail_fragment layout. The public constructor has
 * mapBindings gather the inflated views into a 28-slot array, slot 0 for the root and slots 1
 * through 27 from the static id table. The private constructor reads those slots back in the base
 * class's parameter order. The layout holds no variables or observable fields, so the dirty flag
 * only records whether the rebind requested at construction has run.
 */
package com.pellavio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellavio.android.R;

public class DaodianDetailFragmentBindingImpl extends DaodianDetailFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow layout order, not the base constructor's parameter order. Each must
        // be unique and below 28, and the private constructor reads them by the same numbers; for
        // example, address is stored at 14 yet is the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.shopInfo, 4);
        sViewsWithIds.put(R.id.daodian_logo, 5);
        sViewsWithIds.put(R.id.shop_title, 6);
        sViewsWithIds.put(R.id.rating_bar, 7);
        sViewsWithIds.put(R.id.rating_bar_score, 8);
        sViewsWithIds.put(R.id.price, 9);
        sViewsWithIds.put(R.id.distance, 10);
        sViewsWithIds.put(R.id.type, 11);
        sViewsWithIds.put(R.id.textView19, 12);
        sViewsWithIds.put(R.id.save_amount, 13);
        sViewsWithIds.put(R.id.address, 14);
        sViewsWithIds.put(R.id.save_step_desc, 15);
        sViewsWithIds.put(R.id.save_step_title, 16);
        sViewsWithIds.put(R.id.view, 17);
        sViewsWithIds.put(R.id.invite_share_step, 18);
        sViewsWithIds.put(R.id.invite_share_step_logo, 19);
        sViewsWithIds.put(R.id.invite_share_step_name, 20);
        sViewsWithIds.put(R.id.invite_share_step_desc, 21);
        sViewsWithIds.put(R.id.dealQuan, 22);
        sViewsWithIds.put(R.id.dealQuanTitle, 23);
        sViewsWithIds.put(R.id.dealQuanRecycler, 24);
        sViewsWithIds.put(R.id.dealTuan, 25);
        sViewsWithIds.put(R.id.dealTuanTitle, 26);
        sViewsWithIds.put(R.id.dealTuanRecycler, 27);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DaodianDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the highest slot used, 27 for dealTuanRecycler, plus one; a longer table needs a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DaodianDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot registered for its view. Changing the table without
        // changing these indices would put the wrong view into a field, or throw
        // ClassCastException where the types differ.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (com.pellavio.android.ui.custom.SvgRatingBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[17]
            );
        // Slot 0 is the root ConstraintLayout, whose binding tag is cleared once the field holds
        // it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones start value with the single dirty bit and schedules the first
        // rebind.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the object lock, then schedules a rebind that executeBindings
     * finishes by clearing the bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock its writers use; it stays nonzero from construction until
     * the first executeBindings.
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
     * No observable fields are registered, so no change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind is just clearing the dirty flag to zero.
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
