/*
 * Builds a shop's page footer as a Compose column from a FooterModule that supplies the link URLs.
 * It shows a banner, a care-program heading with three benefit rows, a collapsible company-info
 * block, two rows of outlined link buttons, a disclaimer and a certification strip. Every tappable
 * element first passes its own event Bundle to TrackingManager.trackEvent and then, where it has a
 * URL, calls goWeb on the navigator read from NavigatorLocal. The only state is the expanded flag,
 * which the company heading toggles and the animated block reads.
 */
package kr.co.talvorix.ui.module_compose.etc_module

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.talvorix.R
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.tracking.firebase.EventBundles
import kr.co.talvorix.data.module.FooterModule
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.composition_local.rememberRootSaveable
import theme2.AppColors
import theme2.AppFonts

/**
 * Lays out the whole footer top to bottom. Every EventBundles.FooterEvents factory below is called
 * while this function composes, on each recomposition, not when the user taps; each helper only
 * keeps the resulting Bundle for its click handler.
 */
@Composable
fun FooterModule(
    footerModule: FooterModule,
) {
    // Open/closed flag for the company-info block, held through rememberRootSaveable and starting
    // as false (collapsed). It is written only by the company heading's onClick, and read by the
    // heading icon and by AnimatedVisibility.
    var expanded by rememberRootSaveable {
        mutableStateOf(value = false)
    }

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // White band holding the banner; its padding is 20dp at the sides and bottom and 23dp at
        // the top.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .background(
                    color = Color.White,
                )
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 23.dp,
                    bottom = 20.dp
                )
        ) {
            // The banner opens customerLabUrl, so that field must be a non-null String.
            CustomerLabBanner(
                url = footerModule.customerLabUrl,
                bundle = EventBundles.FooterEvents.clickFooterButtonFive()
            )
        }
        // Grey section that holds the rest of the footer. Its 76dp bottom padding leaves empty
        // space below the certification strip.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = AppColors.gray19,
                )
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 19.dp,
                    bottom = 76.dp
                )
        ) {
            // This heading passes a url, so a tap tracks and then opens the care-program page. It
            // passes no onClick, so the default empty lambda runs afterwards.
            FooterTitle(
                title = "SHOP CARE",
                icon = painterResource(R.drawable.ic_care_program),
                url = footerModule.careProgramUrl,
                bundle = EventBundles.FooterEvents.clickFooterButtonOne()
            )
            Spacer(modifier = Modifier.height(12.dp))
            // clip comes before background, so the white fill is drawn with 6dp rounded corners
            // and forms one card around the three rows and their dividers.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(color = Color.White)
            ) {
                // The three rows share campaignUrl and differ only in the contents query value
                // appended to it. A row that points elsewhere needs only a new value there.
                MustCareItem(
                    title = "무조건 200% 책임보상",
                    icon = painterResource(R.drawable.ic_forgery_compensation),
                    url = "${footerModule.campaignUrl}?contents=forgery_compensation",
                    bundle = EventBundles.FooterEvents.clickFooterButtonNine()
                )
                // Dividers go only between rows, so three rows take two dividers.
                MustCareDivider()
                MustCareItem(
                    title = "품절/지연 최대 10만원 보상",
                    icon = painterResource(R.drawable.ic_soldout_compensation),
                    url = "${footerModule.campaignUrl}?contents=soldout_delivery_compensation",
                    bundle = EventBundles.FooterEvents.clickFooterButtonSeven()
                )
                MustCareDivider()
                MustCareItem(
                    title = "무상 A/S 최대 12개월",
                    icon = painterResource(R.drawable.ic_free_after_service),
                    url = "${footerModule.campaignUrl}?contents=luxury_as",
                    bundle = EventBundles.FooterEvents.clickFooterButtonSix()
                )
            }
            Spacer(modifier = Modifier.height(23.dp))
            // This heading has no url, so a tap only tracks its bundle and flips expanded. The
            // icon picks ic_expanded while open and ic_collapsed while closed.
            FooterTitle(
                title = "(주)예시몰",
                icon = painterResource(if (expanded) R.drawable.ic_expanded else R.drawable.ic_collapsed),
                bundle = EventBundles.FooterEvents.clickFooterButtonEleven(),
                onClick = { expanded = !expanded }
            )
            // The enter transition grows the block downward from its top edge while sliding it in
            // from one full content height below. For a block 200 px tall, it starts 200 px down
            // and moves to 0. The exit transition reverses both effects, shrinking toward the top
            // and sliding down by its height.
            AnimatedVisibility(
                visible = expanded,
                enter = expandVertically(
                    expandFrom = Alignment.Top
                ) + slideIn(
                    initialOffset = { IntOffset(0, it.height) }
                ),
                exit = shrinkVertically(
                    shrinkTowards = Alignment.Top
                ) + slideOut(
                    targetOffset = { IntOffset(0, it.height) }
                )
            ) {
                Column(modifier = Modifier.padding(top = 16.dp, bottom = 2.dp)) {
                    // Each value starts 100dp from the row's left edge whatever the label's
                    // length. A label wider than 100dp would be drawn under its value.
                    CompanyInfoItem(label = "대표자", value = "홍길동", startPadding = 100.dp, linkText = null, url = null, bundle = null)
                    CompanyInfoItem(label = "사업자등록번호", value = "123-45-67890", startPadding = 100.dp, linkText = null, url = null, bundle = null)
                    // This is the only plain row with a link. It tracks a null bundle and opens
                    // checkBusinessInfoUrl next to the value.
                    CompanyInfoItem(label = "통신판매업신고", value = "서울 예시 00000호", startPadding = 100.dp, linkText = "사업자정보확인", url = footerModule.checkBusinessInfoUrl, bundle = null)
                    CompanyInfoItem(label = "주소", value = "서울시 예시구 예시로 1, 예시몰 빌딩", startPadding = 100.dp, linkText = null, url = null, bundle = null)
                    CompanyInfoItem(label = "개인정보보호책임자", value = "김철수(help@shop.example)", startPadding = 100.dp, linkText = null, url = null, bundle = null)
                    CompanyInfoItem(label = "고객센터", value = "1500-0000", startPadding = 100.dp, linkText = null, url = null, bundle = null)
                    CompanyInfoItem(label = "호스팅", value = "(주)예시몰", startPadding = 100.dp, linkText = null, url = null, bundle = null)
                    Spacer(modifier = Modifier.height(10.dp))
                    // value is null, so only the link appears after the label. The 120dp start
                    // leaves more room for this row's longer label than the 100dp used above.
                    CompanyInfoItem(label = "신한은행 채무지급보증 안내", value = null, startPadding = 120.dp, linkText = "서비스 가입 사실 확인", url = footerModule.shinHanBankUrl, bundle = null)
                }
            }
            Spacer(modifier = Modifier.height(23.dp))
            // The two button rows use spacedBy(6.dp) and neither scrolls nor wraps. Buttons that
            // together are wider than the screen are not moved to another line.
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                FooterTextButton(
                    text = "회사소개",
                    url = footerModule.companyIntroduceUrl,
                    bundle = EventBundles.FooterEvents.clickFooterButtonTwo()
                )
                FooterTextButton(
                    text = "이용약관",
                    url = footerModule.termsOfUseUrl,
                    bundle = EventBundles.FooterEvents.clickFooterButtonFourteen()
                )
                // This is the only button with bold = true, so it gets gray9 bold text instead of
                // gray11 normal.
                FooterTextButton(
                    text = "개인정보 처리방침",
                    url = footerModule.privacyInfoUrl,
                    bundle = EventBundles.FooterEvents.clickFooterButtonTwelve(),
                    bold = true
                )
                FooterTextButton(
                    text = "위조품 처리정책",
                    url = footerModule.counterfeitHandlingPolicyUrl,
                    bundle = EventBundles.FooterEvents.clickFooterButtonThree()
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                FooterTextButton(
                    text = "제휴문의",
                    url = footerModule.partnershipUrl,
                    bundle = EventBundles.FooterEvents.clickFooterButtonTen()
                )
                FooterTextButton(
                    text = "지식재산권센터",
                    url = footerModule.intellectualPropertyUrl,
                    bundle = EventBundles.FooterEvents.clickFooterButtonThirteen()
                )
                FooterTextButton(
                    text = "고객센터",
                    url = footerModule.customerCenterUrl,
                    bundle = EventBundles.FooterEvents.clickFooterButtonFour()
                )
                FooterTextButton(
                    text = "오류신고",
                    url = footerModule.errorReportUrl,
                    bundle = EventBundles.FooterEvents.clickFooterButtonEight()
                )
            }
            Spacer(modifier = Modifier.height(17.dp))
            // Disclaimer paragraph that spans the full width and wraps, with a fixed 13sp line
            // height for its 10-unit text.
            Text(
                text = "(주)예시몰에서는 정품만을 거래할 수 있으며, 불확실한 상품의 거래는 엄격히 제한됩니다. 예시몰은 통신판매중개자이며, 상품은 개별판매자가 등록한 것으로 거래에 관한 의무와 책임은 판매자에게 있습니다.",
                color = AppColors.gray11,
                fontSize = 10.getTextDp(),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                lineHeight = 13.sp,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(9.dp))
            // A fixed height of 12dp gives this one-line notice a set height whatever its font
            // metrics are.
            Text(
                text = """Copyright (c) EXAMPLE MALL. All Rights Reserved.""",
                color = AppColors.gray11,
                fontSize = 10.getTextDp(),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                modifier = Modifier.height(12.dp)
            )
            Spacer(modifier = Modifier.height(18.dp))
            // A Spacer with a 1dp height and a gray15 background draws the divider line above the
            // certification strip.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = AppColors.gray15)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Certification strip; it sits last in the grey section, above the 76dp bottom
            // padding.
            ISMSInfo()
        }
    }
}

