/*
 * Declares an empty class with no state or behavior.
 */
package com.renmetix.app.settools.api

class ApiManager
