/*
 * Contract attaching nullable header and bottom views, with whenIdle, whenCollapsed and
 * whenExpended callbacks defaulting to null.
 */
package kr.co.talvorix.common.ui.gnb

import android.view.View

interface SlidableGnbView {

    fun attachSlidableGnbView(
        headerView: View?,
        bottomView: View?,
        whenIdle: (() -> Unit)? = null,
        whenCollapsed: (() -> Unit)? = null,
        whenExpended: (() -> Unit)? = null
    )
}
