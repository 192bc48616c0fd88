/*
 * Pairs an untyped map with an untyped list so they travel as one value.
 */
package ui.imagepicker

data class RequestData(
    val map: HashMap<*,*>,
    val imageList: ArrayList<*>,
)
