package kr.co.talvorix.arklibrary.arch.list.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Compose 에서 리스트 스크롤 값을 Dispose 시점에 캐싱하고, 재진입 시 복원하는 리스트 모듈.
 *
 * - 3가지 스크롤 상태를 지원: LazyList, List, Pager
 */

/**
 * 스크롤 위치 캐시 테이블.
 * key 의 identityHashCode 별로 cacheKey -> <스크롤 위치, 스크롤 오프셋> 을 보관하는 중첩 맵.
 */
val scrollCacheLocal: ProvidableCompositionLocal<MutableMap<Int, MutableMap<Int, Pair<Int, Int>>>> =
    staticCompositionLocalOf { mutableMapOf<Int, MutableMap<Int, Pair<Int, Int>>>() }

@Composable
fun ArkLazyListModule(
    key: Any,
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0,
    cacheKey: Int = 0,
    content: @Composable (LazyListState) -> Unit,
) = scrollContainer(
    key = key,
    cacheKey = cacheKey,
    pair = initialFirstVisibleItemIndex to initialFirstVisibleItemScrollOffset,
    stateFactory = { rememberLazyListState(it.first, it.second) },
    positionOf = { it.firstVisibleItemIndex to it.firstVisibleItemScrollOffset },
    content = content,
)

/**
 * ScrollState keeps one pixel value, so the index argument is used as pixels and the offset is
 * always 0.
 */
@Composable
fun ArkListModule(
    key: Any,
    initialFirstVisibleItemIndex: Int = 0,
    cacheKey: Int = 0,
    content: @Composable (ScrollState) -> Unit,
) = scrollContainer(
    key = key,
    cacheKey = cacheKey,
    pair = initialFirstVisibleItemIndex to 0,
    stateFactory = { rememberScrollState(it.first) },
    positionOf = {
        it.value to 0
    },
    content = content,
)

/**
 * Pages restore only the page index; the offset is always 0.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ArkPagerModule(
    key: Any,
    pageCount: Int,
    initialPage: Int = 0,
    cacheKey: Int = 0,
    content: @Composable (PagerState) -> Unit,
) = scrollContainer(
    key = key,
    cacheKey = cacheKey,
    pair = initialPage to 0,
    stateFactory = {
        rememberPagerState(initialPage = it.first) {
            pageCount
        }
    },
    positionOf = { it.currentPage to 0 },
    content = content,
)

/**
 * 스크롤 상태를 생성하고, Dispose 시 스크롤 위치를 캐시에 기록하는 스크롤 복원 베이스 컨테이너 함수.
 *
 * @param key 스크롤 리스트의 위치를 캐싱할 키. identityHashCode 로 구분된다.
 * @param cacheKey 같은 key 안에서 스크롤 위치를 구분하기 위한 키. (아무런 값도 전달하지 않으면 키는 0)
 * @param pair 캐시가 없을 때 쓰이는 <스크롤 위치, 스크롤 오프셋> 형태의 Int Pair.
 * @param stateFactory 복원된 스크롤 위치 Pair 를 기반으로 스크롤 State 를 생성한다.
 * @param positionOf 기록할 스크롤 위치의 Pair. 캐시 Put 전에 쓰인다.
 * @param content 스크롤 상태를 받아 그리는 본체.
 */
@Composable
private fun <T> scrollContainer(
    key: Any,
    cacheKey: Int = 0,
    pair: Pair<Int, Int> = 0 to 0,
    stateFactory: @Composable (Pair<Int, Int>) -> T,
    positionOf: (T) -> Pair<Int, Int>,
    content: @Composable (T) -> Unit,
) {
    val storage = scrollCacheLocal.current
    // Keyed by instance, not equality: an equal but distinct key object on re-entry finds no
    // cached position.
    val rootIdentity = System.identityHashCode(key)
    // Created up front so the later dispose `?.put` has a map to write into.
    val rootStorage = storage.getOrPut(rootIdentity) { mutableMapOf() }
    // A cached position beats pair, e.g. cache (5, 40) restores item 5 at offset 40 despite pair
    // (0, 0).
    val scroll = stateFactory(rootStorage.getOrDefault(cacheKey, pair))

    // Dispose 시 현재 스크롤 위치를 캐시에 저장한다.
    DisposableEffect(null) {
        // Nothing here removes entries, so the cache grows with each distinct key.
        ArkScrollPositionDisposable(storage, rootIdentity, cacheKey, positionOf, scroll)
    }

    content(scroll)
}
