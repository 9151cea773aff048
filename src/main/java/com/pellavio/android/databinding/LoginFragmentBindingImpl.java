/*
 * Implements the login binding for a layout with no binding expressions. It maps the layout's
 * views into the typed fields and keeps one dirty-flag word to track pending rebinds. The static
 * id table tells mapBindings which slot each view with an id goes into, and the constructor casts
 * those slots into the parent's fields. invalidateAll, hasPendingBindings and executeBindings set,
 * test and clear mDirtyFlags under the instance lock. The view model is stored but feeds no
 * expressions, so executeBindings writes nothing to the views.
 */
package com.pellavio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellavio.android.R;

public class LoginFragmentBindingImpl extends LoginFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so
        // numbering starts at 1 and mapBindings is asked for 15 slots: the root plus fourteen.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_close, 1);
        sViewsWithIds.put(R.id.login_logo, 2);
        sViewsWithIds.put(R.id.login_appname, 3);
        sViewsWithIds.put(R.id.login_wechat, 4);
        sViewsWithIds.put(R.id.imageView18, 5);
        sViewsWithIds.put(R.id.tips, 6);
        sViewsWithIds.put(R.id.tip_title, 7);
        sViewsWithIds.put(R.id.imageView23, 8);
        sViewsWithIds.put(R.id.space, 9);
        sViewsWithIds.put(R.id.checkBox, 10);
        sViewsWithIds.put(R.id.login_privacy_c, 11);
        sViewsWithIds.put(R.id.accept_privacy, 12);
        sViewsWithIds.put(R.id.login_privacy, 13);
        sViewsWithIds.put(R.id.login_accept, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is 0 local fields, so there are no observables to report. Each slot
        // is cast to the type the parent constructor expects; for example, slot 12 holds
        // accept_privacy and goes in as the TextView acceptPrivacy.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so the view can
        // be mapped back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flag value is replaced by this single
                // non-zero bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending; it is read under the same lock that
            // invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            setViewModel((com.pellavio.android.ui.login.LoginViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pellavio.android.ui.login.LoginViewModel ViewModel) {
        // Only stores the model for getViewModel; no dirty bit is set here.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is
        // nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, it only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
