/*
 * Binds one LeafCategory row. bindItem sets margins and a bottom separator from the row's place in
 * its section, then fills the title from item.second and the subtitle from item.third. Each of
 * those is handed to a click-tracking helper. The separator is a plain View added to layout_root
 * at runtime and found again by its tag, so rebinding a recycled holder replaces it instead of
 * stacking copies.
 */
package categoryhome.adapter

import kr.co.talvorix.arklibrary.util.extentions.dpToPxFloat
import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.isHttpUrl
import kr.co.talvorix.arklibrary.util.extentions.resolveColor
import kr.co.talvorix.arklibrary.widget.setViewBackgroundColor
import kr.co.talvorix.common.ui.listener.GroupItemListener
import kr.co.talvorix.common.ui.listener.ItemListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.common.ui.listener.trackLandingClick
import kr.co.talvorix.databinding.ConstraintTextBinding4
import kr.co.talvorix.ui.category_home.data.LeafCategory

class CategoryHeaderViewHolder(
    private val binding: ConstraintTextBinding4,
    private val categoryListener: GroupItemListener?,
    private val landingItemClickListener: ItemListener
) : ArkViewHolder<LeafCategory>(binding.root) {

    /**
     * Marks the separator view; removeEndLine removes the first child whose tag equals this value.
     */
    private val tagName: String = "SectionEndLine"

    /**
     * Removing first means a holder has at most one separator, however often it is rebound.
     */
    private fun addEndLine(parent: ConstraintLayout, tagName: String) {
        removeEndLine(parent, tagName)
        View(context).also {
            parent.addView(it)
        }.apply {
            // layoutParams is non-null only because the view was added first, and ConstraintLayout
            // gives its children its own LayoutParams type, so this cast holds.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // toInt truncates, so a fractional result such as 2.4 px becomes 2.
            params.height = 1.2f.dpToPxFloat().toInt()
            params.startToStart = R.id.layout_root
            params.endToEnd = R.id.layout_root
            params.bottomToBottom = R.id.layout_root
            setViewBackgroundColor(context.resolveColor(R.color.section_background))
            layoutParams = params
            this.tag = tagName
        }
    }

    private fun removeEndLine(parent: ViewGroup, tagName: String) {
        parent.children.firstOrNull { it.tag == tagName }
            ?.also { parent.removeView(it) }
    }

    /**
     * When item.second is null the title turns INVISIBLE and keeps its space, and nothing else on
     * it is rebound.
     */
    private fun bindTitle(binding: ConstraintTextBinding4, item: LeafCategory) {
        //CategoryTitle
        binding.titleText.apply {
            visibility = if (item.second == null) View.INVISIBLE else View.VISIBLE
            item.second?.also { data ->
                text = data.title
                // The non-bold branch sets the transparent background explicitly, so a row
                // recycled from a bold one loses its background.
                if (data.flag) {
                    typeface = Typeface.DEFAULT_BOLD
                    setViewBackgroundColor(context.resolveColor(R.color.section_background))
                } else {
                    typeface = Typeface.DEFAULT
                    setViewBackgroundColor(context.resolveColor(android.R.color.transparent))
                }
                when {
                    // A non-null landingUrl that passes isHttpUrl goes to trackLandingClick with
                    // the landing listener. Any other case, including a null URL, goes to
                    // trackItemClick with type and thread.
                    data.landingUrl != null && data.landingUrl.isHttpUrl() -> trackLandingClick(landingItemClickListener, data.landingUrl, trackingData = data.trackingInfo)
                    else -> trackItemClick(categoryListener, data.type, data.thread, trackingData = data.trackingInfo)
                }
            }
        }
    }

    /**
     * The checks run in order, so a row with sectionIndex 0 that is also section-last gets only
     * the top margin and no separator.
     */
    private fun applyMargins(binding: ConstraintTextBinding4, item: LeafCategory) {
        // Reset on every bind so a recycled row never keeps old margins.
        var topMargin = 0
        var bottomMargin = 0
        when {
            //첫번째 카테고리
            item.sectionIndex == 0 -> {
                topMargin = 9.dpToPxInt()
                removeEndLine(binding.layoutRoot, tagName)
            }
            //마지막 카테고리
            item.isSectionLast -> {
                bottomMargin = 9.dpToPxInt()
                addEndLine(binding.layoutRoot, tagName)
            }
            else -> {
                removeEndLine(binding.layoutRoot, tagName)
            }
        }
        // Title and subtitle get identical margins; reassigning layoutParams is what makes the
        // edit take effect.
        binding.titleText.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also {
                it.setMargins(0, topMargin, 0, bottomMargin)
            }
        }
        binding.subtitleText.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also {
                it.setMargins(0, topMargin, 0, bottomMargin)
            }
        }
    }

    /**
     * When hasSelectedSection is false, divider and subtitle are both GONE. When it is true, the
     * divider shows and the subtitle is VISIBLE only if item.third exists, otherwise INVISIBLE.
     */
    private fun bindDescription(binding: ConstraintTextBinding4, item: LeafCategory) {
        binding.divider.visibility = if (item.hasSelectedSection) View.VISIBLE else View.GONE
        binding.subtitleText.apply {
            item.third?.also { data ->
                text = data.title
                trackLandingClick(landingItemClickListener, data.landingUrl, trackingData = data.trackingInfo)
            }
            visibility = if (item.hasSelectedSection) {
                if (item.third != null) View.VISIBLE else View.INVISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun bindItem(item: LeafCategory) {
        applyMargins(binding, item)
        bindTitle(binding, item)
        bindDescription(binding, item)
        // Flushes pending data-binding updates now instead of on the next frame.
        binding.executePendingBindings()
    }
}
