/*
 * Concrete binding for setting_user_fragment. A static table maps each view id to a slot number;
 * mapBindings walks the inflated tree once and fills a 44-slot array by that table, and the
 * private constructor passes slots 1 to 43 to the base-class fields while keeping slot 0, the root
 * ConstraintLayout, for itself. executeBindings writes no view values and only clears mDirtyFlags,
 * and onFieldChange never reports a change. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags and touch it only under the instance lock.
 */
package com.pellavio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellavio.android.R;

public class SettingUserFragmentBindingImpl extends SettingUserFragmentBinding {

    /**
     * Stays null, so mapBindings receives no included-layout table for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; no id maps to 0 because
        // slot 0 holds the root, and the largest slot, 43, must stay below the 44 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.setting_userinfo_c, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.imageView1, 5);
        sViewsWithIds.put(R.id.textView1, 6);
        sViewsWithIds.put(R.id.setting_user_avatar, 7);
        sViewsWithIds.put(R.id.constraintLayout2, 8);
        sViewsWithIds.put(R.id.imageView3, 9);
        sViewsWithIds.put(R.id.textView2, 10);
        sViewsWithIds.put(R.id.setting_user_nickname, 11);
        sViewsWithIds.put(R.id.setting_user_phone_c, 12);
        sViewsWithIds.put(R.id.phone_icon, 13);
        sViewsWithIds.put(R.id.textView12, 14);
        sViewsWithIds.put(R.id.setting_user_phone, 15);
        sViewsWithIds.put(R.id.constraintLayout3, 16);
        sViewsWithIds.put(R.id.imageView5, 17);
        sViewsWithIds.put(R.id.textView3, 18);
        sViewsWithIds.put(R.id.setting_user_wechat_c, 19);
        sViewsWithIds.put(R.id.setting_user_wechat, 20);
        sViewsWithIds.put(R.id.setting_user_wechat_icon, 21);
        sViewsWithIds.put(R.id.constraintLayout4, 22);
        sViewsWithIds.put(R.id.imageView7, 23);
        sViewsWithIds.put(R.id.textView4, 24);
        sViewsWithIds.put(R.id.textView44, 25);
        sViewsWithIds.put(R.id.setting_user_privacy, 26);
        sViewsWithIds.put(R.id.setting_invite_c, 27);
        sViewsWithIds.put(R.id.constraintLayout22, 28);
        sViewsWithIds.put(R.id.imageView223, 29);
        sViewsWithIds.put(R.id.textView223, 30);
        sViewsWithIds.put(R.id.setting_invite_nickname, 31);
        sViewsWithIds.put(R.id.constraintLayout23, 32);
        sViewsWithIds.put(R.id.imageView233, 33);
        sViewsWithIds.put(R.id.textView233, 34);
        sViewsWithIds.put(R.id.setting_invite_wechat, 35);
        sViewsWithIds.put(R.id.settting_wechat_copy, 36);
        sViewsWithIds.put(R.id.setting_version_c, 37);
        sViewsWithIds.put(R.id.constraintLayout25, 38);
        sViewsWithIds.put(R.id.imageView253, 39);
        sViewsWithIds.put(R.id.textView253, 40);
        sViewsWithIds.put(R.id.version, 41);
        sViewsWithIds.put(R.id.setting_logout_btn, 42);
        sViewsWithIds.put(R.id.textView17, 43);
    }
    /**
     * Starts at -1, with all bits set, so a binding reads as pending even before invalidateAll
     * runs; invalidateAll sets 2 and executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Java allows no statements before this(...), so the bindings array is computed inside the
     * argument list and handed to the private constructor, which can then read it before the super
     * call.
     */
    public SettingUserFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    /**
     * The casts must follow the base constructor's parameter order exactly; for example,
     * bindings[4] is the view with id constraintLayout and becomes avatarRow.
     */
    private SettingUserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.Switch) bindings[26]
                , (android.widget.TextView) bindings[20]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.ImageView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[41]
        );
        // Slot 0 is the root ConstraintLayout; its tag is cleared, and setRootTag then records
        // this binding on the root so a later lookup on that view can find it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a pass, so the first frame gets one executeBindings
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag write is locked, while requestRebind runs outside the lock; it schedules
        // executeBindings rather than running it inline.
        synchronized (this) {
            // Sets bit 1 only; any non-zero value is enough for hasPendingBindings to return true.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writes, so a concurrent executeBindings cannot be seen
        // half-done.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Lets generic callers learn whether this binding accepts a variable: setVariable(1,
        // model) returns true, while setVariable(5, x) returns false and changes nothing.
        boolean variableSet = true;
        // variable id 1 sets the view model
        if (1 == variableId) {
            // A non-null value of another type throws ClassCastException here, while null passes
            // the cast and clears the model.
            setViewModel((com.pellavio.android.viewModel.SettingUserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pellavio.android.viewModel.SettingUserViewModel ViewModel) {
        // Only assigns the field and schedules nothing, which matches an executeBindings that
        // reads no model values.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable fields are registered and no change is ever
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing to 0 makes hasPendingBindings return false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
