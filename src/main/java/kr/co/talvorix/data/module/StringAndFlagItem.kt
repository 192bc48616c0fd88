/*
 * Holds a string, a key, a flag and optional tracking and amplitude items, both defaulting to
 * null.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * All fields are private, so the class reads them only through equality, copy and toString.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class StringAndFlagItem(
    private val data: String,
    private val key: String,
    private val flag: Boolean,
    private val trackingInfo: TrackingInfoItem? = null,
    private val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<StringAndFlagItem>
