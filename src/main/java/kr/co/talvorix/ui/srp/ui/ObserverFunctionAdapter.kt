/*
 * Adapts a Kotlin (SRPModel) -> Unit function to a LiveData Observer, passing each onChanged value
 * to that function. equals and hashCode defer to the wrapped function, so two adapters around the
 * same function compare equal and hash alike.
 */
package kr.co.talvorix.ui.srp.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kr.co.talvorix.data.module.SRPModel

internal class ObserverFunctionAdapter(val adapter: ((SRPModel) -> Unit)) : Observer<SRPModel>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = adapter

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: SRPModel) = adapter.invoke(value)
}
