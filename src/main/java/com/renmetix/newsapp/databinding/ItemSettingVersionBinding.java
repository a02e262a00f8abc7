/*
 * Exposes the version and versionTitle text views of the item_setting_version row under a
 * ConstraintLayout root. Inflating detaches the new tree, optionally adds it to a parent, and
 * hands it to bind. bind finds version first and versionTitle second, and throws for the first one
 * absent.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemSettingVersionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView version;

    public final TextView versionTitle;

    public ItemSettingVersionBinding(ConstraintLayout rootView,
            TextView version, TextView versionTitle) {
        this.rootView = rootView;
        this.version = version;
        this.versionTitle = versionTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingVersionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_setting_version, parent, false);
        // Adds the row only after inflation, so root stays the ConstraintLayout; a null parent
        // with true throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingVersionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If version is found but versionTitle is not, id has moved on to R.id.versionTitle, and
        // that name ends up in the exception text.
        missingId: {
            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            id = R.id.versionTitle;
            TextView versionTitle = ViewBindings.findChildViewById(rootView, id);
            if (versionTitle == null) {
                break missingId;
            }

            // The root cast requires the bound view to be a ConstraintLayout.
            return new ItemSettingVersionBinding((ConstraintLayout) rootView, version,
                    versionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
