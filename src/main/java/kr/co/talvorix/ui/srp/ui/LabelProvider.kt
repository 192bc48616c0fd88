package kr.co.talvorix.ui.srp.ui

import kr.co.talvorix.data.module.SRPHeaderModel

internal class LabelProvider(val provider: SRPHeaderModel?) : () -> String? {
    /**
     * Yields the brand name, or null when the header is absent.
     */
    override operator fun invoke() = provider?.brandName
}
