/*
 * Both composables draw a full-width strip in the module's background color with a centered white
 * rounded button. Tapping the button records a tracking event and then opens a web page through
 * the navigator taken from the composition local. The first composable reads its landing URL and
 * tracking items straight from its data. The V2 composable runs inside ActionModule and keeps
 * those values in remembered state, which a tab-selection action can overwrite, so a tap uses
 * whatever tab was last selected. Each composable has a preview that renders it with fixed sample
 * data.
 */
package kr.co.talvorix.ui.module_compose.etc_module

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf

import app.module.data.BottomButtonModuleData
import app.module.data.BottomButtonModuleV2Data
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem
import kr.co.talvorix.data.module.UiAction
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.toTabPageBundle
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.module_compose.ActionModule
import theme2.AppColors
import theme2.AppFonts

@SuppressLint("ModifierFactoryExtensionFunction", "ModifierFactoryUnreferencedReceiver")
@Composable
internal fun BottomButtonModule(
    data: BottomButtonModuleData
) {
    // May be null when no navigator is provided; the click then only tracks and does not navigate.
    val navigator = NavigatorLocal.current
    val colors = AppColors.instance

    // Half of the 40dp button height, so both ends are fully rounded into a pill shape.
    val roundCornerRadius = 20.dp
    val borderWidth = 1.dp

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(ColorParser.parseColor(data.backgroundColor))),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = 32.dp)
                .width(160.dp)
                .height(40.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(roundCornerRadius)
                )
                .border(
                    borderWidth, colors.gray16,
                    RoundedCornerShape(roundCornerRadius)
                )
                .clip(RoundedCornerShape(roundCornerRadius))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = {
                        TrackingManager.instance.trackEvent {
                            // Tracking data is supplied through lambdas returning the module's
                            // fixed items, and the whole tracking call is made before goWeb.
                            configureFirebaseLazy {
                                data.trackingInfo
                            }

                            configureAmplitude {
                                data.amplitudeInfo
                            }
                        }

                        navigator?.goWeb(data.landingUrl)
                    }
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
                    Text(
                        text = stringResource(R.string.bottomButtonLabel),
                        modifier = Modifier.height(20.dp),
                        color = colors.gray6,
                        fontSize = getTextDp(14),
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.getFontFamily()
                    )
                    Spacer(Modifier.width(4.dp))
                    // A null description marks the icon as decorative for accessibility, leaving
                    // the text as the button's label.
                    Icon(
                        painter = painterResource(R.drawable.bottomButtonIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(12.dp)
                    )
        }
    }
}

@Preview
@Composable
internal fun BottomButtonModulePreview() {
    BottomButtonModule(data = BottomButtonModuleData("", "#FFFFFF", null))
}

/**
 * Same button as BottomButtonModule, but wrapped in ActionModule. Its URL, request bundle and
 * tracking data can change at runtime through actionChannel, and its label comes from data.title
 * instead of a fixed string resource.
 */
@SuppressLint("ModifierFactoryExtensionFunction", "ModifierFactoryUnreferencedReceiver")
@Composable
internal fun BottomButtonModuleV2(
    data: BottomButtonModuleV2Data
) = ActionModule(data) { actionChannel ->
    val navigator = NavigatorLocal.current
    val colors = AppColors.instance

    // A 4dp radius on a 44dp-tall button gives only slightly rounded corners, unlike the pill
    // shape of the first version.
    val roundCornerRadius = 4.dp
    val borderWidth = 1.dp

    // Remembered so a URL set by a tab selection survives recomposition. It starts as the module's
    // own landing URL.
    val landingUrl = remember { mutableStateOf(data.landingUrl) }
    // Empty until a tab is selected, so the first taps pass an empty bundle to goWeb.
    val bundle = remember { mutableStateOf(bundleOf()) }
    // Remembered state, so values the tab handler below assigns survive recomposition. The click
    // lambda reads them when tapped rather than when built, so it picks up those values.
    var trackingInfo: TrackingInfoItem? by remember { mutableStateOf<TrackingInfoItem?>(data.trackingInfo) }
    var amplitudeInfo: AmplitudeInfoItem? by remember { mutableStateOf<AmplitudeInfoItem?>(data.amplitudeInfo) }

    // A selected tab replaces the landing target and tracking data of the button
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the handler is registered once per entry into composition and is not
        // set again when data changes.
        actionChannel.setOnReceiveAction {
            // Other action types are ignored and leave the current URL, bundle and tracking values
            // as they are.
            if (it is UiAction.SelectTab) {
                landingUrl.value = it.landingUrl
                // The whole bundle is replaced rather than merged, so only the latest tab's API
                // URL is carried under this key.
                bundle.value = toTabPageBundle(bundleOf(
                        "EXTRA_DATA_ONE_OFF_REQUEST" to it.apiUrl
                ))
                // A tab with null tracking items overwrites the module's defaults with null, and
                // later taps then hand null to both tracking lambdas.
                trackingInfo = it.trackingInfo
                amplitudeInfo = it.amplitudeInfo
            }
        }
    }


    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(ColorParser.parseColor(data.backgroundColor))),
        contentAlignment = Alignment.Center
    ) {
        // 44dp of button plus 24dp of outer bottom padding gives a 68dp-tall row.
        Row(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .width(160.dp)
                .height(44.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(roundCornerRadius)
                )
                .border(
                    borderWidth, colors.gray16,
                    RoundedCornerShape(roundCornerRadius)
                )
                .clip(RoundedCornerShape(roundCornerRadius))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = {
                        TrackingManager.instance.trackEvent {
                            // Reads the delegated state when the tap happens, so a tab chosen
                            // after the first composition is what gets tracked.
                            configureFirebaseLazy {
                                trackingInfo
                            }

                            configureAmplitude {
                                amplitudeInfo
                            }
                        }

                        landingUrl.value?.let {
                            // Both the URL and the bundle come from remembered state, so they
                            // reflect the latest SelectTab action, or the initial URL and an empty
                            // bundle if there has been none.
                            navigator?.goWeb(it, bundle.value)
                        }
                    }
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = data.title,
                modifier = Modifier.height(20.dp),
                color = colors.gray3,
                fontSize = getTextDp(14),
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.getFontFamily()
            )
            // The gap reuses the 4dp corner radius, so changing the radius also changes the space
            // between the label and the icon.
            Spacer(Modifier.width(roundCornerRadius))
            Icon(
                painter = painterResource(R.drawable.bottomButtonV2Icon),
                contentDescription = null,
                modifier = Modifier
                    .size(12.dp)
            )
        }
    }
}

@Preview
@Composable
internal fun BottomButtonModuleV2Preview() {
    // Shows the module with the label given first and a white background. Because there is no
    // surrounding action source, the button keeps its initial values.
    BottomButtonModuleV2(
        data = BottomButtonModuleV2Data(
            "랭킹 전체보기",
            "#FFFFFF",
            "",
            null
        )
    )
}
