/*
 * On each list change, asks the restorer to schedule a scroll restore.
 */
package kr.co.talvorix.common.ui.listing

internal class RestoreOnListChanged : (List<*>) -> Unit {
    /**
     * Must be assigned before the first invoke, or access throws.
     */
    lateinit var restorer: ScrollStateRestorer

    override fun invoke(list: List<*>) {
        restorer.scheduleRestore()
    }
}
