/*
 * Concrete binding for the home layout that resolves every view once and afterwards keeps only a
 * pending-binding flag. The public constructor has mapBindings fill a 56-slot array. The private
 * constructor casts each slot to the type the base constructor expects, wraps slot 2 in an
 * EmptyResultBinding, clears two tags, records this binding on the root view and marks itself
 * dirty. invalidateAll, hasPendingBindings and executeBindings access mDirtyFlags inside
 * synchronized(this): the first sets it and schedules a rebind, the second tests it, and the third
 * clears it without writing to any view.
 */
package com.pellavio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellavio.android.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps 54 view ids to slots 2 through 55. Slot 0 is the root, and slot 1 has no id entry,
        // yet the constructor still reads slot 1 as homeDaodianRecyclerC.
        sViewsWithIds.put(R.id.empty_search, 2);
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.home_userinfo_c, 4);
        sViewsWithIds.put(R.id.home_userinfo_avatar, 5);
        sViewsWithIds.put(R.id.home_userinfo_name_c, 6);
        sViewsWithIds.put(R.id.home_userinfo_name, 7);
        sViewsWithIds.put(R.id.home_userinfo_welcome, 8);
        sViewsWithIds.put(R.id.home_userinfo_balance_c, 9);
        sViewsWithIds.put(R.id.home_userinfo_balance, 10);
        sViewsWithIds.put(R.id.home_search_c, 11);
        sViewsWithIds.put(R.id.searchView, 12);
        sViewsWithIds.put(R.id.search_button, 13);
        sViewsWithIds.put(R.id.swipe_refresh, 14);
        sViewsWithIds.put(R.id.nested_scroll, 15);
        sViewsWithIds.put(R.id.home_container, 16);
        sViewsWithIds.put(R.id.home_banner_c, 17);
        sViewsWithIds.put(R.id.home_banner, 18);
        sViewsWithIds.put(R.id.home_waimai_c, 19);
        sViewsWithIds.put(R.id.home_waimai_title, 20);
        sViewsWithIds.put(R.id.home_waimai_recycler, 21);
        sViewsWithIds.put(R.id.view4, 22);
        sViewsWithIds.put(R.id.home_section_title2, 23);
        sViewsWithIds.put(R.id.home_life_recycler, 24);
        sViewsWithIds.put(R.id.meituandaodianC, 25);
        sViewsWithIds.put(R.id.meituandaodian_filter_c, 26);
        sViewsWithIds.put(R.id.view5, 27);
        sViewsWithIds.put(R.id.home_section_title3, 28);
        sViewsWithIds.put(R.id.filterCityC, 29);
        sViewsWithIds.put(R.id.filterCity, 30);
        sViewsWithIds.put(R.id.fixedFlag, 31);
        sViewsWithIds.put(R.id.meituandaodian_fixed_content, 32);
        sViewsWithIds.put(R.id.meituandaodian_filter, 33);
        sViewsWithIds.put(R.id.home_daodian_recycler, 34);
        sViewsWithIds.put(R.id.meituandaodianFixedC, 35);
        sViewsWithIds.put(R.id.meituandaodianFixedBg, 36);
        sViewsWithIds.put(R.id.filterContent, 37);
        sViewsWithIds.put(R.id.filterListMainC, 38);
        sViewsWithIds.put(R.id.filter_list_main, 39);
        sViewsWithIds.put(R.id.filterListC, 40);
        sViewsWithIds.put(R.id.filter_list, 41);
        sViewsWithIds.put(R.id.filterListOtherC, 42);
        sViewsWithIds.put(R.id.textView18, 43);
        sViewsWithIds.put(R.id.filter_price, 44);
        sViewsWithIds.put(R.id.textView19, 45);
        sViewsWithIds.put(R.id.filter_type, 46);
        sViewsWithIds.put(R.id.filter_list_other_split, 47);
        sViewsWithIds.put(R.id.linearLayout8, 48);
        sViewsWithIds.put(R.id.filterListOtherReset, 49);
        sViewsWithIds.put(R.id.filterListOtherSubmit, 50);
        sViewsWithIds.put(R.id.backTop, 51);
        sViewsWithIds.put(R.id.backTopIcon, 52);
        sViewsWithIds.put(R.id.login_float, 53);
        sViewsWithIds.put(R.id.textView13, 54);
        sViewsWithIds.put(R.id.login_float_btn, 55);
    }
    // pending binding flags; -1 marks everything dirty
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is the array length: the highest slot used is 55, plus one for slot 0. Any slot
        // number added to sViewsWithIds must stay below this length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view mapBindings found, or construction throws
        // ClassCastException. Slot 2 is wrapped by EmptyResultBinding.bind, and a null slot is
        // passed on as null. Passing 0 registers no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , bindings[2] != null ? EmptyResultBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[49]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[50]
            , (com.google.android.material.chip.ChipGroup) bindings[44]
            , (com.google.android.material.chip.ChipGroup) bindings[46]
            , (android.view.View) bindings[31]
            , (com.to.aboomy.pager2banner.Banner) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.Button) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.view.View) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.pellavio.android.ui.custom.CoordinatorScrollview) bindings[15]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[27]
            );
        // Runs after super, which sets this field. This view and rootLayout are the only views
        // whose tags this constructor clears.
        this.homeDaodianRecyclerC.setTag(null);
        // Slot 0 holds the layout's root ConstraintLayout; the base class has no field for it, so
        // it is kept here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, which lets a later
        // DataBindingUtil.getBinding or bind call on that view find this instance.
        setRootTag(root);
        // Placed last so the dirty flag and rebind request come only after every field is
        // assigned. It also replaces the field initializer's -1 with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true. requestRebind is called after
                // the lock is released, so scheduling never happens while this monitor is held.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock as the writers also avoids a torn read of this 64-bit
            // long from another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted here, where the friends list binding accepts 1. Any other
        // id leaves the binding untouched and returns false, which tells the caller the variable
        // does not belong to this layout.
        if (2 == variableId) {
            setViewModel((com.pellavio.android.viewModel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pellavio.android.viewModel.HomeViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, so
        // getViewModel reflects it at once but no view changes.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with 0 local fields nothing is observed, so no field change can
        // mark bindings dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this method does. Afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

}
