package kr.co.talvorix.etc.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * With type 1 the position is checked when scrolling stops, and with type 0 on every scroll. Any
 * other type is checked only until a first position is found.
 */
class SnapScrollListener(
    private val snapHelper: SnapHelper,
    private val type: Int,
    private val notifyOnInit: Boolean,
    private val listener: SnapPositionListener
) : RecyclerView.OnScrollListener() {

    private var snapPosition: Int = RecyclerView.NO_POSITION
    var snappedViewHolder: RecyclerView.ViewHolder? = null
        private set

    // single helper interface for each listener which attaches SnapHelper.
    interface SnapPositionListener {
        /**
         *
         * @param snapPosition new snapPosition value
         */
        fun onSnapPositionChanged(snapPosition: Int)
    }

    // SnapHelper 를 이용해 SnapPosition 정보 얻기
    private fun findSnapPosition(recyclerView: RecyclerView?): Int {
        recyclerView?.layoutManager?.let {
            val snapView: View? = snapHelper.findSnapView(it)
            if (snapView != null) {
                // snappedViewHolder is updated whenever a snap view exists, even if the position
                // is unchanged.
                snappedViewHolder = recyclerView.getChildViewHolder(snapView)
                return it.getPosition(snapView)
            }
        }
        return RecyclerView.NO_POSITION
    }

    // 현재 SnapPosition의 값이 정의되어 있는 지 확인
    private fun hasSnapped(): Boolean {
        // RecyclerView.NO_POSITION 때문에 -1 값을 default 값으로 다룸
        return snapPosition != RecyclerView.NO_POSITION
    }

    /**
     * Unchanged positions are ignored. If notifyOnInit is false, the first valid position is
     * stored without a callback. A later NO_POSITION is reported to the listener.
     */
    private fun updateSnapPosition(newSnapPosition: Int) {
        // 이전 값과 비교해서 변화가 있을 경우에만 반응하도록 처리
        if (snapPosition != newSnapPosition) {
            if (!notifyOnInit && !hasSnapped()) { // 초기값을 무시하도록 검사
                // no-op
            } else if (hasSnapped()) {
                listener.onSnapPositionChanged(newSnapPosition)
            } else {
                listener.onSnapPositionChanged(newSnapPosition)
            }
            snapPosition = newSnapPosition
        }
    }

    /**
     * This sets the position directly and always notifies, bypassing notifyOnInit and the change
     * check. NO_POSITION is ignored.
     */
    fun setSnapPosition(newSnapPosition: Int) {
        when (newSnapPosition) {
            RecyclerView.NO_POSITION -> {
                // no-op
            }
            else -> {
                snapPosition = newSnapPosition
                listener.onSnapPositionChanged(newSnapPosition)
            }
        }
    }

    // type 1: 스크롤이 멈췄을 때 위치를 확인
    // 위치가 변화되었을 때만 알림
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (type == 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            val newSnapPosition: Int = findSnapPosition(recyclerView)
            updateSnapPosition(newSnapPosition)
        }
    }

    // type 0: 모든 스크롤에서 위치를 확인, 그 외에는 초기 위치만 확인
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Until a position is found, every type checks on scroll.
        if (type == 0 || !hasSnapped()) {
            val newSnapPosition: Int = findSnapPosition(recyclerView)
            updateSnapPosition(newSnapPosition)
        }
    }
}
