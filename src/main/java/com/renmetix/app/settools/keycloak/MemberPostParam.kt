/*
 * Declares an empty, kept class whose only member is an unnamed companion object.
 */
package com.renmetix.app.settools.keycloak

import androidx.annotation.Keep

@Keep
class MemberPostParam {
    companion object
}
