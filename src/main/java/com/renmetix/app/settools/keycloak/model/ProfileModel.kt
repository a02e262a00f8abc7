/*
 * Holds the userinfo endpoint's response, the signed-in user's profile claims. Each field defaults
 * to an empty string or false, so a missing claim reads as empty and not as null.
 */
package com.renmetix.app.settools.keycloak.model

// Constructor arguments are not stored; the properties are filled in by deserialization.
class ProfileModel(sub: String = "",
                   email_verified: Boolean = false,
                   birthdate: String = "",
                   gender: String = "",
                   updated_at: String = "",
                   nickname: String = "",
                   name: String = "",
                   preferred_username: String = "",
                   locale: String = "",
                   given_name: String = "",
                   family_name: String = "",
                   email: String = ""
) {
    /**
     * sub is the OpenID Connect subject identifier of the user.
     */
    val sub: String = ""
    /**
     * Only email_verified is a var, and only this class can set it; every other field is a val.
     */
    var email_verified: Boolean = false
        private set
    val birthdate: String = ""
    val gender: String = ""
    /**
     * Kept as a String, so this class never parses it into a time.
     */
    val updated_at: String = ""
    val nickname: String = ""
    val name: String = ""
    val preferred_username: String = ""
    val locale: String = ""
    val given_name: String = ""
    val family_name: String = ""
    val email: String = ""
}
