/*
 * Shows a full-screen white error page built from an ErrorModuleData, stacking an icon, a title, a
 * description and a retry button in a horizontally centred column. The icon comes from the data's
 * image URL, or from a bundled drawable chosen by error type. Tapping the button refreshes the
 * given view model, opens the error landing URL through the navigator, or calls the caller's
 * onClick, depending on which of these are present and on the error type.
 */
package kr.co.talvorix.ui.module_compose.etc_module

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData
import kr.co.talvorix.arklibrary.arch.data.ErrorType
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.LocalNavigator
import config.Config.UrlProvider
import theme2.AppColors
import theme2.AppFonts

/**
 * onClick is the fallback for the button: it runs when viewModel is null, and also in the case
 * noted at the navigator branch below.
 */
@Composable
fun ErrorModule(
    data: ErrorModuleData,
    viewModel: RepositoryViewModel<*, *>? = null,
    onClick: (() -> Unit)? = null
) {
    // The navigator is nullable here, so the web branch of the button can resolve to no
    // navigation.
    val navigator = LocalNavigator.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top gap is a fixed 157 dp rather than a centring arrangement, so the content keeps
        // the same offset on every screen height.
        Spacer(Modifier.height(157.dp))

        //이미지가 없으면 ErrorType에 따라 default 리소스 적용
        if (data.imageUrl.isNullOrEmpty()) {
            // A null URL and an empty URL both fall back to a drawable. Only TIMEOUT gets its own
            // image; NETWORK and every other type use the default one.
            val resId = if (data.type == ErrorType.TIMEOUT) R.drawable.error_timeout else R.drawable.error_default
            Image(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = Modifier.size(80.dp)
            )
        } else {
            // The remote image is forced into the same 80 dp square with FillBounds, so a
            // non-square image is stretched rather than cropped.
            ArkImage(
                data = data.imageUrl,
                modifier = Modifier.size(80.dp),
                contentScale = ContentScale.FillBounds
            )
        }

        Spacer(Modifier.height(24.dp))

        //타이틀, 없을경우 공통 텍스트 적용
        Text(
            text = data.title ?: "잠시 후 다시 시도해 주세요!",
            color = AppColors.instance.gray3,
            fontSize = 24.getTextDp(),
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.fontFamily,
            lineHeight = 32.getTextDp()
        )

        Spacer(Modifier.height(12.dp))

        //설명
        Text(
            text = data.description ?: "",
            color = AppColors.instance.gray8,
            fontSize = 14.getTextDp(),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 21.getTextDp()
        )

        Spacer(Modifier.height(40.dp))

        //다시시도 버튼
        Box(
            modifier = Modifier
                .height(44.dp)
                .width(200.dp)
                .background(color = AppColors.instance.gray5, RoundedCornerShape(4.dp))
                .clickable {
                    // The value of this let block feeds the elvis below. With viewModel null, only
                    // onClick?.invoke() runs, and it does nothing if onClick is also null.
                    viewModel?.let {
                        when (data.type) {
                            // Only these two types are retried in place. Every other type,
                            // including null, goes to the web branch.
                            ErrorType.NETWORK, ErrorType.TIMEOUT -> {
                                //네트워크 에러
                                viewModel.refresh(true)
                            }

                            else -> {
                                // If navigator is null, this expression yields null, so the let
                                // block returns null and the elvis also invokes onClick.
                                navigator?.goWeb(UrlProvider.errorLandingUrl())
                            }
                        }
                    } ?: onClick?.invoke()
                },
            contentAlignment = Alignment.Center
        ) {
            // The label stays the same for every error type, even when the tap opens a web page
            // instead of refreshing.
            Text(
                text = "재시도",
                color = Color.White,
                fontSize = 14.getTextDp(),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                lineHeight = 21.getTextDp()
            )
        }
    }
}
