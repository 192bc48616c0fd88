/*
 * Supplies a factory by casting factoryProducer's result; a non-factory result throws
 * ClassCastException.
 */
package kr.co.talvorix.arklibrary.util.extentions

import androidx.lifecycle.ViewModelProvider

/**
 * Custom ViewModelFactory 인스턴스를 감싸서 cast하는 객체.
 */
class ViewModelFactoryCast : () -> ViewModelProvider.Factory {

    lateinit var factoryProducer: () -> Any

    override fun invoke(): ViewModelProvider.Factory = factoryProducer() as ViewModelProvider.Factory
}
