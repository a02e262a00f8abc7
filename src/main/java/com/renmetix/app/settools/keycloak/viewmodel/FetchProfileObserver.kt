/*
 * Receives the profile request that FetchTokenObserver starts: the result goes into profileData,
 * and a failure's message goes into errorMessage and, when non-null, to the log.
 */
package com.renmetix.app.settools.keycloak.viewmodel

import android.util.Log

import com.renmetix.app.settools.keycloak.model.ProfileModel

import io.reactivex.observers.DisposableSingleObserver

class FetchProfileObserver(private val viewModel: KeycloakViewModel) : DisposableSingleObserver<ProfileModel>() {
    override fun onSuccess(t: ProfileModel) {
        viewModel.profileData.value = t
    }

    override fun onError(e: Throwable) {
        viewModel.errorMessage.value = e.message
        e.message?.let { Log.e(viewModel.TAG, it) }
    }
}
