/*
 * Declares CustomStaggeredGridLayoutManager as a class with no superclass or members.
 */
package com.renmetix.newsapp.custom

class CustomStaggeredGridLayoutManager
