package kr.co.talvorix.arklibrary.arch

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A screen's view set-up, built in its createOptions and applied once its binding is inflated.
 */
object ScreenConfig {
    abstract class Builder {
        /**
         * Sets up [binding] and returns the RecyclerView that gets the screen's list adapter, or null.
         */
        abstract fun applyTo(binding: ViewDataBinding): RecyclerView?
    }
}
