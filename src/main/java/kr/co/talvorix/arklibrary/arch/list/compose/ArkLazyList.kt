/*
 * Composable builder that creates an ArkLazyListScope, stores the optional repository as its
 * stateHolder, then passes the content block to launch and returns that same scope.
 */
package kr.co.talvorix.arklibrary.arch.list.compose

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import kr.co.talvorix.arklibrary.arch.viewmodel.ArkStateHolder

@SuppressLint("ComposableNaming")
@Composable
public fun arkLazyList(
    repository: ArkStateHolder<*, *>? = null,
    content: @Composable ArkLazyListScope.() -> Unit,
): ArkLazyListScope {
    return ArkLazyListScope().apply {
        stateHolder = repository
        launch(content)
    }
}
