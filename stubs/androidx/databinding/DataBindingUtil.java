// Stand-in for androidx.databinding (not served): static entry points that inflate a layout and create its binding.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Inflates data-binding layouts and hands back their generated bindings, found through the app's
 * mapper.
 */
public final class DataBindingUtil {

  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

  private DataBindingUtil() {
  }

  /**
   * No caller installs a default component, so there is none to hand out.
   */
  @Nullable
  public static DataBindingComponent getDefaultComponent() {
    return null;
  }

  public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
  }

  /**
   * With attachToParent the inflater returns the parent, so the binding is made from the views the
   * inflation added to it instead.
   */
  public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent bindingComponent) {
    final boolean useChildren = parent != null && attachToParent;
    final int startChildren = useChildren ? parent.getChildCount() : 0;
    final View view = inflater.inflate(layoutId, parent, attachToParent);
    if (useChildren) {
      return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
    }
    return bind(bindingComponent, view, layoutId);
  }

  /**
   * Sets the layout as the activity's content and binds what it added under android.R.id.content.
   */
  public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity,
      int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    return bindToAddedViews(getDefaultComponent(), contentView, 0, layoutId);
  }

  /**
   * An existing binding of the root is reused; otherwise the mapper creates one, or returns null
   * for a layout it does not know.
   */
  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(@Nullable DataBindingComponent bindingComponent,
      View root, int layoutId) {
    ViewDataBinding existing = ViewDataBinding.getBinding(root);
    if (existing != null) {
      return (T) existing;
    }
    return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  private static <T extends ViewDataBinding> T bindToAddedViews(
      @Nullable DataBindingComponent component, ViewGroup parent, int startChildren,
      int layoutId) {
    final int endChildren = parent.getChildCount();
    final int childrenAdded = endChildren - startChildren;
    if (childrenAdded == 1) {
      return bind(component, parent.getChildAt(startChildren), layoutId);
    }
    // A merge layout adds several roots; they are bound together.
    final View[] children = new View[childrenAdded];
    for (int i = 0; i < childrenAdded; i++) {
      children[i] = parent.getChildAt(i + startChildren);
    }
    return (T) sMapper.getDataBinder(component, children, layoutId);
  }
}
