/*
 * Supplies the header's keyword, or null when the header is null.
 */
package kr.co.talvorix.ui.srp.ui

import kr.co.talvorix.data.module.SRPHeaderModel

internal class TitleProvider(val header: SRPHeaderModel?) : () -> String? {
    override operator fun invoke() = header?.keyword
}
