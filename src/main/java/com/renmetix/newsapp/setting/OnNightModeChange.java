/*
 * Callback told the new night-mode state after it is applied.
 */
package com.renmetix.newsapp.setting;

public interface OnNightModeChange {
    void onChanged(boolean isOn);
}
