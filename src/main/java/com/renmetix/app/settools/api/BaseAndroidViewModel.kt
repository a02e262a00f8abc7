/*
 * Gives application-scoped view models a shared disposable container plus error and success
 * message holders. The final onCleared clears that container.
 */
package com.renmetix.app.settools.api

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable

open class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {

    val disposable = CompositeDisposable()

    val errorMessage = MutableLiveData<String>()
    val successMessage = MutableLiveData<String>()

    public final override fun onCleared() {
        disposable.clear()
    }
}
