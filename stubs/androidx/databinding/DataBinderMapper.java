// Stand-in for androidx.databinding (not served): the layout-to-binding mapper the app mapper extends.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Creates the binding class for a layout from its inflated views, and names layouts and binding
 * variables. A mapper answers null or 0 for what it does not know, so several can be chained.
 */
public abstract class DataBinderMapper {

  /**
   * Binding for a layout with a single root view, or null when the layout is not this mapper's.
   */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  /**
   * Binding for a merge layout whose root views were added to a parent, or null when the layout
   * is not this mapper's.
   */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId);

  /**
   * Layout id for a "layout/<name>_0" root tag, 0 when unknown.
   */
  public abstract int getLayoutId(String tag);

  /**
   * Name of a binding variable id, null when unknown.
   */
  public abstract String convertBrIdToString(int id);

  /**
   * Mappers of the libraries this one depends on; none by default.
   */
  @NonNull
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
