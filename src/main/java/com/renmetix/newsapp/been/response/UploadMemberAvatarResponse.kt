/*
 * Adds a string GetObject, empty by default, to the base reply fields.
 */
package com.renmetix.newsapp.been.response

import java.io.Serializable

class UploadMemberAvatarResponse : GetRegisterResponse(), Serializable{
    var GetObject: String = ""
}
