/*
 * Forwards each value an Observer receives to the wrapped one-argument function.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapper whose equality is based on the wrapped function
internal class FunctionObserver(
    private val function: Function1<Any, Unit>
) : Observer<Any>, FunctionAdapter {
    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any other Observer that is also a FunctionAdapter is equal when its delegate equals this
     * one's, so two wrappers of one function compare equal; hashCode uses the same delegate to
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
