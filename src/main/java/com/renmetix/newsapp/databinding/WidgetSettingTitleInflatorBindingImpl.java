/*
 * Binds a layout that holds a single title TextView and no data: the id table gives that view its
 * slot, and one dirty bit stands in for pending work, set by invalidateAll and cleared by
 * executeBindings, so hasPendingBindings only reports whether a rebind is still due.
 */
package com.renmetix.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renmetix.newsapp.R;

public class WidgetSettingTitleInflatorBindingImpl extends WidgetSettingTitleInflatorBinding   {
    /**
     * Maps view ids to slot indices. Slot 0 is the root (its layout tag); DataBinderMapperImpl
     * reads slot 1 as the title.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_title, 1);
    }

    public WidgetSettingTitleInflatorBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView rowTitle) {
        super(bindingComponent, root, rowTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The same bit the mapper sets after construction.
                mDirtyFlags = 0x1L;
        }
        // After this the bit stays set, and hasPendingBindings returns true, until executeBindings
        // runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and its value dropped, so no caller sees a rejection.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole binding step, since the title has no bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
