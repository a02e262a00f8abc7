/*
 * Extends GetRegisterResponse with a nullable AnswerSendUrl payload, exposed read-only through
 * getObject.
 */
package com.renmetix.newsapp.been.response

import java.io.Serializable

class GetAnswerSendUrlResponse() : GetRegisterResponse(), Serializable {

    private var GetObject: AnswerSendUrl? = null

    val getObject: AnswerSendUrl?
        get() = GetObject
}
