/*
 * Creates an ArkListScreenScope for ArkStateHolder, passes the caller's content to its launch
 * method and returns the scope, building a new one on each composition.
 */
@file:SuppressLint("ComposableNaming")

package kr.co.talvorix.arklibrary.arch

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import kr.co.talvorix.arklibrary.arch.viewmodel.ArkStateHolder

/**
 * 간단한 리스트를 보여주는 화면 composable 입니다.
 */
@Composable
fun ArkListScreen(arkListScreenContent: (@Composable ArkListScreenScope<ArkStateHolder<*, *>>.() -> Unit)): ArkListScreenScope<ArkStateHolder<*, *>> {
    val listScreenScope = ArkListScreenScope<ArkStateHolder<*, *>>()

    listScreenScope.launch(arkListScreenContent)

    return listScreenScope
}
