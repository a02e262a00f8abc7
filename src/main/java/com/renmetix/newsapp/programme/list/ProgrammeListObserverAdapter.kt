/*
 * Wraps a Kotlin function as a LiveData Observer that calls it with each new value. Equality and
 * hash come from the wrapped function, so two adapters around the same function compare equal.
 */
package com.renmetix.newsapp.programme.list

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProgrammeListObserverAdapter<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
