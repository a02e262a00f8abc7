/*
 * Fills the switch field on top of the inherited icon and title, throwing if the id is missing.
 */
package com.renmetix.newsapp.setting.ViewHolder;

import android.view.View;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class SettingSwitchViewHolder_ViewBinding extends SettingDefaultViewHolder_ViewBinding {
    private SettingSwitchViewHolder target;

    public SettingSwitchViewHolder_ViewBinding(SettingSwitchViewHolder target, View source) {
        // Shared fields are bound first.
        super(target, source);
        this.target = target;

        target.type_switch = Utils.findRequiredViewAsType(source, R.id.type_switch, "field 'type_switch'", Switch.class);
    }
}
