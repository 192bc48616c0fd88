/*
 * Drives a row of indicator dots, keeping one selected flag per position in selectionStates and
 * the index of the highlighted one in selectedPosition. populate rebuilds the flags with exactly
 * one true entry, and select moves the highlight while notifying only the rows that changed. Each
 * bound dot copies its flag into its image view's isSelected. populate sends no change
 * notification, so a count change after the adapter is attached needs a separate refresh.
 */
package app.banner3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.R
import kr.co.talvorix.databinding.ImageOnlyBinding

class IndicatorAdapter(countOfIndicators: Int) : RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder>() {

    private val selectionStates = ArrayList<Boolean>()
    private var selectedPosition = 0

    init {
        populate(countOfIndicators)
    }

    /**
     * Sets the new dot before clearing the old one, so selecting the current index leaves it on;
     * for example, with 0 selected, select(2) turns on 2, turns off 0 and stores 2.
     */
    fun select(index: Int) {
        selectionStates[index] = true
        notifyItemChanged(index)

        if (index != selectedPosition) {
            selectionStates[selectedPosition] = false
            notifyItemChanged(selectedPosition)
            selectedPosition = index
        }
    }

    /**
     * For example, populate(3, 1) gives false, true, false with selectedPosition 1.
     */
    fun populate(count: Int, selected: Int = 0) {
        selectionStates.clear()
        for (i in 0 until count) {
            selectionStates.add(i == selected)
        }
        selectedPosition = selected
    }

    class IndicatorViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        /**
         * onCreateViewHolder inflates R.layout.image_only, and the !! requires that layout to
         * produce a data binding.
         */
        private val binding: ImageOnlyBinding = DataBindingUtil.bind(view)!!

        fun setSelectedState(isIndicator: Boolean) {
            binding.image.isSelected = isIndicator
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        holder.setSelectedState(selectionStates[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        return IndicatorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.image_only, parent, false))
    }

    override fun getItemCount(): Int {
        return selectionStates.size
    }
}
