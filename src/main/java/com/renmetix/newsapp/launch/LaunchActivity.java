/*
 * Launch activity that inherits all of its behavior from BaseActivity.
 */
package com.renmetix.newsapp.launch;

import unnamed.BaseActivity;

public final class LaunchActivity extends BaseActivity {}
