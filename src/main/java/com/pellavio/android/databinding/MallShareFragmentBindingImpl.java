/*
 * Concrete binding for mall_share_fragment. A static table maps 16 view ids to slots, and
 * mapBindings collects them together with the root into a 17-slot array. The private constructor
 * casts each slot into the superclass fields. Binding state is a single dirty flag: invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings clears it without changing any view.
 */
package com.pellavio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellavio.android.R;

public class MallShareFragmentBindingImpl extends MallShareFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Slot 0 is the root, rootLayout, and is not listed; slots 1 to 16 follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // A slot number here must equal the index the private constructor reads for that view. For
        // example, toolbar is slot 1 and is read as bindings[1] into the toolbar parameter.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.notice_c, 3);
        sViewsWithIds.put(R.id.imageView21, 4);
        sViewsWithIds.put(R.id.notice, 5);
        sViewsWithIds.put(R.id.textView41, 6);
        sViewsWithIds.put(R.id.save_image, 7);
        sViewsWithIds.put(R.id.share_image, 8);
        sViewsWithIds.put(R.id.textView42, 9);
        sViewsWithIds.put(R.id.copy_btn, 10);
        sViewsWithIds.put(R.id.copy_content, 11);
        sViewsWithIds.put(R.id.constraintLayout8, 12);
        sViewsWithIds.put(R.id.image_share_container, 13);
        sViewsWithIds.put(R.id.image_share_wechat, 14);
        sViewsWithIds.put(R.id.image_share_quan, 15);
        sViewsWithIds.put(R.id.image_share_image, 16);
    }

    public MallShareFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover the root at index 0 plus the 16 table entries, so bindings[16] is the
        // highest index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private MallShareFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass parameter order, not in slot order. For example,
        // copyBtn takes bindings[10] because R.id.copy_btn maps to 10, and a wrong widget cast
        // throws ClassCastException at creation.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the root's binding tag that mapBindings read; setRootTag then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after all fields are assigned. It overwrites the all-ones initial flag, which Java
        // set once super() returned, with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks a rebind as pending; access is locked on this, like the reset in
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores neither argument and answers true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag; no view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
