package kr.co.talvorix.data.module

import android.os.Parcelable
import annotations.meta.ClassBinaryAnnotation
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kotlinx.parcelize.Parcelize
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * @property isSelected 현재 선택 여부
 * @property title 선택지 타이틀
 * @property sort 정렬 값
 * @property tooltip 선택지 설명 툴팁
 */
@Parcelize
@ClassBinaryAnnotation
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SRPItemListHeaderSortModel(
    val isSelected: Boolean,
    val title: String,
    val sort: String,
    val tooltip: SortDescriptionModel?,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<SRPItemListHeaderSortModel>, Parcelable
