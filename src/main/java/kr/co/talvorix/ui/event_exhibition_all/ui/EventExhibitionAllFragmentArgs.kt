/*
 * Holds two optional banner payloads for the event exhibition screen and rebuilds them from a
 * Bundle. fromBundle treats each key on its own. A missing key yields null, and a present key is
 * cast after a reflection check that the declared class is Parcelable or Serializable. Because
 * both properties default to null, a caller may supply either payload, both or neither.
 */
package kr.co.talvorix.ui.event_exhibition_all.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kr.co.talvorix.data.module.v2.BigBannerData
import kr.co.talvorix.data.module.v2.BigBannerV4Data

data class EventExhibitionAllFragmentArgs(
    val bannerData: BigBannerData? = null,
    val bannerV4Data: BigBannerV4Data? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventExhibitionAllFragmentArgs {
            // The class loader is set first so the bundle can unparcel the app's own banner
            // classes when they are read.
            bundle.setClassLoader(EventExhibitionAllFragmentArgs::class.java.getClassLoader())
            val __bannerData: BigBannerData?
            if (bundle.containsKey("bannerData")) {
                // The check runs on the declared class, not the stored value, so it depends only
                // on how BigBannerData is declared.
                if (Parcelable::class.java.isAssignableFrom(BigBannerData::class.java) ||
                    Serializable::class.java.isAssignableFrom(BigBannerData::class.java)
                ) {
                    // A stored null yields null; a value of another type makes the cast throw
                    // ClassCastException.
                    __bannerData = bundle.get("bannerData") as BigBannerData?
                } else {
                    throw UnsupportedOperationException(
                        (
                            BigBannerData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                            )
                    )
                }
            } else {
                // An absent key is treated the same as a stored null.
                __bannerData = null
            }
            val __bannerV4Data: BigBannerV4Data?
            if (bundle.containsKey("bannerV4Data")) {
                if (Parcelable::class.java.isAssignableFrom(BigBannerV4Data::class.java) ||
                    Serializable::class.java.isAssignableFrom(BigBannerV4Data::class.java)
                ) {
                    __bannerV4Data = bundle.get("bannerV4Data") as BigBannerV4Data?
                } else {
                    throw UnsupportedOperationException(
                        (
                            BigBannerV4Data::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                            )
                    )
                }
            } else {
                __bannerV4Data = null
            }
            // Arguments are passed in declaration order, bannerData first, then bannerV4Data.
            return EventExhibitionAllFragmentArgs(__bannerData, __bannerV4Data)
        }
    }
}
