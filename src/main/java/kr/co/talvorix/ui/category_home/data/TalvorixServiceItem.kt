/*
 * Models a service entry that is also an ArkItem, so a list can tell whether two entries are the
 * same service and whether their shown content changed.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class ServiceItem(
    /**
     * 이미지 주소
     **/
    val imageUrl: String,
    /**
     * 서비스명
     **/
    val title: String,
    /**
     * 랜딩 주소
     **/
    val landingUrl: String,
    /**
     * new 뱃지 표시용 이미지 주소
     **/
    val newBadgeDisplayImgUrl: String,
    /**
     * 트래킹 정보
     */
    val trackingInfo: TrackingInfoItem?,
    /**
     * 암플리튜드 로깅 정보
     */
    val amplitudeInfo: AmplitudeInfoItem?,
) : ArkItem<ServiceItem> {
    /**
     * Identity rests on the landing address alone, so two entries with the same landingUrl count
     * as one service.
     */
    override fun isItemTheSame(target: ServiceItem): Boolean {
        return this.landingUrl == target.landingUrl
    }

    /**
     * Only image and title are compared, so a change to newBadgeDisplayImgUrl or the logging data
     * alone leaves contents counted equal.
     */
    override fun areContentsTheSame(target: ServiceItem): Boolean {
        return this.imageUrl == target.imageUrl && title == target.title
    }
}
