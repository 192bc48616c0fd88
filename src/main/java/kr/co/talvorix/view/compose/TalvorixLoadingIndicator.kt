/*
 * Shows a 40dp animation loaded from a local JSON raw resource through ArkImage; it takes no
 * parameters, so every call site gets the same size and source.
 */
package kr.co.talvorix.view.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView

@Composable
fun TalvorixLoadingIndicator() {

    val modifier = Modifier.size(40.dp)

    ArkImage(
        data = R.raw.animationResId,
        type = ArkAnimationImageView.ImageType.LOCAL_JSON,
        modifier = modifier
    )
}
