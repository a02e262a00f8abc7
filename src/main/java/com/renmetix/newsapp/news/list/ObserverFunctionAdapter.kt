package com.renmetix.newsapp.news.list

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData [Observer].
 */
private class ObserverFunctionAdapter(
    private val function: Function1<Any?, *>
) : Observer<Any?>, FunctionAdapter {

    /**
     * Equality and hashCode follow the wrapped function. Two wrappers of one function are equal,
     * so LiveData can find and remove an observer given a new wrapper.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

}
