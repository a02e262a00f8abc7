/*
 * Stand-in for the unserved databinding runtime (androidx.databinding:databinding-runtime): the
 * layout-id-to-binding mapper, with the members the app's DataBinderMapperImpl overrides.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding of the layout layoutId inflated as view, or null if this mapper has no such layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The mappers of the libraries whose layouts this one's bindings may also inflate. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
