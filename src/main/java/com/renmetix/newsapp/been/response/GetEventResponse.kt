/*
 * Adds a nullable EventModel payload to GetRegisterResponse, exposed read-only through getObject.
 */
package com.renmetix.newsapp.been.response

import java.io.Serializable

class GetEventResponse () : GetRegisterResponse(), Serializable {

    private var GetObject: EventModel? = null

    val getObject: EventModel?
        get() = GetObject
}
