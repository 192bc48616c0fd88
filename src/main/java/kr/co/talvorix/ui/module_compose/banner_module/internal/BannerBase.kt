/*
 * Builds Compose banner carousels from image-and-landing-URL items: PagerBanner hosts a
 * HorizontalPager inside ArkPagerModule, renders each page through a pluggable pageContent lambda
 * and overlays a pluggable pageIndicator. The indicator composables here (bar, bar with page
 * counter, dots, page count with a show-all button) all take currentIndex and count as lambdas, so
 * the pager state is only read when they compose. BannerContent is the default tappable page body:
 * it logs a tracking event, then opens the landing URL. Auto-scroll runs as an effect keyed on the
 * settled page and pauses while the user drags.
 */
package kr.co.talvorix.ui.module_compose.banner_module.internal

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.compose.ArkPagerModule
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.arklibrary.util.extentions.pxToDp
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.util.PagerUtils
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import theme2.AppFonts

/**
 * Stateless holder for the banner composables; all widget state lives in remembered Compose state
 * or in the PagerState that ArkPagerModule supplies.
 */
internal object BannerBase {

    /**
     * The getters and setters below only read or write the wrapped State value, so a State<Float>
     * can be passed to either the bar or the page variant.
     */
    private fun State<Float>.getBarProgress(): Float{
        return value
    }

    private fun MutableFloatState.setBarProgress(value: Float){
        floatValue = value
    }

    private fun State<Float>.getPageProgress(): Float{
        return value
    }

    private fun MutableFloatState.setPageProgress(value: Float){
        floatValue = value
    }

    private fun State<Int>.getCurrentIndex(): Int{
        return value
    }

    private fun State<Int>.getSettledIndex(): Int{
        return value
    }

    private fun State<Boolean>.isDragged(): Boolean {
        return value
    }

    /**
     * Draws one round dot: a corner radius of half the size turns the square Spacer into a circle.
     */
    @Composable
    private fun DotIndicatorItem(color: Color, size: Dp){
        Spacer(
            Modifier
                .size(size)
                .background(color, RoundedCornerShape(size / 2))
        )
    }

