/*
 * Holds one user's account and profile fields for JSON mapping; every property is nullable and
 * mutable, so absent values stay null and can be set later.
 */
package com.renmetix.newsapp.been.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserInfo(
    var LoginName: String?,
    var Password: String?,
    @SerializedName("Email") var email: String?,
    @SerializedName("UserName") var userName: String?,
    @SerializedName("DateOfBirth") var dateOfBirth: String?,
    @SerializedName("CellPhone") var cellPhone: String?,
    @SerializedName("Gender") var gender: String?,
    var Id: Int?,
    @SerializedName("Address") var address: String?,
    var CanChangePassword: Boolean?,
    var LoginNameType: String?,
    var fbPicture: String?,
    var SnapShot: String?,
    var UserID: String?
): Serializable
