/*
 * Shows albums as a list, one data-bound row per AlbumItem. The owner hands in a full list through
 * submitItems, which replaces the current contents and redraws every row.
 */
package kr.co.talvorix.ui.image_editor.gallery.folder

import ui.imagepicker.AlbumItem
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.databinding.TextImageDetailBinding

class FolderAdapter : RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {
    /**
     * This is the adapter's own copy of the rows, and only submitItems changes it.
     */
    private val items = ArrayList<AlbumItem>()

    class FolderViewHolder(private val binding: TextImageDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AlbumItem) {
            binding.item = item
            // Applies the new item at once, so a recycled row never shows the previous album.
            binding.executePendingBindings()
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) = holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val binding = TextImageDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return FolderViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(newItems: List<AlbumItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
