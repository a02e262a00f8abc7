/*
 * Adds a nullable AwardUrl payload to GetRegisterResponse, exposed read-only through getObject.
 */
package com.renmetix.newsapp.been.response

import java.io.Serializable

class GetAwardUrlResponse : GetRegisterResponse(), Serializable{
    private  var GetObject: AwardUrl? = null

    val getObject: AwardUrl?
        get() = GetObject
}
