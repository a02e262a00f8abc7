/*
 * Supplies the runtime side of the activity_home data binding. It tracks whether a rebind is
 * pending through mDirtyFlags, read and written under the object's own lock. DataBinderMapperImpl
 * sets the flags directly after construction. invalidateAll sets them again and requests a rebind,
 * and executeBindings clears them without updating any view.
 */
package com.renmetix.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityHomeBindingImpl extends ActivityHomeBinding   {
    /**
     * Maps two view IDs to slots 1 and 2 of the array filled by ViewDataBinding.mapBindings. The
     * mapper reads the ImageView from slot 1 and the BottomNavigationView from slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362277, 1);
        sViewsWithIds.put(2131361928, 2);
    }

    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root,
            BottomNavigationView navView, ImageView imageView) {
        super(bindingComponent, root, navView, imageView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // Accepts any variable ID and value without storing either, and always reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
