package com.renmetix.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;

public class WidgetConfigureBindingImpl extends WidgetConfigureBinding   {
    /**
     * Maps view ids to slot indices. Slot 0 is the root (its layout tag) and slot 1 the inner
     * layout (its binding_1 tag); DataBinderMapperImpl reads slot 2 as the ImageView, 3 as the
     * list and 4 as the save button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.setting_type_list, 3);
        sViewsWithIds.put(R.id.save_setting_button, 4);
    }

    public WidgetConfigureBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout main, Button saveSettingButton, ImageView imageView,
            SafeRecyclerView settingTypeList) {
        super(bindingComponent, root, main, saveSettingButton, imageView, settingTypeList);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The same bit the mapper sets after construction.
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
