/*
 * Carries optional tracking info for three promotion popup interactions: a content click, a
 * today-button click and a close-button click. Parcelize makes it Parcelable, and it can be used
 * as an ArkItem.
 */
package kr.co.talvorix.ui.home.data

import android.os.Parcelable

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kotlinx.parcelize.Parcelize

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@Parcelize
data class PromotionPopupTrackingInfo(
    val clickContent: TrackingInfoItem?,
    val clickBtnToday: TrackingInfoItem?,
    val clickBtnClose: TrackingInfoItem?,
) : ArkItem<PromotionPopupTrackingInfo>, Parcelable
