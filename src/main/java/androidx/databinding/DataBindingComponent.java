package androidx.databinding;

/**
 * The data-binding component the binding classes take and pass on. The data-binding compiler writes
 * this interface for each app; this app's binding adapters are all static, so it has no getters.
 */
public interface DataBindingComponent {
}
