/*
 * Groups two nested view contracts, and only BaseErrorView declares a method.
 */
package com.renmetix.newsapp

interface BaseListFragmentView {

    interface BaseErrorView {
        fun setErrorMessage(message: String)
    }

    interface ScrollToTopInterFace {

    }


}
