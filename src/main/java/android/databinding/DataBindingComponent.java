package android.databinding;

/**
 * The app's binding component. It would have one getter per class with non-static binding
 * adapter methods; every adapter of this app is static, so it has none.
 */
public interface DataBindingComponent {
}
