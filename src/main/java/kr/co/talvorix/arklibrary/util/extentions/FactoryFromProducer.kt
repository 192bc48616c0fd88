/*
 * Wraps a lambda as a factory function object; each invoke calls the producer again, so no factory
 * is cached here.
 */
package kr.co.talvorix.arklibrary.util.extentions

import androidx.lifecycle.ViewModelProvider

internal class FactoryFromProducer(
    private val factoryProducer: () -> ViewModelProvider.Factory
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = factoryProducer()
}
