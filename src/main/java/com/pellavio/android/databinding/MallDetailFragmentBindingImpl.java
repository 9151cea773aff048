/*
 * Binds the mall detail layout to typed view fields with no data expressions. A static table
 * assigns 40 view ids to slots 1 to 40, and mapBindings fills a 41-slot array from the inflated
 * tree, with the root in slot 0. The private constructor casts each slot into a field of the
 * superclass. Because no variables or observed fields are kept, binding state is one dirty flag:
 * the constructor marks it pending through invalidateAll, and executeBindings clears it without
 * updating any view.
 */
package com.pellavio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellavio.android.R;

public class MallDetailFragmentBindingImpl extends MallDetailFragmentBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each put links a view id to a slot in the bindings array, and every slot here must stay
        // below the 41 passed to mapBindings. For example, R.id.buy goes to slot 39, which the
        // private constructor casts to LinearLayout as its first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.header_image, 4);
        sViewsWithIds.put(R.id.header_image_item, 5);
        sViewsWithIds.put(R.id.detail_info, 6);
        sViewsWithIds.put(R.id.channel_logo, 7);
        sViewsWithIds.put(R.id.detail_title, 8);
        sViewsWithIds.put(R.id.sales_tip, 9);
        sViewsWithIds.put(R.id.linearLayout3, 10);
        sViewsWithIds.put(R.id.textView36, 11);
        sViewsWithIds.put(R.id.sale_price, 12);
        sViewsWithIds.put(R.id.sale_price_dec, 13);
        sViewsWithIds.put(R.id.price_desc, 14);
        sViewsWithIds.put(R.id.price, 15);
        sViewsWithIds.put(R.id.reward_c, 16);
        sViewsWithIds.put(R.id.reward, 17);
        sViewsWithIds.put(R.id.level_update_c, 18);
        sViewsWithIds.put(R.id.imageView24, 19);
        sViewsWithIds.put(R.id.level_desc, 20);
        sViewsWithIds.put(R.id.level_desc_btn, 21);
        sViewsWithIds.put(R.id.quan_c, 22);
        sViewsWithIds.put(R.id.linearLayout4, 23);
        sViewsWithIds.put(R.id.quan_symbol, 24);
        sViewsWithIds.put(R.id.quan_value, 25);
        sViewsWithIds.put(R.id.linearLayout5, 26);
        sViewsWithIds.put(R.id.quan_time, 27);
        sViewsWithIds.put(R.id.line, 28);
        sViewsWithIds.put(R.id.imageView19, 29);
        sViewsWithIds.put(R.id.view, 30);
        sViewsWithIds.put(R.id.imageView20, 31);
        sViewsWithIds.put(R.id.quan_get, 32);
        sViewsWithIds.put(R.id.detail_c, 33);
        sViewsWithIds.put(R.id.detail_c_title, 34);
        sViewsWithIds.put(R.id.detail_recycler, 35);
        sViewsWithIds.put(R.id.constraintLayout9, 36);
        sViewsWithIds.put(R.id.share, 37);
        sViewsWithIds.put(R.id.reward_banance, 38);
        sViewsWithIds.put(R.id.buy, 39);
        sViewsWithIds.put(R.id.sale_banance, 40);
    }

    public MallDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the root in slot 0 plus the 40 ids in the table, so the highest index read below,
        // bindings[40], is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private MallDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, and each index must match
        // the slot the table gives that view's id. A cast to the wrong widget type throws
        // ClassCastException as soon as the binding is created. The 0 is the number of observed
        // local fields.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[36]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[35]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (com.to.aboomy.pager2banner.Banner) bindings[5]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[38]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[37]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[30]
        );
        // The root reached slot 0 through its tag, which is cleared here; setRootTag then records
        // this binding on the root view so a later lookup of the root can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field has been assigned, so the rebind it requests never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is any nonzero value meaning a rebind is pending. The lock on this guards
            // mDirtyFlags, which executeBindings also resets under the same lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Neither argument is read or stored, and true is returned for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
