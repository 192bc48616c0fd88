/*
 * Sets the recycler view's top padding to bottomBar's height, keeping other sides; no-op without
 * binding.
 */
package kr.co.talvorix.ui.srp.ui

internal class TopPaddingUpdater(private val fragment: SRPFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding?.run {
            recyclerView.setPadding(recyclerView.paddingLeft, bottomBar.height, recyclerView.paddingRight,
                recyclerView.paddingBottom)
        }
    }
}
