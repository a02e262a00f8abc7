package com.renmetix.newsapp.been.response

import java.io.Serializable

/**
 * Every field is nullable, so any may be absent; Serializable needs all property types
 * serializable too.
 */
data class UserInfo(
    var LoginName: String?,
    var Password: String?,
    var Email: String?,
    var UserName: String?,
    var DateOfBirth: String?,
    var CellPhone: String?,
    var Gender: String?,
    var Id: Int?,
    var Address: String?,
    var CanChangePassword: Boolean?,
    var LoginNameType: String?,
    var fbPicture: String?,
    var SnapShot: String?,
    var UserID: String?
): Serializable
