/*
 * Forwards each parent ViewGroup to factory, which must be assigned before the first invoke.
 */
package kr.co.talvorix.arklibrary.arch.list

import android.view.ViewGroup

class TypedViewHolderFactory protected constructor() : (ViewGroup) -> ArkViewHolder<ArkItem<*>> {

    lateinit var factory: (ViewGroup) -> ArkViewHolder<ArkItem<*>>

    override fun invoke(parent: ViewGroup): ArkViewHolder<ArkItem<*>> = factory(parent)
}
