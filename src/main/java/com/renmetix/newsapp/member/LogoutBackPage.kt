package com.renmetix.newsapp.member

import java.io.Serializable

/**
 * Has no state; every instance carries the same information.
 */
class LogoutBackPage : Serializable
