package com.renmetix.newsapp.homePage.Model;

/**
 * The side menu of SideMenuAndBottomModel. Nothing fills or reads it, so it declares no fields.
 */
public class SideMenuModel {
}
