/*
 * Declares an empty class with no members or behavior.
 */
package com.renmetix.newsapp.utils

class SomeUtils
