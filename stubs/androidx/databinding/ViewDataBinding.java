// Stand-in for androidx.databinding (not served): base class of the generated bindings, with the members they and their users call.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds the root of an inflated layout and schedules the generated executeBindings() pass on the
 * main thread after the binding is invalidated.
 */
public abstract class ViewDataBinding implements ViewBinding {

  private static final String BINDING_TAG_PREFIX = "binding_";

  private static final String LAYOUT_TAG_PREFIX = "layout";

  /**
   * Root view to the binding that owns it. View tags with an int key need an app resource id,
   * which a library without resources does not have, so the link is kept here. Both sides are
   * weak, so neither a view nor a binding is kept alive by this table.
   */
  private static final Map<View, WeakReference<ViewDataBinding>> sRootBindings =
      new WeakHashMap<>();

  private final View mRoot;

  private final Handler mUiThreadHandler = new Handler(Looper.getMainLooper());

  /**
   * True from the moment a rebind is posted until it runs, so repeated invalidations post once.
   */
  private boolean mPendingRebind = false;

  private boolean mIsExecutingPendingBindings = false;

  @Nullable
  private LifecycleOwner mLifecycleOwner;

  @Nullable
  private OnStartListener mOnStartListener;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      // This runs even when the root is detached; the library waits for the root to be attached to
      // a window again.
      executePendingBindings();
    }
  };

  /**
   * bindingComponent and localFieldCount are ignored. The library keeps the component and sizes
   * its observed-field listeners by the count; this stub watches no fields.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  /**
   * Marks everything dirty and requests a rebind.
   */
  public abstract void invalidateAll();

  /**
   * True while some change has not been applied to the views yet.
   */
  public abstract boolean hasPendingBindings();

  /**
   * Sets the variable with the given id; returns false when the layout has no such variable.
   */
  public abstract boolean setVariable(int variableId, @Nullable Object value);

  /**
   * Called when an observed local field changes; returns true when that needs a rebind.
   */
  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  /**
   * Applies the pending changes to the views. Runs on the main thread.
   */
  protected abstract void executeBindings();

  @Override
  @NonNull
  public View getRoot() {
    return mRoot;
  }

  /**
   * Runs executeBindings() now if anything is pending. A call made from inside executeBindings()
   * is turned into a later rebind instead of recursing.
   */
  public void executePendingBindings() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    // Unlike the library, no rebind callbacks are notified here, and none can halt this run.
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /**
   * Posts one executePendingBindings() to the main thread. With a lifecycle owner that is not
   * started yet nothing is posted: the owner's ON_START runs the pending bindings.
   */
  protected void requestRebind() {
    final LifecycleOwner owner = mLifecycleOwner;
    if (owner != null) {
      Lifecycle.State state = owner.getLifecycle().getCurrentState();
      if (!state.isAtLeast(Lifecycle.State.STARTED)) {
        return;
      }
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    // A plain Handler post on every API level; from API 16 on the library posts a Choreographer
    // frame callback instead.
    mUiThreadHandler.post(mRebindRunnable);
  }

  /**
   * Sets the owner whose start runs the pending bindings; null detaches from the current owner.
   */
  @MainThread
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) {
      return;
    }
    if (mLifecycleOwner != null && mOnStartListener != null) {
      mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
    }
    mLifecycleOwner = lifecycleOwner;
    if (lifecycleOwner != null) {
      if (mOnStartListener == null) {
        mOnStartListener = new OnStartListener(this);
      }
      lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
    }
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  /**
   * Records this binding as the owner of the root, so binding the same root again returns it.
   */
  protected void setRootTag(View view) {
    sRootBindings.put(view, new WeakReference<>(this));
  }

  /**
   * The binding recorded for this root by setRootTag, or null.
   */
  @Nullable
  static ViewDataBinding getBinding(@Nullable View view) {
    if (view == null) {
      return null;
    }
    WeakReference<ViewDataBinding> ref = sRootBindings.get(view);
    return ref == null ? null : ref.get();
  }

  protected static <T extends ViewDataBinding> T inflateInternal(
      @NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        checkAndCastToBindingComponent(bindingComponent));
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
  }

  @Nullable
  private static DataBindingComponent checkAndCastToBindingComponent(@Nullable Object component) {
    if (component == null) {
      return null;
    }
    if (!(component instanceof DataBindingComponent)) {
      throw new IllegalArgumentException("The provided bindingComponent parameter must"
          + " be an instance of DataBindingComponent.");
    }
    return (DataBindingComponent) component;
  }

  /**
   * Collects the views of a layout into slots, walking the tree depth-first with the first view
   * winning a slot. The root takes the slot named by its "layout/<name>_N" tag, a view tagged
   * "binding_N" takes slot N, and a view whose id is in viewsWithIds takes that slot. A view that
   * is already the root of another binding is not entered.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
      boolean isRoot) {
    if (!isRoot && getBinding(view) != null) {
      return;
    }
    final Object objTag = view.getTag();
    final String tag = (objTag instanceof String) ? (String) objTag : null;
    int index = -1;
    if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
      final int underscoreIndex = tag.lastIndexOf('_');
      if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
        index = parseTagInt(tag, underscoreIndex + 1);
      }
    } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
        && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
      index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
    } else {
      final int id = view.getId();
      if (id > 0 && viewsWithIds != null) {
        index = viewsWithIds.get(id, -1);
      }
    }
    if (index >= 0 && index < bindings.length && bindings[index] == null) {
      bindings[index] = view;
    }

    if (view instanceof ViewGroup) {
      final ViewGroup viewGroup = (ViewGroup) view;
      final int count = viewGroup.getChildCount();
      for (int i = 0; i < count; i++) {
        mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }

  /**
   * True when the text from start to the end is a non-empty run of digits.
   */
  private static boolean isNumeric(String tag, int start) {
    final int length = tag.length();
    if (length == start) {
      return false;
    }
    for (int i = start; i < length; i++) {
      if (!Character.isDigit(tag.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  private static int parseTagInt(String tag, int start) {
    final int end = tag.length();
    int val = 0;
    for (int i = start; i < end; i++) {
      val = val * 10 + (tag.charAt(i) - '0');
    }
    return val;
  }

  /**
   * Include description for a layout's included bindings. No layout here includes another
   * data-binding layout, so every binding passes null and nothing is described.
   */
  protected static class IncludedLayouts {
  }

  /**
   * Runs the pending bindings when the owner starts. Holds the binding weakly so the owner, which
   * can outlive the views, does not keep it; once the binding is gone the observer removes itself.
   */
  private static class OnStartListener implements LifecycleEventObserver {
    private final WeakReference<ViewDataBinding> mBinding;

    OnStartListener(ViewDataBinding binding) {
      mBinding = new WeakReference<>(binding);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
      ViewDataBinding binding = mBinding.get();
      if (binding == null) {
        source.getLifecycle().removeObserver(this);
        return;
      }
      if (event == Lifecycle.Event.ON_START) {
        binding.executePendingBindings();
      }
    }
  }
}
