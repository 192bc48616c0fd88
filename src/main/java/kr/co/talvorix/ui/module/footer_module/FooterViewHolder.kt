/*
 * Binds the footer: its data model, a set of link views, an expandable information section and a
 * call-centre number. Most links go through trackClick with a URL taken from the item, and many
 * also pass a FooterEvents event converted by toSelectContentItem. The expand state is stored on
 * the FooterModule itself and restored on every bind. Each toggle writes the new state back to
 * that item and sends a tracking event through trackGlobal.
 */
package kr.co.talvorix.ui.module.footer_module

import android.view.View
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.tracking.firebase.EventBundles.FooterEvents
import kr.co.talvorix.common.tracking.toSelectContentItem
import kr.co.talvorix.common.tracking.trackGlobal
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackClick
import kr.co.talvorix.data.module.FooterModule
import kr.co.talvorix.databinding.ItemLayoutBinding
import kr.co.talvorix.etc.extension.dialCallCenter

class FooterViewHolder(
    private val binding: ItemLayoutBinding,
    private val listener: UiEventListener
) : ArkViewHolder<FooterModule>(binding.root) {

    override fun bindItem(item: FooterModule) {
        binding.setDataModel(item)
        //푸터 링크 이동
        with(FooterEvents) {
            // Each tracked link passes the listener, a URL from the item and its own numbered
            // footer event.
            binding.detailLayout.trackClick(
                listener,
                item.customerLabUrl,
                clickEvent = clickFooterButtonFive().toSelectContentItem()
            )

            // The three campaign links share campaignUrl and differ only in the contents value
            // appended after a question mark. A campaignUrl of /c yields
            // /c?contents=forgery_compensation here.
            binding.bannerLayout.trackClick(
                listener,
                "${item.campaignUrl}?contents=forgery_compensation",
                clickEvent = clickFooterButtonNine().toSelectContentItem()
            )

            binding.actionLayout.trackClick(
                listener,
                "${item.campaignUrl}?contents=soldout_delivery_compensation",
                clickEvent = clickFooterButtonSeven().toSelectContentItem()
            )

            binding.sectionLayout.trackClick(
                listener,
                "${item.campaignUrl}?contents=luxury_as",
                clickEvent = clickFooterButtonSix().toSelectContentItem()
            )
        }

        //펼쳐보는 모듈
        binding.closeImage.isSelected = item.isExpanded
        // Expanded state lives on the item, not the holder, so a recycled holder shows whatever
        // state the bound item last had.
        binding.infoContainer.visibility =
            if (item.isExpanded) View.VISIBLE else View.GONE

        binding.bottomLayout.setOnClickListener {
            // The new state is the inverse of the arrow's selected flag. It is written back to the
            // item so it survives scrolling away and rebinding.
            item.isExpanded = !binding.closeImage.isSelected
            binding.closeImage.isSelected = item.isExpanded
            binding.infoContainer.visibility =
                if (item.isExpanded) View.VISIBLE else View.GONE
            // The same tracking event is sent on both expand and collapse.
            trackGlobal {
                configureFirebaseLazy {
                    FooterEvents.clickFooterButtonEleven().toSelectContentItem()
                }
            }
        }

        // This link and the next pass only a URL, with no click event.
        binding.headerLayout.trackClick(listener, item.checkBusinessInfoUrl)

        binding.titleLayout.trackClick(listener, item.shinHanBankUrl)

        // textSix dials the call centre from the clicked view instead of opening a URL.
        binding.textSix.setOnClickListener {
            it.dialCallCenter()
        }

        FooterEvents.apply {
            binding.textThree.trackClick(
                listener,
                item.companyIntroduceUrl,
                clickEvent = clickFooterButtonTwo().toSelectContentItem()
            )

            binding.textEleven.trackClick(
                listener,
                item.termsOfUseUrl,
                clickEvent = clickFooterButtonFourteen().toSelectContentItem()
            )

            binding.textNine.trackClick(
                listener,
                item.privacyInfoUrl,
                clickEvent = clickFooterButtonTwelve().toSelectContentItem()
            )

            binding.textFour.trackClick(
                listener,
                item.counterfeitHandlingPolicyUrl,
                clickEvent = clickFooterButtonThree().toSelectContentItem()
            )

            binding.textTen.trackClick(
                listener,
                item.intellectualPropertyUrl,
                clickEvent = clickFooterButtonThirteen().toSelectContentItem()
            )

            binding.textEight.trackClick(
                listener,
                item.partnershipUrl,
                clickEvent = clickFooterButtonTen().toSelectContentItem()
            )

            binding.textFive.trackClick(
                listener,
                item.customerCenterUrl,
                clickEvent = clickFooterButtonFour().toSelectContentItem()
            )

            binding.textSeven.trackClick(
                listener,
                item.errorReportUrl,
                clickEvent = clickFooterButtonEight().toSelectContentItem()
            )

            binding.footerLayout.trackClick(
                listener,
                item.careProgramUrl,
                clickEvent = clickFooterButtonOne().toSelectContentItem()
            )
        }

        // Applies pending data-binding changes now rather than at the next frame, so the footer
        // lays out with this item's values.
        binding.executePendingBindings()
    }
}
