/*
 * Concrete binding for order_list_fragment that the data-binding runtime creates from an inflated
 * root. The public constructor lets mapBindings fill a 12-slot array with the root and every view
 * id listed in sViewsWithIds, and the private constructor passes those slots to the base class by
 * type. A single dirty-flag word records whether a rebind is pending: invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings clears it without writing any view. The view
 * model is only stored.
 */
package com.pellavio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellavio.android.R;

public class OrderListFragmentBindingImpl extends OrderListFragmentBinding {

  /**
   * No include table is used; empty_search is found as an id in sViewsWithIds and wrapped in its
   * own binding in the constructor.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
    // slots run 1 to 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_search, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.spinner, 3);
    sViewsWithIds.put(R.id.order_list_tab, 4);
    sViewsWithIds.put(R.id.order_list_notice, 5);
    sViewsWithIds.put(R.id.imageView15, 6);
    sViewsWithIds.put(R.id.textView20, 7);
    sViewsWithIds.put(R.id.order_list_setting, 8);
    sViewsWithIds.put(R.id.close_privacy, 9);
    sViewsWithIds.put(R.id.swipe_refresh, 10);
    sViewsWithIds.put(R.id.order_list_recycler, 11);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public OrderListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots are the root plus the 11 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private OrderListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, not slot order, e.g.
    // closePrivacy comes from slot 9 and toolbar from slot 2. Slot 1 is wrapped by
    // EmptyResultBinding.bind only when it is non-null; otherwise null is passed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , bindings[1] != null ? com.pellavio.android.databinding.EmptyResultBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (android.widget.Spinner) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag tags the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with the single flag 0x2, so hasPendingBindings is
        // true until executeBindings runs.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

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
    // Variable id 1 is the only id this binding accepts; any other id returns false and changes
    // nothing.
    if (1 == variableId) {
      setViewModel((com.pellavio.android.viewModel.OrderListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.pellavio.android.viewModel.OrderListViewModel ViewModel) {
    // Only stores the model; it neither sets a dirty flag nor requests a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so no change ever asks for a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole bind step, since no view reads from the model.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
