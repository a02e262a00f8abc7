/*
 * Stand-in for the unserved databinding runtime (androidx.databinding:databinding-runtime): inflates
 * a data-binding layout and binds it through the app's DataBinderMapperImpl and the mappers it
 * depends on (what the runtime's generated merged mapper does).
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final List<DataBinderMapper> sMappers = new ArrayList<>();
    static {
        addMapper(new com.renmetix.newsapp.DataBinderMapperImpl());
    }

    private static DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    private static void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper added : sMappers) {
            if (added.getClass() == mapper.getClass()) {
                return;
            }
        }
        sMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    /**
     * Inflates layoutId and binds it. With attachToParent and a parent, the view the layout added
     * to parent is bound.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            if (parent.getChildCount() - startChildren != 1) {
                throw new IllegalArgumentException("A data-binding layout with a <merge> root is not supported");
            }
            return bind(sDefaultComponent, parent.getChildAt(startChildren), layoutId);
        }
        return bind(sDefaultComponent, view, layoutId);
    }

    /** The binding of root, inflated from layoutId; null if no mapper knows the layout. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        for (DataBinderMapper mapper : sMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }
}
