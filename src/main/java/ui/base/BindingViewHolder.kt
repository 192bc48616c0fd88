/*
 * ViewHolder that keeps its data binding; the second constructor inflates the layout itself from
 * the parent's context.
 */
package ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder<VDB : ViewDataBinding>(val binding: VDB) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Passing parent gives correct layout params, while false leaves attaching to RecyclerView.
     */
    constructor(
        parent: ViewGroup,
        @LayoutRes layoutId: Int
    ) : this(
        DataBindingUtil.inflate<VDB>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
    )
}
