/*
 * Renders a brand banner card whose badge icon shows the favourite state, and turns badge taps
 * into position events for the listener. bindItem draws the card and pushes each tap into a shared
 * flow. observeLifecycle starts one collector on the holder's lifecycle scope that reports those
 * taps, and taps made before that collector exists are dropped. For a logged-in user, every tap
 * reports the badge icon at once, and a burst of taps reports the container once, 500 ms after the
 * last tap. Otherwise each tap reports only the container.
 */
package kr.co.talvorix.ui.module.srp_module

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kr.co.talvorix.R
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.widget.loadImageRes
import kr.co.talvorix.common.ui.listener.ModulePositionsData
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.SrpBrandBannerModel
import kr.co.talvorix.databinding.CouponCardBinding

class ChannelClickViewHolder(
    private val itemBinding: CouponCardBinding,
    private val listener: UiEventListener?
) : ArkViewHolder<SrpBrandBannerModel>(itemBinding.root) {

    /**
     * With no replay and a single slot that drops the oldest value, tryEmit never fails or
     * suspends, so a quick double tap keeps only the newest pending tap.
     */
    private val clickFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private var collectJob: Job? = null

    private fun isUserLoggedIn(): Boolean {
        return MainApplication.getInstance().authSessionHelper.isUserLoggedIn()
    }

    override fun bindItem(item: SrpBrandBannerModel) {
        itemBinding.let {
            it.setItem(item)
            it.badgeIcon.loadImageRes(
                if (item.isFavoriteBrand) {
                    R.drawable.favoriteOn
                } else {
                    R.drawable.favoriteOff
                },
            )
            it.badgeIcon.setOnClickListener {
                clickFlow.tryEmit(Unit)
            }
            it.executePendingBindings()
        }
    }

    override fun observeLifecycle() {
        super.observeLifecycle()
        // A holder collects at most once, so rebinding never stacks extra collectors on the same
        // flow.
        if (collectJob != null) return
        // If there is no lifecycle scope, the job stays null, so a later call can still start
        // collection.
        collectJob = lifecycleScope?.let {
            clickFlow
                .onEach {
                    if (isUserLoggedIn()) {
                        // Position and item are read when the tap is handled, so they match
                        // whatever the holder is bound to at that moment.
                        listener?.onPositions(
                            ModulePositionsData(
                                absoluteAdapterPosition,
                                itemBinding.badgeIcon,
                                item
                            )
                        )
                    }
                }
                // The debounce delay is chosen once, when collection starts
                .debounce(
                    if (isUserLoggedIn()) {
                        500L
                    } else {
                        0L
                    }
                )
                .onEach {
                    listener?.onPositions(
                        ModulePositionsData(
                            absoluteAdapterPosition,
                            itemBinding.container,
                            item
                        )
                    )
                }
                .launchIn(it)
        }
    }
}
