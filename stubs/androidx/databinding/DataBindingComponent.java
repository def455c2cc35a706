// Stand-in for the androidx data binding runtime (not served by any registry): the component that
// carries binding adapter instances; the project's bindings use static adapters only.
package androidx.databinding;

public interface DataBindingComponent {
}
