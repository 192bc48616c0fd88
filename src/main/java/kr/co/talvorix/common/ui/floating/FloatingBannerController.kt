/*
 * Shows, hides and animates a floating banner over a list, based on a serialized model and a close
 * deadline kept in app preferences. attachFloatingEventLayout captures the layout and its child
 * views once, and with fromLocal rebinds the last stored model. bindFloatingEvent loads the image,
 * stores the model only after a successful load, and sets the click and close handlers.
 * refreshVisibility and updateFloatingEventVisibility use the same rule: a stored model exists and
 * the stored close deadline is not in the future. Closing writes a 24-hour cookie and a preference
 * deadline, and detach drops every view reference and the scroll listener.
 */
package kr.co.talvorix.common.ui.floating

import android.view.View
import android.widget.ImageView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import kr.co.talvorix.R
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.arklibrary.util.extentions.addHours
import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeil
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView
import kr.co.talvorix.common.tracking.firebase.EventBundles
import kr.co.talvorix.common.tracking.trackViewClick
import kr.co.talvorix.common.web.AppCookieManager
import kr.co.talvorix.etc.extension.isNull
import kr.co.talvorix.etc.extension.removeFromParent
import kr.co.talvorix.etc.extension.setImageWithCallbacks
import kr.co.talvorix.ui.home.data.FloatingEventModel
import app.logging.AppLogger
import com.google.gson.reflect.TypeToken

/**
 * 플로팅 배너의 가시성과 노출 조건을 관리한다.
 */
class FloatingBannerController : FloatingEventController {

    companion object {
        /**
         * 닫힘 기한을 현재로부터 24시간 뒤로 저장하여 그동안 배너가 노출되지 않도록 한다.
         */
        fun snoozeForDay() {
            // The deadline is saved under the key that isViewClosed reads and refreshVisibility
            // removes. Calling this again pushes the deadline 24 hours past the new call time.
            MainApplication.instance.appPref.putObject(
                "floatingEventViewClosedTime",
                Date().addHours(24)
            )
        }
    }

    private val appPref by lazy { MainApplication.instance.appPref }

    private var floatingView: View? = null
    private var bannerImage: ArkAnimationImageView? = null
    private var listView: RecyclerView? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var closeButton: ImageView? = null

    /**
     * 저장된 닫힘 기한이 현재 시점 이후인지 평가한다.
     */
    private fun isViewClosed(): Boolean? = with(MainApplication.instance.appPref) {
        // A missing key, a parse failure, or a value that is not a Date all yield null. The result
        // is then null rather than false, and callers test != true so null counts as not closed.
        val closedTime = try {
            val type = object : TypeToken<Date>() {}.type
            getString2("floatingEventViewClosedTime")?.let { Arkson.fromJson(it, type) as? Date }
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            null
        }
        // Example: a deadline of 10:00 tomorrow gives true until then and false afterwards.
        closedTime?.after(Date())
    }

    private fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    private fun cancelAnimation(view: View) {
        with(view) { animation?.cancel(); clearAnimation() }
    }

    /**
     * INVISIBLE keeps the banner's layout space, and any view Animation is cancelled so it cannot
     * restore the view.
     */
    private fun hideView(view: View) = with(view) {
        visibility = View.INVISIBLE

        animation?.cancel()
        clearAnimation()
    }

    /**
     * The listener is removed from the list before listView is cleared here. Once listView is
     * null, the guard in attachFloatingEventLayout lets a new layout attach.
     */
    fun detach() {
        scrollListener?.let { listView?.removeOnScrollListener(it) }
        scrollListener = null
        listView = null
        floatingView = null
        bannerImage = null
        closeButton = null
    }

    /**
     * 현재 시점 기준으로 닫힘 조건을 다시 평가해 배너 표시 여부를 즉시 갱신한다.
     */
    fun refreshVisibility() {
        val model = with(appPref) {
            try {
                val type = object : TypeToken<FloatingEventModel>() {}.type
                getString2("FLOATING_EVENT_MODEL")?.let { Arkson.fromJson(it, type) as? FloatingEventModel }
            } catch (e: Exception) {
                AppLogger.logThrowable(e)
                null
            }
        }
        // An absent or unreadable model hides the banner whatever the deadline says.
        val shouldDisplay = model != null && isViewClosed() != true

        if (shouldDisplay) {
            floatingView?.let {
                it.visibility = View.VISIBLE

                // The display rule only passes once the deadline is absent or past, so a leftover
                // cookie and deadline entry are cleared here. This only happens while floatingView
                // is set.
                AppCookieManager(it.context).deleteCookie("floatingBannerEvent")
                MainApplication.instance.appPref.remove("floatingEventViewClosedTime")
            }
        } else {
            floatingView?.visibility = View.INVISIBLE
        }
    }

