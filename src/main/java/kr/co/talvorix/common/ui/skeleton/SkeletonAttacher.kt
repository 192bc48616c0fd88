/*
 * Contract for overlaying a skeleton placeholder of a chosen type onto a view hierarchy.
 */
package kr.co.talvorix.common.ui.skeleton

import android.view.View
import android.view.ViewGroup

interface SkeletonAttacher {
    fun attachSkeletonView(
        skeletonType: SkeletonType,
        rootViewGroup: ViewGroup,
        headerView: View? = null,
        bottomView: View? = null,
    )
}
