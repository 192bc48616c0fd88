/*
 * Feeds a RecyclerView of banner images from a list held as plain objects, binding each entry to a
 * data-binding row whose click is reported to the shared UiEventListener. submitList replaces the
 * whole list and redraws. setLoopEnabled switches getItemCount to an effectively endless count,
 * and onBindViewHolder folds each position back onto the list by remainder. setLoopEnabled sends
 * no change notification itself, so the new count takes effect on the next refresh, such as
 * submitList.
 */
package app.banner3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.R
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.databinding.ImageUrlItemBinding

class BannerAdapter(
    private val listener: UiEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries are typed as Any and cast to ImageUrlAndLadingUrlItem on bind; while null, the count
     * is 0 and no row is bound.
     */
    private var items: List<Any>? = null
    private var loopEnabled = false

    fun setLoopEnabled(enabled: Boolean) {
        loopEnabled = enabled
    }

    // In loop mode the count is effectively endless; positions wrap around the list on bind.
    override fun getItemCount(): Int {
        return if (loopEnabled && !items.isNullOrEmpty()) Integer.MAX_VALUE else items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items?.let { list ->
            val adjustedPosition = position % list.size
            if (adjustedPosition < list.size && holder is BannerViewHolder) {
                val item = list[adjustedPosition]

                // Skips binding when the holder already shows an equal item, so repeated binds of
                // the same row do not register the click tracking again or rerun bindings.
                if (holder.binding.item == null || holder.binding.item != item) {
                    holder.bind(item as ImageUrlAndLadingUrlItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = ImageUrlItemBinding.inflate(inflater, parent, false)
        return BannerViewHolder(view, listener)
    }

    fun submitList(items: List<Any>?) {
        this.items = items
        // Replaces everything with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    class BannerViewHolder(
        val binding: ImageUrlItemBinding,
        private val listener: UiEventListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ImageUrlAndLadingUrlItem) {
            binding.item = item

            binding.root.trackItemClick(
                listener,
                item.landingUrl, trackingInfo = item.trackingInfo, amplitudeInfo = item.amplitudeInfo
            )

            // Evaluates the pending bindings now, so the row shows the new image in this layout
            // pass.
            binding.executePendingBindings()
        }
    }
}
