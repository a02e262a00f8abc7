/*
 * Holds the Keycloak login results as LiveData that the package's observers fill. fetchToken
 * starts the token request, and its observer stores the token and then starts the profile request.
 * The profile observer stores the profile. Errors from either request are written to errorMessage.
 */
package com.renmetix.app.settools.keycloak.viewmodel

import androidx.lifecycle.MutableLiveData

import com.renmetix.app.settools.api.BaseApiService
import com.renmetix.app.settools.api.BaseViewModel
import com.renmetix.app.settools.keycloak.model.KeycloakAPI
import com.renmetix.app.settools.keycloak.model.KeycloakTokenModel
import com.renmetix.app.settools.keycloak.model.ProfileModel

class KeycloakViewModel : BaseViewModel() {
    val TAG = "KeycloakViewModel"

    val tokenData = MutableLiveData<KeycloakTokenModel>()
    val profileData = MutableLiveData<ProfileModel>()
    val inspectResponse = MutableLiveData<Any>()

    val HAS_CODE = "0"
    val HAS_FROM_ACTION = "1"
    val HAS_ERROR = "2"
    val HAS_NOTHING_IN_INTENT = "3"

    /**
     * All three start null, and nothing in this class sets them, so readers must handle null.
     */
    var code:String? = null
    var error:String? = null
    var from_action:String? = null

    /**
     * Trades the authorization code (the form map) for a token; FetchTokenObserver publishes it to
     * tokenData and then fetches the profile into profileData.
     */
    fun fetchToken(map: Map<String, String>) {
        addDisposable(
            (BaseApiService.getApi(BaseApiService.getKeycloakBaseUrl()) as KeycloakAPI).getToken(map),
            FetchTokenObserver(this)
        )
    }
}
