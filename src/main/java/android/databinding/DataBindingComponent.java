package android.databinding;

/**
 * Written by hand for the data-binding compiler's output. It has no methods because the app's only
 * binding adapter, BindingComponent.load, is static.
 */
public interface DataBindingComponent {
}
