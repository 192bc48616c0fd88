/*
 * Singleton no-op Function1 over PagingUtil; invoking it ignores its argument.
 */
package kr.co.talvorix.arklibrary.arch.list.compose

internal object ArkDefaultOnItemLambda : Function1<PagingUtil, Unit> {
    override fun invoke(p1: PagingUtil) = Unit
}
