/*
 * Singleton no-op Function1 over List<Any>; invoking it ignores its argument.
 */
package kr.co.talvorix.arklibrary.arch.list.compose

internal object ArkDefaultListLambda : Function1<List<Any>, Unit> {
    override fun invoke(p1: List<Any>) = Unit
}
