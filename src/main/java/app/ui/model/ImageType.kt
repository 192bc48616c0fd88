/*
 * Enumerates image kinds, each with a string value equal to its SerializedKey key. It converts
 * from that string and maps each constant to ArkAnimationImageView.ImageType.
 */
package app.ui.model

import app.fieldnaming.SerializedKey
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView

enum class ImageType(val value: String) {
    @SerializedKey(key = "Json")
    JSON(value = "Json"),

    @SerializedKey(key = "GIF")
    GIF(value = "GIF"),

    @SerializedKey(key = "Static")
    STATIC(value = "Static"),

    @SerializedKey(key = "LocalJson")
    LOCAL_JSON(value = "LocalJson"),

    @SerializedKey(key = "LocalGif")
    LOCAL_GIF(value = "LocalGif"),

    @SerializedKey(key = "LocalStatic")
    LOCAL_STATIC(value = "LocalStatic"),
    /**
     * The semicolon ends the constant list so the companion object and the method can follow.
     */
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive, so null or any unknown string returns null instead
         * of throwing. For example, "json" returns null but "Json" returns JSON.
         */
        fun fromValue(value: String?): ImageType? = when (value) {
            JSON.value -> JSON
            GIF.value -> GIF
            STATIC.value -> STATIC
            LOCAL_JSON.value -> LOCAL_JSON
            LOCAL_GIF.value -> LOCAL_GIF
            LOCAL_STATIC.value -> LOCAL_STATIC
            else -> null
        }
    }

    /**
     * The when covers every constant and has no else branch, so adding a constant stops
     * compilation until it is mapped here.
     */
    fun toArkImageType(): ArkAnimationImageView.ImageType {
        return when (this) {
            JSON -> ArkAnimationImageView.ImageType.JSON
            GIF -> ArkAnimationImageView.ImageType.GIF
            STATIC -> ArkAnimationImageView.ImageType.STATIC
            LOCAL_JSON -> ArkAnimationImageView.ImageType.LOCAL_JSON
            LOCAL_GIF -> ArkAnimationImageView.ImageType.LOCAL_GIF
            LOCAL_STATIC -> ArkAnimationImageView.ImageType.LOCAL_STATIC
        }
    }
}
