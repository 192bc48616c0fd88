/*
 * Draws the category home top bar: a search field that fills the spare width and a cart button
 * with a count badge. The badge count comes from the badge data source's LiveData, so the bar
 * redraws when that count changes. Both taps log a Firebase header event through the tracking
 * manager first, then navigate with the navigator from the composition local.
 */
package kr.co.talvorix.ui.category_home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kr.co.talvorix.R
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.tracking.firebase.EventBundles
import kr.co.talvorix.common.ui.badge.AppBadgeDataSource
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.navigator
import theme2.AppColors
import theme2.fontFamily

@Composable
fun CategoryHomeHeader(badgeDataSource: AppBadgeDataSource) {
    // Observing as state recomposes the header whenever the badge LiveData emits a new value.
    val cartState = badgeDataSource.getBadgeData().observeAsState()

    Row(
        modifier = Modifier
            .height(56.dp)
            .padding(start = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SearchBar(stringResource(R.string.SearchQuery))
        // The safe cast passes null for any value that is not a String, which hides the badge.
        Cart(cartState.value as? String)
    }
}

@Composable
private fun RowScope.SearchBar(text: String) {

    // If no navigator is provided, the null-safe call below skips navigation, and a tap only logs
    // the event.
    val onSearchClick = navigator.current

    // The weight gives this box the row's remaining width once the 40dp cart and the 8dp gap are
    // placed.
    Box(
        modifier = Modifier
            .height(40.dp)
            .weight(1f)
            .background(AppColors.gray22, RoundedCornerShape(20.dp))
            .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                TrackingManager.track {
                    withFirebase { EventBundles.HeaderEvents.clickSearch() }
                }

                onSearchClick?.goSearch()
            }
            .padding(start = 16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = text,
            modifier = Modifier
                .height(22.dp),
            color = AppColors.gray12,
            fontSize = getTextDp(15),
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily
        )
    }
}

@Composable
private fun Cart(count: String?) {

    // The navigator is read here during composition, and the click lambda captures it.
    val onCartClick = navigator.current

    Box(
        modifier = Modifier
            .size(40.dp)
            .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                TrackingManager.track {
                    withFirebase { EventBundles.HeaderEvents.clickCart() }
                }
                onCartClick?.goCart()
            },

        contentAlignment = Alignment.TopEnd
    ) {
        Image(
            painter = painterResource(id = R.drawable.CartIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .size(24.dp)
        )

        // The check compares text, not numbers: "3" shows the badge, while null, "" and "0" hide
        // it.
        if (!count.isNullOrEmpty() && count != "0") {
            // A 16dp height with 8dp corners and a 16dp minimum width draws one digit as a circle
            // and wider counts as a pill.
            Text(
                modifier = Modifier
                    .padding(top = 6.dp, end = 3.dp)
                    .height(16.dp)
                    .widthIn(min = 16.dp)
                    .background(AppColors.cardBackground, RoundedCornerShape(8.dp))
                    .padding(start = 5.dp, top = 1.dp, end = 5.dp),
                text = count,
                color = Color.White,
                fontSize = getTextDp(10),
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}
