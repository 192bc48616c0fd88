package kr.co.talvorix.common.tracking

import app.builder.StringSupplier

/**
 * Builds its string from [supplier].
 */
class DeferredStringBuilder: StringSupplier {
    /**
     * Must be assigned before build(), which otherwise throws; it runs on every call.
     */
    lateinit var supplier: () -> String

    override fun build(): String = supplier()
}
