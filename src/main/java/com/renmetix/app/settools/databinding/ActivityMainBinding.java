package com.renmetix.app.settools.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
    // This binding keeps no reference to its layout root.
    @Override
    public View getRoot() {
        // Always null, so callers must not add to or inflate from this root.
        return null;
    }
}
