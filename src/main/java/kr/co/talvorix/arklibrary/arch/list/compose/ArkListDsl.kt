/*
 * DSL marker annotation: Kotlin blocks implicit outer-receiver calls inside nested
 * ArkListDsl-annotated scopes.
 */
package kr.co.talvorix.arklibrary.arch.list.compose

@DslMarker
annotation class ArkListDsl
