/*
 * Declares an open, empty AppCompatActivity subclass that adds no behavior of its own.
 */
package com.renmetix.newsapp.home

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity:AppCompatActivity() {
}
