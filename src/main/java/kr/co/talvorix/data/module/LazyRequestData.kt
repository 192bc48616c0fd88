package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * 임의의 떄에 request 요청을 위한 모듈
 */
@NamingStrategy(NameCase.LOWER_CAMEL)
data class LazyRequestData(
    var title: String,
    var url: String,
    var method: String,
    var header: String,
    var body: String,
    var responseType: String,
    var trackingInfo: TrackingInfoItem?,
    var amplitudeInfo: AmplitudeInfoItem?
) : ArkItem<LazyRequestData>
