/*
 * Adds an integer GetObject, -1 by default, to the base reply fields.
 */
package com.renmetix.newsapp.been.response

import java.io.Serializable

class GetSanlihTokenResponse: GetRegisterResponse(), Serializable{
    var GetObject: Int = -1
}
