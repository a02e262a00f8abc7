/*
 * Implemented by SettingActivity. onSettingGet takes the rows SettingPresenterCompl parses; the
 * Kotlin SettingActivity builds its rows itself, so the default does nothing.
 */
package com.renmetix.newsapp.setting

interface SettingView {
    fun onSettingGet(settingModels: ArrayList<SettingModel>) {}
}
