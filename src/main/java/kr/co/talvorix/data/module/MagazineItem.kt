/*
 * A magazine entry with text, image and landing URL; the date stays a plain String, and both
 * tracking objects may be null.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class MagazineItem(
    var category: String,
    var date: String,
    var desc: String,
    var imageUrl: String,
    var landingUrl: String,
    var title: String,
    var trackingInfo: TrackingInfoItem?,
    var amplitudeInfo: AmplitudeInfoItem?
) : ArkItem<MagazineItem>
