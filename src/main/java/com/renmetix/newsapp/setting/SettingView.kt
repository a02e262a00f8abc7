/*
 * Marker interface implemented by SettingActivity; it declares no members.
 */
package com.renmetix.newsapp.setting

interface SettingView