/** Previews */
@Preview
@Composable
private fun FooterModulePreview() {
    // Wraps the footer in a vertically scrolling column, so the preview can scroll through all of
    // it. It uses a default-constructed FooterModule.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        FooterModule(footerModule = FooterModule())
    }
}

/** Composables */
@Composable
private fun CustomerLabBanner(
    url: String,
    bundle: Bundle
) {
    // Navigator from the composition local. With the safe call, a null navigator means a tap
    // records the event but opens nothing.
    val navigator = NavigatorLocal.current

    Image(
        painter = painterResource(R.drawable.img_customer_lab_banner),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    TrackingManager.trackEvent {
                        // trackEvent receives a lambda that returns this bundle.
                        bundle
                    }

                    navigator?.goWeb(url)
                }
            ),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Full-width heading row with bold text at the start and a 22dp icon at the end, pushed apart by
 * SpaceBetween. On a tap, the order is: track the bundle, open url only if it is non-null, then
 * run onClick.
 */
@Composable
private fun FooterTitle(
    title: String,
    icon: Painter,
    url: String? = null,
    bundle: Bundle,
    onClick: () -> Unit = {}
) {
    // With indication = null, taps on the heading draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    val navigator = NavigatorLocal.current
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    TrackingManager.trackEvent {
                        bundle
                    }

                    url?.let { navigator?.goWeb(it) }

                    onClick()
                }
            )
            .padding(top = 1.dp)
    ) {
        Text(
            text = title,
            color = Color.Black,
            fontSize = 13.getTextDp(),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily
        )

        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp)
        )
    }
}

