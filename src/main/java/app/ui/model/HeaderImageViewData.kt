/*
 * Mutable data class: pageType and imageData may be null; imageType never is.
 */
package app.ui.model

data class HeaderImageViewData(
    var pageType: PageType?,
    var imageType: ImageType,
    var imageData: String?,
)
