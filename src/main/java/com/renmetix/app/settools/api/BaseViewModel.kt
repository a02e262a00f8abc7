/*
 * Runs RxJava Single work off the main thread, delivers results on the main thread and cancels
 * outstanding work when the view model is cleared. isLoading starts as false.
 */
package com.renmetix.app.settools.api

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

open class BaseViewModel : ViewModel() {
    val disposable = CompositeDisposable()

    val errorMessage = MutableLiveData<String>()
    val successMessage = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()

    init {
        isLoading.value = false
    }

    fun <T : Any> addDisposable(single: Single<T>, observer: DisposableSingleObserver<T>) {
        // Each subscription gets its own new thread. Observers run on the main thread, so they can
        // set LiveData values directly.
        val dispose = single
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
        disposable.add(dispose)
    }

    public final override fun onCleared() {
        // clear disposes the held subscriptions but leaves the container reusable.
        disposable.clear()
    }
}
