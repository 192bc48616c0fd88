/*
 * Supplies the header's brandName, or null when the header is null.
 */
package kr.co.talvorix.ui.srp.ui

import kr.co.talvorix.data.module.SRPHeaderModel

internal class LabelProvider(val header: SRPHeaderModel?) : () -> String? {
    override operator fun invoke() = header?.brandName
}
