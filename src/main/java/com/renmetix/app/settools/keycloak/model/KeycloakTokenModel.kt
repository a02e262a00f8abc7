/*
 * Holds the token endpoint's response: access and refresh tokens with their lifetimes.
 */
package com.renmetix.app.settools.keycloak.model

// Constructor arguments are not stored; the properties are filled in by deserialization.
class KeycloakTokenModel(access_token: String = "",
                         expires_in: Int = 0,
                         refresh_expires_in: Int = 0,
                         refresh_token: String = "") {
    val access_token: String = ""
    /**
     * The private setter leaves the lifetime read-only outside the class.
     */
    var expires_in: Int = 0
        private set
    var refresh_expires_in: Int = 0
        private set
    val refresh_token: String = ""
}
