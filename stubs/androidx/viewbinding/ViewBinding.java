// Stand-in for androidx.viewbinding (not served): the interface the view-binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A binding that owns a view hierarchy; implementations narrow the return type to their root
 * view's class.
 */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
