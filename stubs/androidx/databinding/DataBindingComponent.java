// Stand-in for the data-binding compiler's generated DataBindingComponent: the app's binding
// adapters are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
