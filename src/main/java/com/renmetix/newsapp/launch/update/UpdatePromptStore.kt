/*
 * A memberless interface that SharedPreferencesUpdatePromptStore implements.
 */
package com.renmetix.newsapp.launch.update

interface UpdatePromptStore
