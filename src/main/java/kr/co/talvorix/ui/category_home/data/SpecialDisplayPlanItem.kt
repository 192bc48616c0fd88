/*
 * Describes one recommended banner: its name, image, landing address, and optional tracking and
 * Amplitude logging data, all held as plain fields.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * The three text fields are non-null; only the two logging fields may be null.
 */
@NamingStrategy(NameCase.LOWER_CAMEL)
data class SpecialDisplayPlanItem(
    /**
     * 배너 이름
     **/
    val specialDisplayPlanName: String,
    /**
     * 이미지 주소
     **/
    val imageUrl: String,
    /**
     * 랜딩 주소
     **/
    val landingUrl: String,
    /**
     * 트래킹정보
     */
    val trackingInfo: TrackingInfoItem?,
    /**
     * 앰플리튜드 로깅정보
     */
    val amplitudeInfo: AmplitudeInfoItem?,
)
