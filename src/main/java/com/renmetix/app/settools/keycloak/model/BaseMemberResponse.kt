/*
 * Open base class holding a message, error code and success flag for member responses.
 */
package com.renmetix.app.settools.keycloak.model

import androidx.annotation.Keep

@Keep
open class BaseMemberResponse {
    var msg: String = ""
    val errorCode = -1
    var result: Boolean = false
}
