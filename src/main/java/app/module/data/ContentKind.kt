/*
 * Two content kinds, each tagged with its own serialized key string.
 */
package app.module.data

import app.fieldnaming.SerializedKey

enum class ContentKind {
    @SerializedKey("Text") TEXT,
    @SerializedKey("Image") IMAGE
}
