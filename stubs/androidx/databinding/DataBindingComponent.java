// Stand-in for androidx.databinding (not served): the component type passed through the bindings.
package androidx.databinding;

/**
 * Holder for binding adapter instances. The project defines no instance binding adapters, so the
 * interface declares nothing.
 */
public interface DataBindingComponent {
}
