/*
 * Binds paged MediaItem rows to the gallery item layout, giving each row the view model's shared
 * Selection and loading its thumbnail with Glide. DiffUtil treats rows with the same media id as
 * the same item, and only rebinds them when their media values differ.
 */
package kr.co.talvorix.ui.image_editor.gallery.main

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.MediaStoreSignature
import ui.imagepicker.MediaItem
import kr.co.talvorix.R
import kr.co.talvorix.databinding.ImageSelectionBinding
import ui.base.BindingViewHolder

internal class MediaAdapter(private val viewModel: GalleryViewModel) : PagedListAdapter<MediaItem, BindingViewHolder<ImageSelectionBinding>>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ImageSelectionBinding> {
        return BindingViewHolder(parent, R.layout.item_gallery_main)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ImageSelectionBinding>, position: Int) {
        // getItem can return null for placeholder rows that are not loaded yet, and those rows are
        // left unbound.
        getItem(position)?.also { item ->
            holder.binding.payload = item
            holder.binding.position = position
            // The shared Selection lets the layout show pick state, which GalleryViewModel.onClick
            // refreshes through notifyChange instead of rebinding.
            holder.binding.selection = viewModel.selection

            // The signature changes Glide's cache key whenever the mime type, modification time or
            // orientation changes, so a stale thumbnail is not reused.
            Glide.with(holder.binding.bottomImage)
                .load(item.uri)
                .signature(MediaStoreSignature(
                    item.media.mimeType,
                    item.media.dateModified,
                    item.media.orientation)
                )
                .into(holder.binding.bottomImage)

            // Applies the bindings now, so a recycled view does not briefly show the previous
            // item.
            holder.binding.executePendingBindings()
        }
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MediaItem>() {

            override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
                return oldItem.media.id == newItem.media.id
            }

            // Relies on Media equality, so any changed field makes the adapter rebind the row.
            override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
                return oldItem.media == newItem.media
            }
        }
    }
}
