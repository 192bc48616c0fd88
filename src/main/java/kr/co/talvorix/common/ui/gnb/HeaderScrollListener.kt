/*
 * Shows or hides a header on RecyclerView scrolls by comparing the first visible item position
 * with the controller's scrollOffset and calling the matching fade on a FadeViewController.
 * controller must be assigned before the first scroll callback, and only LinearLayoutManager
 * layouts are handled.
 */
package kr.co.talvorix.common.ui.gnb

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener

/**
 * [RecyclerView]를 위한 [OnScrollListener]입니다.
 * @see FadeController
 * */
class HeaderScrollListener : OnScrollListener() {

    lateinit var controller : FadeViewController

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy);

        // While isHidden is set, the view is made VISIBLE directly and no fade logic runs.
        if(controller.isHidden) {
            if(controller.view?.visibility != View.VISIBLE) {
                controller.view?.visibility = View.VISIBLE
            }
            return
        }

        val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager

        if(layoutManager == null || layoutManager !is LinearLayoutManager) {
            return
        }

        val currentFirst = layoutManager.findFirstVisibleItemPosition()
        val offset = controller.scrollOffset

        // Example: offset 0 and first visible position 1 means the list is past the first item, so
        // the header shows.
        if(currentFirst > offset) {
            controller.showWithFade()
            return
        }

        if(offset == 0) {
            if(currentFirst == offset){
                // getChildAt takes a child index; with position 0 this is the first laid-out
                // child, and a negative top means it has partly scrolled away.
                if(recyclerView.getChildAt(currentFirst).top < 0) {
                   controller.showWithFade()
                    return
                }
            }
        } else if(offset > 0) {
            if(currentFirst == offset) {
                controller.showWithFade()
                return
            }
        }

        // Reached when the first item sits fully at the top with offset 0, or the first visible
        // position is below offset.
        controller.hideWithFade()
    }

}
