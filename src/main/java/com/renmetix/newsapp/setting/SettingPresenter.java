/*
 * Declares a presenter interface with no members, so implementing it requires no methods.
 */
package com.renmetix.newsapp.setting;

public interface SettingPresenter {
}
