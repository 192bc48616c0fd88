/*
 * Base view holder that binds the data-binding object for an item view once, at construction,
 * throwing if bind returns null.
 */
package kr.co.talvorix.base

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<out T : ViewDataBinding>
    (view: View)
    : RecyclerView.ViewHolder(view) {

    val binding: T = DataBindingUtil.bind<T>(view)!!

}
