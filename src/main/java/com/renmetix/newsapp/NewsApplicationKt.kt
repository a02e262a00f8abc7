/*
 * Declares an empty class with no members, constructor parameters or supertype.
 */
package com.renmetix.newsapp

class NewsApplicationKt
