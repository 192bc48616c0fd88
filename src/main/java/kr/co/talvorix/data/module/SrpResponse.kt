/*
 * Collects a response's optional header, a required late-set module list, an optional filter, an
 * optional nextApiUrl string and optional tracking and amplitude info. Equality, hashing and text
 * form cover all six fields in declaration order. Unlike the other models here, it implements no
 * ArkItem, so it has value semantics only through these three overrides.
 */
package kr.co.talvorix.data.module

import app.diff.ModuleItem
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
class SrpResponse {
    var header: SRPHeaderModel? = null
    /**
     * The only field with no null default; equals, hashCode and toString all read it, so each
     * throws until it is assigned.
     */
    lateinit var moduleList: List<ModuleItem>
    var filter: SearchFilter? = null
    var nextApiUrl: String? = null
    var trackingInfo: TrackingInfoItem? = null
    var amplitudeInfo: AmplitudeInfoItem? = null

    @Suppress(
        "HashCodeUsesNonHashCodeProperty",
        "EqualsWithHashCodeExist"
    )
    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (other !is SrpResponse) return false

        if (header != other.header) return false
        if (moduleList != other.moduleList) return false
        if (filter != other.filter) return false
        if (nextApiUrl != other.nextApiUrl) return false
        if (trackingInfo != other.trackingInfo) return false
        if (amplitudeInfo != other.amplitudeInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Each nullable field adds 0 when null, so with only moduleList set the result is 31^4 =
        // 923521 times moduleList.hashCode(), wrapping on Int overflow.
        var result = header?.hashCode() ?: 0
        result = 31 * result + moduleList.hashCode()
        result = 31 * result + (filter?.hashCode() ?: 0)
        result = 31 * result + (nextApiUrl?.hashCode() ?: 0)
        result = 31 * result + (trackingInfo?.hashCode() ?: 0)
        result = 31 * result + (amplitudeInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SRPResponse(" +
                "header=$header, " +
                "moduleList=$moduleList, " +
                "filter=$filter, " +
                "nextApiUrl=$nextApiUrl, " +
                "trackingInfo=$trackingInfo, " +
                "amplitudeInfo=$amplitudeInfo)"
    }
}
