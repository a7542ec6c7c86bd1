// Stand-in for the androidx data binding runtime (androidx.databinding.DataBindingComponent): the
// holder of binding adapters with state; the app's layouts need none.
package androidx.databinding;

public interface DataBindingComponent {
}
