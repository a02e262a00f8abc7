package com.renmetix.newsapp.member

import java.io.Serializable

/**
 * The screen to return to after logout (MemberCenterFragment sets it).
 */
class LogoutBackPage : Serializable {
    var backClass: Class<*>? = null
}
