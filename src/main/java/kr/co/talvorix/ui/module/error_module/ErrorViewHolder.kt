/*
 * Binds an error row: a title with a fallback text, a description, an icon, and a click action on
 * the caption text. The caption does one of three things, depending on whether a view model was
 * passed and on the error type: it refreshes the view model, sends a tracked click to the error
 * landing URL, or runs a retry callback supplied through setRetryCallback.
 */
package kr.co.talvorix.ui.module.error_module

import android.view.View
import config.Config
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData
import kr.co.talvorix.arklibrary.arch.data.ErrorType
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackWithCallback
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.databinding.InfoRowBinding

class ErrorViewHolder(
    private val binding: InfoRowBinding,
    private val listener: RepositoryViewModel<*, *>? = null
) : ArkViewHolder<ErrorModuleData>(binding.root) {

    /**
     * This is read when the caption is clicked, so it may be set before or after bindItem; while
     * it is null, the caption click does nothing.
     */
    private var retryCallback: (() -> Unit)? = null
    override fun bindItem(item: ErrorModuleData) {
        binding.titleText.text = item.title ?: "잠시 후 다시 시도해 주세요!"
        binding.valueText.text = item.description

        when {
            // A non-empty imageUrl takes precedence over the type, so even a TIMEOUT error shows
            // the remote image.
            !item.imageUrl.isNullOrEmpty() -> {
                binding.iconView.loadImage(item.imageUrl)
            }

            item.type == ErrorType.TIMEOUT -> {
                binding.iconView.setImageResource(R.drawable.error_timeout)
            }

            else -> {
                binding.iconView.setImageResource(R.drawable.error_default)
            }
        }


        listener?.let {
            if (item.type == ErrorType.NETWORK || item.type == ErrorType.TIMEOUT) {
                binding.captionText.trackWithCallback {
                    listener.refresh(true)
                }
            } else {
                // The safe cast yields null when the view model does not implement
                // UiEventListener.
                binding.captionText.trackItemClick(
                    listener = listener as? UiEventListener?,
                    landingUrl = Config.UrlProvider.errorLandingUrl()
                )
            }

        } ?: run {
            binding.captionText.setOnClickListener {
                invokeRetry(it)
            }
        }

        binding.executePendingBindings()
    }


    fun setRetryCallback(callback: () -> Unit) {
        this.retryCallback = callback
    }


    private fun invokeRetry(view: View) {
        retryCallback?.invoke()
    }
}