/**
 * One 44dp benefit row: a 24dp icon, the title, and a 20dp arrow at the end. A tap tracks the
 * bundle and opens url.
 */
@Composable
private fun MustCareItem(
    title: String,
    icon: Painter,
    url: String,
    bundle: Bundle
) {
    val navigator = NavigatorLocal.current

    // clickable comes before padding, so the whole 44dp-high, full-width row, padding included,
    // responds to taps and shows the ripple.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    TrackingManager.trackEvent {
                        bundle
                    }

                    navigator?.goWeb(url)
                }
            )
            .padding(start = 18.dp, end = 15.dp)
    ) {
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the title all the width left after both icons and the 16dp gap. This
        // pushes the arrow to the end edge, and a long title wraps in the middle.
        Text(
            text = title,
            color = Color.Black,
            fontSize = 12.getTextDp(),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily,
            modifier = Modifier.weight(1f)
        )
        Image(
            painter = painterResource(R.drawable.ic_care_item_arrow),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
}

/**
 * Thin gray21 line between benefit rows.
 */
@Composable
private fun MustCareDivider() {
    // The padding comes before fillMaxWidth and background, so the drawn line stops 15dp short of
    // each card edge.
    Spacer(
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(color = AppColors.gray21)
    )
}

/**
 * One 20dp-high row of company details. The label sits at the start, and an optional value and an
 * optional link start at startPadding, 11dp apart. If both value and linkText are null, only the
 * label shows.
 */
@Composable
private fun CompanyInfoItem(
    label: String,
    value: String? = null,
    startPadding: Dp = 100.dp,
    linkText: String? = null,
    url: String? = null,
    bundle: Bundle? = null
) {
    val navigator = NavigatorLocal.current

    // In a Box, the label and the value row are drawn over each other, both from the start edge.
    // The value row is shifted only by its start padding, not placed after the label.
    Box(
        contentAlignment = Alignment.CenterStart,
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
    ) {
        Text(
            text = label,
            color = AppColors.gray10,
            fontSize = 10.getTextDp(),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(11.dp),
            modifier = Modifier.padding(start = startPadding)
        ) {
            // A null value adds nothing, so the link moves up to startPadding, as in the bank row.
            value?.let {
                Text(
                    text = it,
                    color = AppColors.gray4,
                    fontSize = 10.getTextDp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily
                )
            }

            // The link appears only when linkText is non-null. A link whose url is null still
            // shows and tracks, but opens nothing.
            linkText?.let {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxHeight()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = {
                                TrackingManager.trackEvent {
                                    // The bundle here may be null; every call above passes null.
                                    bundle
                                }

                                url?.let { navigator?.goWeb(it) }
                            }
                        )
                ) {
                    Text(
                        text = it,
                        color = AppColors.gray4,
                        fontSize = 10.getTextDp(),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.fontFamily
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_link_arrow),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Outlined text button, 24dp high, with 8dp of inner side padding; a tap tracks the bundle and
 * opens url. bold switches both the weight and the text color.
 */
@Composable
private fun FooterTextButton(
    text: String,
    bold: Boolean = false,
    url: String,
    bundle: Bundle
) {
    val navigator = NavigatorLocal.current

    // clip comes before clickable, so the ripple stays inside the 2dp rounded border. clickable
    // comes before padding, so the 8dp side padding is part of the tap area.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .height(24.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(color = Color.Transparent)
            .border(
                width = 1.dp,
                color = AppColors.gray14,
                shape = RoundedCornerShape(2.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    TrackingManager.trackEvent {
                        bundle
                    }

                    navigator?.goWeb(url)
                }
            )
            .padding(horizontal = 8.dp)
    ) {
        Text(
            text = text,
            color = if (bold) AppColors.gray9 else AppColors.gray11,
            fontSize = 10.getTextDp(),
            fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
            fontFamily = AppFonts.fontFamily
        )
    }
}

/**
 * Certification strip: a 46dp logo, a 10dp gap, three lines of text, then a mark image at the end.
 */
@Composable
private fun ISMSInfo() {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(R.drawable.ic_isms_logo),
            contentDescription = null,
            modifier = Modifier.size(46.dp)
        )
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) gives the text column all the width between the logo and the mark.
        // IntrinsicSize.Min sets the column's height from the smallest height its text needs.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .weight(1f)
                .height(IntrinsicSize.Min)
        ) {
            // A fixed 13dp height for the 11-unit title; the two lines below use 14dp each.
            Text(
                text = "정보보호 관리체계 인증 ISMS",
                color = AppColors.gray5,
                fontSize = 11.getTextDp(),
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.fontFamily,
                modifier = Modifier.height(13.dp)
            )
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = "인증범위 : 온라인 쇼핑몰 서비스(예시몰)",
                color = AppColors.gray5,
                fontSize = 10.getTextDp(),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                modifier = Modifier.height(14.dp)
            )
            // This line uses the lighter gray11 color, unlike the gray5 of the two lines above.
            Text(
                text = "유효기간 : 2021.10.06 ~ 2024.10.05",
                color = AppColors.gray11,
                fontSize = 10.getTextDp(),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                modifier = Modifier.height(14.dp)
            )
        }

        // The 16dp top padding lowers the mark below the top of the strip, which is aligned to
        // Top.
        Image(
            painter = painterResource(R.drawable.img_isms_mark),
            contentDescription = null,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
