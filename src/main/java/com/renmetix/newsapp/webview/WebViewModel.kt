/*
 * Keeps a toolbar title string in LiveData, which starts without a value.
 */
package com.renmetix.newsapp.webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WebViewModel : ViewModel() {

    val currentToolbarTitle = MutableLiveData<String>()

}