    /**
     * 저장된 모델과 닫힘 여부를 기반으로 가시성을 변경한다.
     */
    override fun updateFloatingEventVisibility(visibility: Boolean, animate: Boolean) {
        val isClosed = isViewClosed()

        val model = with(appPref) {
            try {
                val type = object : TypeToken<FloatingEventModel>() {}.type
                getString2("FLOATING_EVENT_MODEL")?.let { Arkson.fromJson(it, type) as? FloatingEventModel }
            } catch (e: Exception) {
                AppLogger.logThrowable(e)
                null
            }
        }
        val hasModel = model != null

        floatingView?.let { view ->
            when {
                // Animates only when asked and when no view Animation is attached. Otherwise,
                // including when animate is false, visibility switches at once and translationY is
                // left as it is.
                animate && view.animation.isNull -> {
                    if (visibility && isClosed != true && hasModel) {
                        // Both steps are absolute. Hidden at 110dp, a show moves back to 0.
                        view.animate()
                            .translationY(0F)
                            .setDuration(300L)
                            .setInterpolator(FastOutSlowInInterpolator())
                            .withStartAction { showView(view) }
                            .withEndAction { cancelAnimation(view) }
                    } else {
                        // Slides down by 110dp, rounded up to whole pixels, and only becomes
                        // INVISIBLE in the end action, so the banner stays visible while it moves.
                        view.animate()
                            .translationY(110F.dpToPxCeil())
                            .setDuration(300L)
                            .setInterpolator(FastOutSlowInInterpolator())
                            .withEndAction { hideView(view) }
                    }
                }
                else -> view.visibility =
                    if (visibility && isClosed != true && hasModel) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * 전달된 모델을 UI 에 반영하고 배너와 닫기 버튼의 클릭 이벤트를 설정한다.
     */
    fun bindFloatingEvent(model: FloatingEventModel?, onClick: ((View, FloatingEventModel) -> Unit)?) {
        // A null model clears the stored one, so the refresh below always hides the banner.
        if (model == null) {
            appPref.remove("FLOATING_EVENT_MODEL")

            refreshVisibility()

            return
        }

        // The model is persisted only in the load-success callback, so an image that fails to load
        // never becomes the stored model. On failure the banner just turns invisible.
        bannerImage?.let {
            it.setImageWithCallbacks(
                model.imageUrl,
                model.imageType.toArkImageType(),
                {
                    appPref.putObject("FLOATING_EVENT_MODEL", model)
                    floatingView?.let { view -> showView(view) }

                    // showView sets VISIBLE first, then the refresh may hide it again if a close
                    // deadline is still ahead.
                    refreshVisibility()
                },
                { floatingView?.visibility = View.INVISIBLE }
            )
        }

        // Handlers are set whether or not the image loads. Each click also logs its own Firebase
        // event before running the listener.
        floatingView?.trackViewClick {
            configureFirebase { EventBundles.FloatingButtonEvents.FloatingBanner.clickContent() }
            setClickListenerWithVibration { onClick?.invoke(it, model) }
        }

        closeButton?.trackViewClick {
            configureFirebase { EventBundles.FloatingButtonEvents.FloatingBanner.clickButton() }
            setClickListenerWithVibration {
                // The banner view is taken out of its parent, while floatingView still keeps the
                // reference.
                floatingView?.removeFromParent()

                // This cookie expires at about the same time as the preference deadline written
                // just below, both 24 hours ahead.
                AppCookieManager(it.context).setCookie(
                    "floatingBannerEvent",
                    "Y",
                    Date().addHours(24)
                )

                snoozeForDay()
            }
        }
    }

    /**
     * 플로팅 레이아웃을 붙이고, fromLocal 이면 저장된 모델을 바인딩한다.
     */
    override fun attachFloatingEventLayout(
        list: RecyclerView?,
        onClick: ((View, FloatingEventModel) -> Unit)?,
        fromLocal: Boolean,
        providesFloatingEventLayout: () -> View,
    ) {
        // Only the first attach takes effect while listView is set. A null list leaves listView
        // null, so a later call attaches again.
        if (listView != null) return

        listView = list

        val layout = providesFloatingEventLayout()

        // If the layout lacks these ids, the fields stay null and image loading or close handling
        // is skipped.
        bannerImage = layout.findViewById(R.id.floatingEventImage)
        closeButton = layout.findViewById(R.id.floatingEventClose)
        floatingView = layout

        if (fromLocal) {
            val model = with(appPref) {
                try {
                    val type = object : TypeToken<FloatingEventModel>() {}.type
                    getString2("FLOATING_EVENT_MODEL")?.let { Arkson.fromJson(it, type) as? FloatingEventModel }
                } catch (e: Exception) {
                    AppLogger.logThrowable(e)
                    null
                }
            }
            // With no stored model nothing is bound, and bindFloatingEvent is not called with
            // null, so stored state is left alone.
            model?.let { bindFloatingEvent(it, onClick) }
        }
    }
}
