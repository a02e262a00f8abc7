/*
 * Serializable holder of one nullable class reference, backClass.
 */
package com.renmetix.newsapp.member

import java.io.Serializable

class LoginBackPage : Serializable {
    var backClass: Class<*>? = null
}
