/*
 * Shows a list of product cards as a swipeable pager, with three columns and two rows on each
 * page. The items are split into pages of six. Each page always lays out six cells, and empty
 * cells get placeholders, so every page keeps the same height. A dot indicator appears under the
 * pager only when there is more than one page. Tapping a card sends a tracking event and then
 * opens the card's landing URL.
 */
package kr.co.talvorix.ui.module_compose.product_module

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kr.co.talvorix.arklibrary.arch.list.compose.ArkPagerModule
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.ui.compose.indicator.IndicatorBase
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.ui.composition_local.LocalNavigator
import kr.co.talvorix.ui.module_compose.title_module.TitleModule
import kr.co.talvorix.view.compose.GridColumn

import app.module.data.SimpleItemData
import app.module.data.ThreeByTwoItemListModuleData
import app.module.data.TitleModuleData

import theme2.AppColors
import theme2.AppFonts

private const val IMAGE_ASPECT_RATIO = 1f

private const val MAX_COLUMN_COUNT = 3
private const val MAX_ROW_COUNT = 2
/**
 * Each page holds 3 × 2 = 6 cells, and this count decides both how items are chunked into pages
 * and how many grid cells each page renders.
 */
private const val MAX_ITEM_COUNT = MAX_COLUMN_COUNT * MAX_ROW_COUNT

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ThreeByTwoItemListModuleData.ThreeByTwoItemListModule() {
	// For example, 15 items become pages of 6, 6 and 3 items; the chunking is recomputed only when
	// items changes, and an empty list gives zero pages.
	val pagerData = remember(items) { items.chunked(MAX_ITEM_COUNT) }
	ArkPagerModule(key = this, pageCount = pagerData.size) { state ->
		Column(
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			HorizontalPager(
				state = state,
				modifier = Modifier
					.disableInterceptScroll(),
				contentPadding = PaddingValues(horizontal = 16.dp),
				pageSpacing = 16.dp
			) {
				// The page index passed by the pager always lies in 0 until pagerData.size,
				// because pageCount is set from the same list.
				pagerData[it].ThreeByTwoItemListPage()
			}

			Spacer(modifier = Modifier.height(24.dp))

			// A single page needs no indicator; the dot follows settledPage, so it moves once a
			// swipe has finished rather than during the drag.
			if (pagerData.size > 1) {
				IndicatorBase.DotIndicator(
					modifier = Modifier.padding(bottom = 24.dp),
					currentPage = { state.settledPage },
					pageCount = { pagerData.size },
					activeColor = AppColors.indicatorSelected,
					inactiveColor = AppColors.indicatorUnselected
				)
			}
		}
	}
}

@Composable
private fun List<SimpleItemData>.ThreeByTwoItemListPage() {
	// The grid always asks for six cells, so indices beyond the last real item render
	// placeholders; on a three-item page, indices 3 to 5 become placeholders.
	val lastItemIndex = this.lastIndex
	GridColumn(
		columns = MAX_COLUMN_COUNT,
		itemCount = MAX_ITEM_COUNT,
		horizontalArrangement = Arrangement.spacedBy(8.dp)
	) {
		if (it > lastItemIndex) {
			ThreeByTwoItemPlaceholder()
		} else {
			ThreeByTwoItem(this@ThreeByTwoItemListPage[it])
		}
	}
}

@Composable
private fun RowScope.ThreeByTwoItem(item: SimpleItemData) {
	val navigator = LocalNavigator.current
	// The interaction source is remembered so the ripple keeps its press state across
	// recompositions.
	val interactionSource = remember { MutableInteractionSource() }

	Column(
		modifier = Modifier
			.weight(1f)
			.clickable(
				interactionSource = interactionSource,
				indication = ripple(),
				onClick = {
					TrackingManager.trackEvent { builder ->
						builder.configureFirebaseLazy { item.trackingInfo }
						// Tracking is configured before navigation; if no navigator is provided,
						// the tap is only tracked.
						builder.configureBraze { item.amplitudeInfo }
					}
					navigator?.goWeb(item.landingUrl)
				}
			)
	) {
		ThreeByTwoItemImage(item.imageUrl)

		Spacer(modifier = Modifier.height(10.dp))

		// 브랜드
		ThreeByTwoItemBrandName(item.brand)

		Spacer(modifier = Modifier.height(2.dp))

		// 상품명
		ThreeByTwoItemName(item.name)

		Spacer(modifier = Modifier.height(2.dp))

		// 판매가
		Row {
			ThreeByTwoItemPrice(item.sellPrice)

			Spacer(modifier = Modifier.width(4.dp))

			// The discount text appears only when a rate is present, but the 4dp gap before it is
			// added in either case.
			item.discountRate?.ThreeByTwoItemDiscountRate()
		}

		Spacer(modifier = Modifier.height(24.dp))
	}
}

