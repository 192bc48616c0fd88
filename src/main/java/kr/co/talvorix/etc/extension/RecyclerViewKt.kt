package kr.co.talvorix.etc.extension

import androidx.recyclerview.widget.RecyclerView

/**
 * Returns null when no holder is bound at that position or the holder is not a T.
 */
inline fun <reified T : RecyclerView.ViewHolder> RecyclerView.findViewHolderAt(position: Int): T? {
    return findViewHolderForAdapterPosition(position) as? T
}
