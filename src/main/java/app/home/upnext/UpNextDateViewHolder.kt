/*
 * Binds one UpNextItemData card: it sets the view model, writes a formatted date and time, and
 * wires the item-select and associated-view click tracking to the listener.
 */
package app.home.upnext

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.formatDateTime
import kr.co.talvorix.arklibrary.util.extentions.parseDateTime
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackAssociatedViewClick
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.databinding.CardItemBinding3
import kr.co.talvorix.etc.extension.DateTimeUtils2

import app.module.data.UpNextItemData

class UpNextDateViewHolder(private val binding: CardItemBinding3, private val listener: UiEventListener) :
    ArkViewHolder<UpNextItemData>(binding.root) {

    override fun bindItem(item: UpNextItemData) {
        binding.run {
            setViewModel(item)
            // The date and time texts are set by code, not by the binding, because they need
            // parsing and conversion first.
            bindDate(this, item.startTime)

            constraintLayout.trackItemSelect(
                listener = listener,
                item = item,
            )
            // The card's click is reported together with titleText as the associated view, along
            // with the item's tracking and amplitude data.
            cardView.trackAssociatedViewClick(
                listener = listener,
                item = item,
                associatedView = titleText,
                trackingData = item.trackingInfo,
                amplitudeData = item.amplitudeInfo,
            )
            executePendingBindings()
        }
    }

    private fun bindDate(binding: CardItemBinding3, date: String) {
        // startTime must match the UTC pattern with a literal 'Z'; it is parsed and then passed
        // through convertFromUtc before any formatting.
        val datetime = DateTimeUtils2.convertFromUtc(date.parseDateTime("yyyy-MM-dd'T'HH:mm:ss'Z'"))
        val koreanDay = DateTimeUtils2.getKoreanDayName(datetime.dayOfWeek)
        // The date text is month.day followed by the Korean weekday name in parentheses.
        val dateStr = "${datetime.formatDateTime(
            "MM.dd",
        )}($koreanDay)"
        val timeStr = datetime.formatDateTime("HH:mm")
        // reviewCountText gets the date and tagText gets the "HH:mm" time.
        binding.reviewCountText.text = dateStr
        binding.tagText.text = timeStr
    }
}