@Composable
private fun RowScope.ThreeByTwoItemPlaceholder() {
	Column(
		modifier = Modifier
			.weight(1f)
	) {
		// The placeholder repeats the card's heights: a square image, then 10, 16, 2, 16, 2, 18
		// and 24dp. These match the fixed heights of the brand, name and price text, so a partly
		// filled row lines up with a full one.
		Spacer(
			modifier = Modifier
				.fillMaxWidth()
				.aspectRatio(IMAGE_ASPECT_RATIO)
		)

		Spacer(modifier = Modifier.height(10.dp))

		// 브랜드
		Spacer(modifier = Modifier.height(16.dp))

		Spacer(modifier = Modifier.height(2.dp))

		// 상품명
		Spacer(modifier = Modifier.height(16.dp))

		Spacer(modifier = Modifier.height(2.dp))

		// 판매가
		Spacer(modifier = Modifier.height(18.dp))

		Spacer(modifier = Modifier.height(24.dp))
	}
}

@Composable
private fun ThreeByTwoItemImage(imageUrl: String) {
	ArkImage(
		data = imageUrl,
		modifier = Modifier
			.fillMaxWidth()
			.aspectRatio(IMAGE_ASPECT_RATIO),
		backgroundColor = AppColors.black03
	)
}

@Composable
private fun ThreeByTwoItemBrandName(brandName: String) {
	Text(
		text = brandName,
		modifier = Modifier
			.height(16.dp),
		color = AppColors.gray3,
		fontSize = getTextDp(12),
		fontWeight = FontWeight.Bold,
		fontFamily = AppFonts.fontFamily
	)
}

@Composable
private fun ThreeByTwoItemName(name: String) {
	// The name has a fixed 16dp height and full width, with an ellipsis when it is too long, so
	// long names cannot push the price row down.
	Text(
		text = name,
		modifier = Modifier
			.height(16.dp)
			.fillMaxWidth(),
		color = AppColors.gray6,
		fontSize = getTextDp(12),
		fontWeight = FontWeight.Normal,
		fontFamily = AppFonts.fontFamily,
		overflow = TextOverflow.Ellipsis
	)
}

@Composable
private fun ThreeByTwoItemPrice(price: String) {
	Text(
		text = price.formatNumberString(),
		modifier = Modifier
			.height(18.dp),
		color = AppColors.gray3,
		fontSize = getTextDp(13),
		fontWeight = FontWeight.Bold,
		fontFamily = AppFonts.fontFamily
	)
}

@Composable
private fun String.ThreeByTwoItemDiscountRate() {
	// The rate string is shown with a percent sign, so "21" displays as "21%".
	Text(
		text = "$this%",
		modifier = Modifier
			.height(18.dp),
		color = AppColors.warmWhiteAlt,
		fontSize = getTextDp(13),
		fontWeight = FontWeight.Bold,
		fontFamily = AppFonts.fontFamily
	)
}

@Preview
@Composable
private fun ThreeByTwoItemListModulePreview() {
	val item = SimpleItemData(
		"",
		"",
		"Moncler",
		"핑크 여성 패딩 가디건",
		"891000",
		"21",
		"",
		null,
		"",
		true,
		false,
	)

	Column {
		TitleModule(
			lazyContent = {
				TitleModuleData(
					title = "주목할 세일 소식",
					isAllBtnExposed = false,
					landingUrl = "",
					background = "#FFFFFF"
				)
			}
		)

		// Fifteen copies of the sample item give three pages, and the last page shows three cards
		// and three placeholders.
		ThreeByTwoItemListModuleData(
			items = List(15) { item.copy() }
		).ThreeByTwoItemListModule()
	}
}
