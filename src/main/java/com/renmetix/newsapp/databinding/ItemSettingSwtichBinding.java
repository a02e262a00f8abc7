/*
 * Binds the item_setting_swtich row, giving direct access to its title and its Switch control
 * under a RelativeLayout root. There are three factories: a two-argument inflate that checks both
 * children inline, a three-argument inflate that may attach and then delegates to bind, and bind
 * itself for a view already inflated. All of them require title and type_switch to be present and
 * report the first absent one by resource name.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemSettingSwtichBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView title;

    public final Switch typeSwitch;

    public ItemSettingSwtichBinding(RelativeLayout rootView, TextView title,
            Switch typeSwitch) {
        this.rootView = rootView;
        this.title = title;
        this.typeSwitch = typeSwitch;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses the parent only for layout parameters. The row is returned unattached, and each missing
     * child throws at once, in lookup order.
     */
    public static ItemSettingSwtichBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_setting_swtich, parent, false);
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(root, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }

        // Reusing id makes the second message name type_switch, not title.
        id = R.id.type_switch;
        Switch typeSwitch = ViewBindings.findChildViewById(root, id);
        if (typeSwitch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }

        return new ItemSettingSwtichBinding((RelativeLayout) root, title, typeSwitch);
    }

    @NonNull
    public static ItemSettingSwtichBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingSwtichBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_setting_swtich, parent, false);
        // A true flag with a null parent ends in NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingSwtichBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookup order decides which ID is reported. With both children missing, the message names
        // title, because the block is left on the first check.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.type_switch;
            Switch typeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (typeSwitch == null) {
                break missingId;
            }

            // Casting to RelativeLayout fails with ClassCastException if bind gets a different
            // root type.
            return new ItemSettingSwtichBinding((RelativeLayout) rootView, title, typeSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
