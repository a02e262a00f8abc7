/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.renmetix.newsapp.homePage;

public interface SideMenuInterFace {
}
