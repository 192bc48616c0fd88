/*
 * Produces a fresh Compose MutableState<Boolean>, initially false, each time the object is
 * invoked.
 */
package kr.co.talvorix.ui.module_compose.etc_module

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object BooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
