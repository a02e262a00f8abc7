/*
 * Stand-in for the unserved databinding runtime (androidx.databinding:databinding-runtime): the
 * binding component interface, which the data binding compiler generates empty when the app
 * declares no BindingAdapters on instance methods, as here.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
