package kr.co.talvorix.common.ui.gnb

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 리싸이클뷰 스크롤에 따라 헤더의 알파값을 바꾼다.
 */
interface HeaderAlphaAnimatable {
    /**
     * @param progressOffset 첫 아이템 높이에 대한 비율로 설정한다.
     * @param onProgressChanged 기본값은 헤더 배경의 알파를 진행률에 맞춘다.
     */
    fun attachHeaderAlphaAnimatable(
        headerView: View,
        recyclerView: RecyclerView,
        progressOffset: Float = 0f,
        onProgressChanged: (progress: Float) -> Unit = { headerView.background.alpha = (it * 255f).toInt() }
    )
}
