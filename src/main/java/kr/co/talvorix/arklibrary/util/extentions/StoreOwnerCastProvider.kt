/*
 * Supplies an owner by casting the producer's output; a null or non-owner result throws on invoke.
 */
package kr.co.talvorix.arklibrary.util.extentions

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Custom ViewModelStoreOwner 인스턴스를 감싸서 cast하는 객체.
 */
class StoreOwnerCastProvider : () -> ViewModelStoreOwner {

    lateinit var ownerProducer: () -> Any?

    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
