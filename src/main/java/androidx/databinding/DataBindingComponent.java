package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for an app with no
 * {@code @BindingAdapter} instance methods: it declares no getters.
 */
public interface DataBindingComponent {
}
