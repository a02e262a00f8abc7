/*
 * Handles the token response by storing the token in tokenData and then requesting the profile
 * with an Authorization header of "Bearer " plus its access_token. It hands that second request to
 * FetchProfileObserver through the same view model. Token errors go to errorMessage and, when they
 * have a message, to the log.
 */
package com.renmetix.app.settools.keycloak.viewmodel

import android.util.Log

import com.renmetix.app.settools.api.BaseApiService
import com.renmetix.app.settools.keycloak.model.KeycloakAPI
import com.renmetix.app.settools.keycloak.model.KeycloakTokenModel

import io.reactivex.observers.DisposableSingleObserver

import java.util.HashMap

class FetchTokenObserver(private val viewModel: KeycloakViewModel) : DisposableSingleObserver<KeycloakTokenModel>() {
    override fun onSuccess(t: KeycloakTokenModel) {
        viewModel.tokenData.value = t

        val headerMap = HashMap<String, String>()
        headerMap["Authorization"] = "Bearer "+t.access_token

        viewModel.addDisposable(
            (BaseApiService.getApi(BaseApiService.getKeycloakBaseUrl()) as KeycloakAPI).getProfile(headerMap),
            FetchProfileObserver(viewModel)
        )
    }

    override fun onError(e: Throwable) {
        viewModel.errorMessage.value = e.message
        e.message?.let { Log.e(viewModel.TAG, it) }
    }
}
