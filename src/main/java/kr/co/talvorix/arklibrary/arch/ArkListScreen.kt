@file:SuppressLint("ComposableNaming")

package kr.co.talvorix.arklibrary.arch

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable

/**
 * 간단한 리스트를 보여주는 화면 composable 입니다.
 */
@Composable
fun ArkListScreen(arkListScreenContent: (@Composable ArkListScreenScope.() -> Unit)): ArkListScreenScope {
    // There is no remember here, so every call, including each recomposition, builds a new scope.
    val listScreenScope = ArkListScreenScope()

    listScreenScope.launch(arkListScreenContent)

    return listScreenScope
}
