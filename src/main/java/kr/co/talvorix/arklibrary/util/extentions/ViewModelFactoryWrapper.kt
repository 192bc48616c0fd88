/*
 * Casts the nullable producer result to a factory on each invoke; a null result fails the cast.
 */
package kr.co.talvorix.arklibrary.util.extentions

import androidx.lifecycle.ViewModelProvider

/**
 * producer가 만든 인스턴스를 ViewModelProvider.Factory로 cast해 제공하는 객체.
 */
internal class ViewModelFactoryWrapper : () -> ViewModelProvider.Factory {

    lateinit var factoryProducer: () -> Any?

    override fun invoke(): ViewModelProvider.Factory = factoryProducer() as ViewModelProvider.Factory
}