    /**
     * Shows one banner image stretched to the given modifier's bounds, with a ripple on tap.
     */
    @Composable
    fun BannerContent(modifier: Modifier, content: ImageUrlAndLadingUrlItem){
        val navigator = NavigatorLocal.current
        val interactionSource = remember { MutableInteractionSource() }
        ArkImage(
            data = content.imageUrl,
            modifier = modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = {
                        TrackingManager.instance.trackEvent {
                            // Tracking is configured before navigation, so the event is sent even
                            // if no navigator is provided.
                            it.configureFirebaseLazy { content.trackingInfo }
                            it.configureAmplitude { content.amplitudeInfo }
                        }
                        navigator?.run {
                            // Runs only when NavigatorLocal supplies a navigator; with null the
                            // tap does nothing beyond tracking.
                            goWeb(content.landingUrl)
                        }
                    }
                ),
            contentScale = ContentScale.FillBounds
        )
    }

    /**
     * Progress bar with a "current / total" label to its right, showing the current index as
     * 1-based.
     */
    @Composable
    fun BarAndPageIndicator(
        modifier: Modifier = Modifier,
        currentIndex: () -> Int,
        count : () -> Int,
        trackBackgroundColor : Color = Color(0x33FFFFFF),
        indicatorBackgroundColor : Color = Color(0xFFFFFFFF),
    ) {

        // Holds the width in pixels of one page's segment of the track, set once the track is
        // measured; it stays 0 until the first layout, so the indicator starts invisible.
        val barProgress = remember { mutableFloatStateOf(0f) }

        // Target offset equals segment width times page index, e.g. a 300px track with 5 pages
        // gives 60px segments, and page 2 animates to a 120px start offset.
        val animatedBarProgress = animateFloatAsState(
            targetValue = barProgress.getPageProgress() * currentIndex().toFloat(),
            label = ""
        )

        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The weight makes the track fill whatever row width the label leaves free, and
            // onSizeChanged recomputes the segment width whenever that width or the measured size
            // changes.
            Box(modifier = Modifier
                .weight(1f)
                .height(2.dp)
                .background(trackBackgroundColor)
                .onSizeChanged { size ->
                    barProgress.setPageProgress(size.width.toFloat() / count())
                },
                contentAlignment = Alignment.TopStart
            ) {

                // The highlight is one segment wide and is moved by start padding equal to the
                // animated offset; both pixel values are converted to dp before use.
                Spacer(
                    modifier = Modifier
                        .padding(
                            start = animatedBarProgress.getPageProgress().pxToDp().dp,
                        )
                        .fillMaxHeight()
                        .width(barProgress.getPageProgress().pxToDp().dp)
                        .background(indicatorBackgroundColor),
                )

            }

            Spacer(modifier = Modifier.width(12.dp))

            Text(
                modifier = Modifier.height(16.dp),
                text = "${currentIndex() + 1} / ${count()}",
                fontSize = getTextDp(11),
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Normal,
                color = Color(0xFFFFFFFF)
            )

        }

    }

    /**
     * Full-width variant of the bar, without the counter; segment width and animated offset are
     * derived the same way as in BarAndPageIndicator.
     */
    @Composable
    fun BarIndicator(
        modifier: Modifier = Modifier,
        currentIndex: () -> Int,
        count : () -> Int,
        trackBackgroundColor : Color = Color(0x33FFFFFF),
        indicatorBackgroundColor : Color = Color(0xFFFFFFFF),
    ) {

        val barProgress = remember { mutableFloatStateOf(0f) }

        val animatedBarProgress = animateFloatAsState(
            targetValue = barProgress.getBarProgress() * currentIndex().toFloat(),
            label = ""
        )

        // Width is divided by count() at measure time, so a changed page count only takes effect
        // after the next size change.
        Box(modifier = modifier
            .fillMaxWidth()
            .height(2.dp)
            .background(trackBackgroundColor)
            .onSizeChanged { size ->
                barProgress.setBarProgress(size.width.toFloat() / count())
            },
            contentAlignment = Alignment.TopStart
        ) {

            Spacer(
                modifier = Modifier
                    .padding(
                        start = animatedBarProgress.getBarProgress().pxToDp().dp
                    )
                    .fillMaxHeight()
                    .width(barProgress.getBarProgress().pxToDp().dp)
                    .background(indicatorBackgroundColor)
            )

        }


    }

    /**
     * Row of count() dots where the one whose index equals currentIndex() uses selectedColor and
     * all others unselectedColor.
     */
    @Composable
    fun DotIndicator(
        modifier: Modifier = Modifier,
        currentIndex: () -> Int,
        count: () -> Int,
        selectedColor : Color = Color(0xFFFFFFFF),
        unselectedColor : Color = Color(0x4DFFFFFF),
        dotSize : Dp = 6.dp,
        spacing : Dp = 9.dp
    ){

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top
        ) {

            // currentIndex() is called once per dot, so a dot recolours only when this row
            // recomposes.
            repeat(count()){ index ->

                DotIndicatorItem(
                    color = if(index == currentIndex()){ selectedColor } else { unselectedColor },
                    size = dotSize
                )

            }

        }

    }
    /**
     * Rounded pill showing "current/total" with an icon; tapping anywhere on it calls onShowAll.
     */
    @Composable
    fun PageAndShowAllIndicator(
        modifier : Modifier = Modifier,
        currentIndex: () -> Int,
        count : () -> Int,
        onShowAll : () -> Unit
    ){
        val interactionSource = remember { MutableInteractionSource() }

        // The clip precedes background and clickable so both the fill and the ripple stay inside
        // the rounded shape; padding comes after clickable so the padded area is tappable too.
        Row(
            modifier = modifier
                .wrapContentWidth()
                .height(26.dp)
                .clip(RoundedCornerShape(13.dp))
                .background(Color(0x4D000000))
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = { onShowAll() }
                )
                .padding(start = 12.dp, end = 9.dp),
            verticalAlignment = Alignment.Top
        ){

            Text(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .height(14.dp),
                text = "${currentIndex() + 1}",
                fontSize = getTextDp(11),
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Normal,
                color = Color.White
            )
            Spacer(modifier = Modifier.width(2.dp))

            Text(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .height(14.dp),
                text = "/",
                fontSize = getTextDp(11),
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Normal,
                color = Color(0x80FFFFFF)
            )
            Spacer(modifier = Modifier.width(2.dp))

            Text(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .height(14.dp),
                text = "${count()}",
                fontSize = getTextDp(11),
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Normal,
                color = Color(0x80FFFFFF)
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Top padding of 8dp vertically centres the 9dp icon within the 26dp pill, matching
            // the 5dp offset used for the 14dp text lines.
            Image(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(9.dp),
                painter = painterResource(id = R.drawable.showAllIcon),
                contentDescription = null
            )

        }

    }

    /**
     * Pager of banner items that can optionally loop, auto-advance and start at a random item;
     * page rendering and the indicator are delegated to the two lambdas.
     */
    @Composable
    fun PagerBanner(
        arkItem: ArkItem<*>,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.CenterStart,
        list: List<ImageUrlAndLadingUrlItem> = listOf(),
        isInfinite : Boolean = false,
        autoScroll : Boolean = false,
        autoScrollInterval : Long = 5000,
        randomStart : Boolean = false,
        pageContent: @Composable (pagerState: PagerState, content: ImageUrlAndLadingUrlItem, index : Int) -> Unit = { state, content, index -> BannerPageLambda.renderBannerItem(state, content, index) },
        pageIndicator: @Composable ((() -> Int)) -> Unit = { }
    ) {

        // When randomStart is true the list must not be empty, because Random.nextInt requires a
        // positive bound.
        val randomStartIndex = if(randomStart) { Random.nextInt(list.size) } else { 0 }

        // A large page count lets the pager scroll as if it were endless
        ArkPagerModule(
            key = arkItem,
            pageCount = if(isInfinite){ PagerUtils.INFINITE_PAGE_COUNT } else { list.size },
            initialPage = if(isInfinite){ PagerUtils.getCenteredStartIndex(list) + randomStartIndex } else { 0 + randomStartIndex }
        ) { pagerState ->

            val currentIndex = remember { derivedStateOf { pagerState.currentPage } }
            // derivedStateOf lets readers recompose only when the page number actually changes,
            // not on every scroll offset change.
            val settledIndex = remember { derivedStateOf { pagerState.settledPage } }
            val interactionSource = pagerState.interactionSource
            // Turns the pager's drag interactions into a Boolean state that is true while a finger
            // is dragging.
            val isDragged = interactionSource.collectIsDraggedAsState()
            val listSize = list.size

            // When a drag starts this branch leaves composition, which cancels the pending
            // auto-scroll; it restarts once dragging ends.
            if (isDragged.isDragged().not() && autoScroll) {
                // Keyed on the settled page, so each time the pager settles on a new page the
                // previous countdown is cancelled and a fresh interval begins.
                LaunchedEffect(settledIndex.getSettledIndex()) {
                    launch {
                        delay(autoScrollInterval)
                        // Always advances one page forward from the current page with a 500ms
                        // tween; looping relies on the large page count in infinite mode.
                        pagerState.animateScrollToPage(
                            page = currentIndex.getCurrentIndex() + 1,
                            animationSpec = tween(500)
                        )
                    }
                }
            }

            Box(
                modifier = modifier,
                contentAlignment = alignment
            ) {

                // page % listSize maps an absolute pager page to a list item, e.g. page 7 with 3
                // items shows item 1; beyondViewportPageCount = 1 keeps one neighbouring page
                // composed on each side.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.disableInterceptScroll(),
                    beyondViewportPageCount = 1,
                    pageContent = { page ->
                        pageContent(pagerState, list[page % listSize], page)
                    }
                )

                // The lambda returns the raw pager page, which in infinite mode is not reduced
                // modulo the list size, so indicators needing a list position must reduce it
                // themselves.
                pageIndicator { currentIndex.getCurrentIndex() }

            }

        }

    }

}
