/*
 * Adds a GetObject string field to the GetRegisterResponse fields and marks the class
 * Serializable.
 */
package com.renmetix.newsapp.been.response

import java.io.Serializable

class GetOneTimeTokenResponse : GetRegisterResponse(), Serializable {
    var GetObject = ""
}
