// Stand-in for the data-binding runtime's DataBindingComponent: no component is generated, so it stays empty.
package androidx.databinding;

public interface DataBindingComponent {
}
