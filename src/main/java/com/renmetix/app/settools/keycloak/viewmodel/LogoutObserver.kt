/*
 * Observes a logout call's string result and logs any failure that has a message under the view
 * model's tag.
 */
package com.renmetix.app.settools.keycloak.viewmodel

import android.util.Log

import io.reactivex.observers.DisposableSingleObserver

class LogoutObserver(private val viewModel: KeycloakViewModel) : DisposableSingleObserver<String>() {
    override fun onSuccess(t: String) {
    }

    override fun onError(e: Throwable) {
        e.message?.let { Log.e(viewModel.TAG, it) }
    }
}
