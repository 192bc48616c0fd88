/*
 * Runnable that calls owner.rebuildStatesOf, then turns any pending headerTop into navBar's
 * scrolled flag (nonzero means scrolled) and clears it; owner must be set before run.
 */
package app.dockable

class ShowOverlayRunnable : Runnable {
    lateinit var owner: StickyHeaderManager2

    override fun run() {
        owner.rebuildStatesOf()
        owner.headerTop?.let { o ->
            val visibility = o.toInt()
            owner.navBar?.setScrolled(visibility != 0)
            owner.headerTop = null
        }
    }
}
