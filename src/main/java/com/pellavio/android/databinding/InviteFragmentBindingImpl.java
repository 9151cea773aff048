/*
 * Binds the invite screen's layout to fixed view references and holds one view model slot. At
 * construction, mapBindings walks the inflated tree and fills a 69-slot array, indexed by the id
 * table built in the static block. The private constructor then passes each slot, cast to its view
 * type, to the superclass. The view model is only stored. executeBindings writes nothing to views
 * and just clears mDirtyFlags, so the cycle of invalidateAll, requestRebind and executeBindings
 * runs without changing what is shown.
 */
package com.pellavio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellavio.android.R;

public class InviteFragmentBindingImpl extends InviteFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.line_status_bar, 2);
        sViewsWithIds.put(R.id.line_invite_info, 3);
        sViewsWithIds.put(R.id.line_left, 4);
        sViewsWithIds.put(R.id.line_right, 5);
        sViewsWithIds.put(R.id.invite_header_bg, 6);
        sViewsWithIds.put(R.id.invite_title, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.invite_title_desc, 9);
        sViewsWithIds.put(R.id.line_income_scroll, 10);
        sViewsWithIds.put(R.id.linearLayout, 11);
        sViewsWithIds.put(R.id.invite_title_desc_left_bg, 12);
        sViewsWithIds.put(R.id.textView, 13);
        sViewsWithIds.put(R.id.invite_title_desc_right_bg, 14);
        sViewsWithIds.put(R.id.invite_recycler, 15);
        sViewsWithIds.put(R.id.invite_info, 16);
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.invite_info_title, 18);
        sViewsWithIds.put(R.id.guideline17, 19);
        sViewsWithIds.put(R.id.invite_info_detail, 20);
        sViewsWithIds.put(R.id.direct_friend_c, 21);
        sViewsWithIds.put(R.id.textView5, 22);
        sViewsWithIds.put(R.id.direct_friend_num, 23);
        sViewsWithIds.put(R.id.indirect_friend_c, 24);
        sViewsWithIds.put(R.id.textView6, 25);
        sViewsWithIds.put(R.id.indirect_friend_num, 26);
        sViewsWithIds.put(R.id.total_amount_c, 27);
        sViewsWithIds.put(R.id.textView7, 28);
        sViewsWithIds.put(R.id.total_amount, 29);
        sViewsWithIds.put(R.id.invite_share_button, 30);
        sViewsWithIds.put(R.id.invite_level, 31);
        sViewsWithIds.put(R.id.line_invite_lelevl_title, 32);
        sViewsWithIds.put(R.id.line_invite_level_desc, 33);
        sViewsWithIds.put(R.id.line_invite_levevl_rule_title, 34);
        sViewsWithIds.put(R.id.invite_level_title, 35);
        sViewsWithIds.put(R.id.invite_level_desc_container, 36);
        sViewsWithIds.put(R.id.invite_level_info, 37);
        sViewsWithIds.put(R.id.invite_level_crown, 38);
        sViewsWithIds.put(R.id.invite_level_name, 39);
        sViewsWithIds.put(R.id.invite_level_next_up, 40);
        sViewsWithIds.put(R.id.invite_level_next, 41);
        sViewsWithIds.put(R.id.invite_level_next_desc, 42);
        sViewsWithIds.put(R.id.invite_level_progress_c1, 43);
        sViewsWithIds.put(R.id.invite_level_rule_title, 44);
        sViewsWithIds.put(R.id.invite_level_progress, 45);
        sViewsWithIds.put(R.id.invite_level_progress_text, 46);
        sViewsWithIds.put(R.id.invite_level_progress_c2, 47);
        sViewsWithIds.put(R.id.invite_levevl_rule_title_2, 48);
        sViewsWithIds.put(R.id.invite_level_progress_2, 49);
        sViewsWithIds.put(R.id.invite_level_progress_text_2, 50);
        sViewsWithIds.put(R.id.invite_share, 51);
        sViewsWithIds.put(R.id.line_invite_share_title, 52);
        sViewsWithIds.put(R.id.line_invite_step, 53);
        sViewsWithIds.put(R.id.invite_share_title, 54);
        sViewsWithIds.put(R.id.view, 55);
        sViewsWithIds.put(R.id.invite_share_step, 56);
        sViewsWithIds.put(R.id.invite_share_step_logo, 57);
        sViewsWithIds.put(R.id.imageView2, 58);
        sViewsWithIds.put(R.id.textView14, 59);
        sViewsWithIds.put(R.id.textView22, 60);
        sViewsWithIds.put(R.id.invite_share_text_button, 61);
        sViewsWithIds.put(R.id.textView24, 62);
        sViewsWithIds.put(R.id.invite_share_step_name, 63);
        sViewsWithIds.put(R.id.imageView3, 64);
        sViewsWithIds.put(R.id.textView15, 65);
        sViewsWithIds.put(R.id.invite_share_step_desc, 66);
        sViewsWithIds.put(R.id.imageView4, 67);
        sViewsWithIds.put(R.id.textView16, 68);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public InviteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 69 is the array length: the 68 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    /**
     * Each index used below must agree with sViewsWithIds. For example, bindings[1] is the view
     * with id swipe_refresh, cast to SwipeRefreshLayout, and bindings[58] is imageView2, cast to
     * ImageView. A view whose real class differs from its cast throws ClassCastException here.
     */
    private InviteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange returning false unconditionally.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ProgressBar) bindings[45]
            , (android.widget.ProgressBar) bindings[49]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[48]
            , (com.pellavio.android.ui.custom.AutoScrollRecyclerView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[54]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.view.View) bindings[55]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag from the root frame once mapping has used it.
        this.rootFrame.setTag(null);
        // Stores this binding on root so it can be looked up later from the view.
        setRootTag(root);
        // Called last so the rebind it schedules sees a fully built binding; it replaces the
        // all-ones initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by this object's monitor, like the read in hasPendingBindings and the clear in
        // executeBindings.
        synchronized(this) {
                // Assigns the value rather than ORing it in, so any earlier bits are dropped. Any
                // nonzero value makes hasPendingBindings report true until executeBindings clears
                // it.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule a bind pass; this runs after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and routed to setViewModel; any other id returns false
        // and stores nothing. A non-null value that is not an InviteViewModel throws
        // ClassCastException, while null passes the cast and clears the view model.
        if (1 == variableId) {
            setViewModel((com.pellavio.android.viewModel.InviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pellavio.android.viewModel.InviteViewModel ViewModel) {
        // Stores the reference and nothing else; no dirty bit is set here.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported to the base class.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is the whole bind pass: no view is written, and hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
