package banner

import android.view.LayoutInflater
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.databinding.ImageCardBinding
import kr.co.talvorix.ui.module.big_banner_module.v3.ImageBannerViewHolder

/**
 * The page adapter of the big banner (BigBannerV1ViewHolder): one image page per banner item, each
 * opening its landing URL through the listener.
 */
class BigBannerAdapter(listener: UiEventListener) : PagingAdapter(
    ViewHolderFactory().apply {
        registerMapper(
            ViewHolderMapper(
                ImageBannerViewHolder::class,
                { it is ImageUrlAndLadingUrlItem },
                { parent ->
                    ImageBannerViewHolder(ImageCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
                }
            )
        )
    }
)
