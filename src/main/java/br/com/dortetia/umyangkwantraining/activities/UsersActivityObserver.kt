/*
 * Wraps a plain function as a LiveData observer, forwarding each changed value to it unchanged.
 */
package br.com.dortetia.umyangkwantraining.activities

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class UsersActivityObserver(private val function:(Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers are equal when they wrap the same function, so a fresh wrapper matches an
     * existing one; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
