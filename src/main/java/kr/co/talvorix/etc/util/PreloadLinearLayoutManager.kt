package kr.co.talvorix.etc.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical LinearLayoutManager that lays out one extra screen ahead, so the next modules are bound before they show. */
class PreloadLinearLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val extra = height
        extraLayoutSpace[0] = extra
        extraLayoutSpace[1] = extra
    }
}
