// Stand-in for the androidx.databinding runtime (not served by any registry): the component type the
// generated bindings pass around. The layouts declare no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
