/*
 * Singleton no-op Function1 over ItemPaddingMap; invoking it ignores its argument.
 */
package kr.co.talvorix.arklibrary.arch.list.compose

internal object ArkDefaultOnChangeLambda : Function1<ItemPaddingMap, Unit> {
    override fun invoke(p1: ItemPaddingMap) = Unit
}
