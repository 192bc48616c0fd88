/*
 * Wraps one nullable, reassignable adid string in a data class.
 */
package app.diff

data class Adid(
    private var adid: String?
)
