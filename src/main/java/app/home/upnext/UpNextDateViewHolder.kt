package app.home.upnext

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.formatDateTime
import kr.co.talvorix.arklibrary.util.extentions.parseDateTime
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackAssociatedViewClick
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.databinding.CardItemBinding3
import kr.co.talvorix.etc.extension.DateTimeUtils

import app.module.data.UpNextItemData

class UpNextDateViewHolder(private val binding: CardItemBinding3, private val listener: UiEventListener) :
    ArkViewHolder<UpNextItemData>(binding.root) {

    override fun bindItem(item: UpNextItemData) {
        binding.run {
            viewModel = item
            // The start time must match the pattern below, with a literal trailing 'Z'.
            bindDate(this, item.startTime)

            // Selection is tracked on the whole layout, and clicks on the card along with its
            // title text.
            trackItemSelect(
                view = constraintLayout,
                uiEventListener = listener,
                item = item,
            )
            trackAssociatedViewClick(
                view = cardView,
                uiEventListener = listener,
                item = item,
                textView = titleText,
                params = item.trackingInfo,
                amplitudeParams = item.amplitudeInfo,
            )
            executePendingBindings()
        }
    }

    private fun bindDate(binding: CardItemBinding3, date: String) {
        // The timestamp is parsed as UTC and converted before the day name and clock are derived
        // from it.
        val datetime = DateTimeUtils.convertFromUtc(date.parseDateTime("yyyy-MM-dd'T'HH:mm:ss'Z'"))
        val koreanDay = DateTimeUtils.getKoreanDayName(datetime.dayOfWeek)
        // The day text is "MM.dd" followed by the Korean day name in parentheses.
        val dateStr = "${formatDateTime(
            datetime,
            "MM.dd",
        )}($koreanDay)"
        // The time uses the 24-hour "HH:mm" form.
        val timeStr = formatDateTime(datetime, "HH:mm")
        // These two text views display the date and time for this card.
        binding.reviewCountText.text = dateStr
        binding.tagText.text = timeStr
    }
}
