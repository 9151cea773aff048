/*
 * Builds the concrete binding for user_fragment. A static table assigns each view id a slot, and
 * the constructor fills a 52-slot array from the inflated tree and hands each slot to the parent
 * constructor in the parent's parameter order. After construction the binding only tracks a
 * pending-rebind flag. Setting a view model stores it without reading it, and executeBindings
 * clears the flag without touching any view.
 */
package com.pellavio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellavio.android.R;
import com.pellavio.android.viewModel.UserViewModel;

public class UserFragmentBindingImpl extends UserFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included here, so every mapped view is a plain view and each slot is cast
        // directly in the constructor.
        sIncludes = null;
        // Slots run from 1 to 51, with slot 0 kept for the root, so mapBindings below needs an
        // array of 52. A new id must take the next free slot, and that count must rise with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.line_status_bar, 2);
        sViewsWithIds.put(R.id.line_left, 3);
        sViewsWithIds.put(R.id.line_right, 4);
        sViewsWithIds.put(R.id.status_bar, 5);
        sViewsWithIds.put(R.id.user_title, 6);
        sViewsWithIds.put(R.id.user_info_c, 7);
        sViewsWithIds.put(R.id.user_avatar, 8);
        sViewsWithIds.put(R.id.user_info, 9);
        sViewsWithIds.put(R.id.user_name, 10);
        sViewsWithIds.put(R.id.user_info_desc, 11);
        sViewsWithIds.put(R.id.user_info_level, 12);
        sViewsWithIds.put(R.id.user_info_id, 13);
        // Number-named ids such as imageView6 keep their layout names here; the parent constructor
        // gives them row names.
        sViewsWithIds.put(R.id.imageView6, 14);
        sViewsWithIds.put(R.id.user_balance_c, 15);
        sViewsWithIds.put(R.id.textView21, 16);
        sViewsWithIds.put(R.id.user_balance_difference, 17);
        sViewsWithIds.put(R.id.user_balance, 18);
        sViewsWithIds.put(R.id.textView25, 19);
        sViewsWithIds.put(R.id.user_withdraw_btn, 20);
        sViewsWithIds.put(R.id.user_balance_line, 21);
        sViewsWithIds.put(R.id.user_balance_income_c, 22);
        sViewsWithIds.put(R.id.user_balance_order, 23);
        sViewsWithIds.put(R.id.user_order_pending_num, 24);
        sViewsWithIds.put(R.id.user_balance_income, 25);
        sViewsWithIds.put(R.id.user_order_pending_amount, 26);
        sViewsWithIds.put(R.id.user_total_income, 27);
        sViewsWithIds.put(R.id.user_total_amount, 28);
        sViewsWithIds.put(R.id.user_nav_c, 29);
        sViewsWithIds.put(R.id.user_setting_order_list, 30);
        sViewsWithIds.put(R.id.user_setting_order_friends, 31);
        sViewsWithIds.put(R.id.user_setting_order_income, 32);
        // The misspelled layout id reaches the userShareButton field through slot 33.
        sViewsWithIds.put(R.id.user_share_botton, 33);
        sViewsWithIds.put(R.id.user_icon_share_img, 34);
        sViewsWithIds.put(R.id.user_setting_c, 35);
        sViewsWithIds.put(R.id.user_setting_order, 36);
        sViewsWithIds.put(R.id.imageView8, 37);
        sViewsWithIds.put(R.id.textView33, 38);
        sViewsWithIds.put(R.id.imageView9, 39);
        sViewsWithIds.put(R.id.user_setting_qa, 40);
        sViewsWithIds.put(R.id.imageView10, 41);
        sViewsWithIds.put(R.id.textView34, 42);
        sViewsWithIds.put(R.id.imageView11, 43);
        sViewsWithIds.put(R.id.user_setting_feedback, 44);
        sViewsWithIds.put(R.id.feedback_icon, 45);
        sViewsWithIds.put(R.id.feedback_txt, 46);
        sViewsWithIds.put(R.id.feedback_go, 47);
        sViewsWithIds.put(R.id.user_setting_setting, 48);
        sViewsWithIds.put(R.id.imageView12, 49);
        sViewsWithIds.put(R.id.textView35, 50);
        sViewsWithIds.put(R.id.imageView13, 51);
    }
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public UserFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and places each view whose id is in sViewsWithIds at that
        // slot, for example feedback_go at 47 and user_title at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private UserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: the list opens with
        // 47, 45 and 46 for the three feedback views, then 41 for imageView10. The 0 tells the
        // base class that no observable fields are tracked, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[50]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 is the root; the cast requires the top element of user_fragment to be a
        // FrameLayout.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, after which setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and schedules a rebind, so the binding reports pending
        // work until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 0x2 is the only value set here, and no code
                // reads its individual bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check holds the same lock as the writers in invalidateAll and executeBindings,
            // so it never sees a partly written long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled. The cast throws ClassCastException for a non-null object that is
        // not a UserViewModel, and any other id returns false.
        if (1 == variableId) {
            setViewModel((UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserViewModel ViewModel) {
        // Only the field is updated; no flag is set and no rebind is requested, so a new model
        // alone changes nothing on screen.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields were registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the bind; no view value is written from mViewModel.
            mDirtyFlags = 0;
        }
    }
}
