/*
 * Shows a chained rating prompt. A LIKE dialog leads on yes to EVALUATE, which opens the store
 * page, and on no to SUGGEST, which navigates to a suggestion web page. newInstance packs the type
 * and localized texts into arguments, onViewCreated reads them back and binds them, and
 * onDialogResult acts on the answer and then dismisses. showRatingIfEligible is the entry point
 * and shows the LIKE dialog at most once, guarded by a stored preference flag.
 */
package dialog

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import config.Config
import java.util.Date
import kr.co.talvorix.R
import kr.co.talvorix.databinding.HeaderOffsetAnimation
import kr.co.talvorix.etc.AppPrefs
import kr.co.talvorix.etc.extension.TransitionType
import kr.co.talvorix.etc.extension.isBlankOrNull
import kr.co.talvorix.etc.extension.navOptions
import kr.co.talvorix.etc.extension.openUrlInBrowser
import ui.base.BaseBindingDialogFragment

class RatingDialogFragment : BaseBindingDialogFragment<HeaderOffsetAnimation>() {
    override fun getLayoutId(): Int = R.layout.dialog_app_review

    /**
     * Set from arguments in onViewCreated; reading it before then, for example in onDialogResult,
     * throws.
     */
    private lateinit var dialogType: DialogType
    private var title: String? = null
    private var content: String? = null
    private var yesButtonText: String? = null
    private var noButtonText: String? = null

    enum class DialogType {
        LIKE,
        SUGGEST,
        EVALUATE
    }

    /**
     * Either chains to the next dialog or acts on a yes answer, and in every branch dismisses this
     * dialog afterwards.
     */
    fun onDialogResult(isYes: Boolean) {
        when (dialogType) {
            DialogType.LIKE -> {
                val dialogFragment = if (isYes) {
                    newInstance(
                        requireActivity(),
                        DialogType.EVALUATE
                    )
                } else {
                    newInstance(
                        requireActivity(),
                        DialogType.SUGGEST
                    )
                }
                // The follow-up dialog goes on the parent manager, so it outlives this dialog's
                // dismissal.
                dialogFragment.show(parentFragmentManager, TAG)
            }
            DialogType.SUGGEST -> {
                if (isYes) {
                    val action = R.id.nav_web
                    // Opens the in-app web destination, passing the suggestion URL as targetUrl.
                    findNavController().navigate(
                        action,
                        bundleOf(
                            "targetUrl" to Config.UrlProvider.getSuggestionUrl(),
                        ),
                        navOptions(
                            navAnimation = TransitionType.LEFT
                        )
                    )
                }
            }
            DialogType.EVALUATE -> {
                if (isYes) {
                    // Skipped when the fragment is detached, because context is then null.
                    context?.let { context ->
                        context.openUrlInBrowser(Config.getStoreUrl(context.packageName))
                    }
                }
            }
        }
        // State-loss tolerant dismiss, so an answer arriving after onSaveInstanceState does not
        // throw.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the text fields stay null and dialogType stays uninitialized.
        arguments?.let { argument ->
            dialogType = argument.get("DIALOG_TYPE") as DialogType
            title = argument.getString("TITLE")
            content = argument.getString("CONTENT")
            yesButtonText = argument.getString("BUTTON_YES")
            noButtonText = argument.getString("BUTTON_NO")
        }
        binding?.run {
            handler = this@RatingDialogFragment
            // LIKE supplies no TITLE, so it takes the else branch: the empty-title view shows and
            // the title text and divider are hidden.
            if (!title.isBlankOrNull()) {
                emptyTitleView.visibility = View.GONE
                titleText.visibility = View.VISIBLE
                titleDivider.visibility = View.VISIBLE
                titleText.text = title
            } else {
                emptyTitleView.visibility = View.VISIBLE
                titleText.visibility = View.GONE
                titleDivider.visibility = View.GONE
            }

            contentText.text = content
            // let runs even when the value is null, so the button text is assigned whatever the
            // argument held.
            yesButtonText.let {
                yesButton.text = it
            }
            noButtonText.let {
                noButton.text = it
            }
        }
    }

    companion object {

        private val TAG: String = RatingDialogFragment::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

        /*
         * newInstance : 팩토리 메서드 패턴 사용
         * return : Dialog Fragment
         * param : 컨텍스트, Dialog 타입
         * Rating Dialog 팩토리 메서드
         */
        fun newInstance(context: Context, type: DialogType): RatingDialogFragment {
            // Each type maps to its own string resources; only LIKE omits TITLE.
            return RatingDialogFragment().apply {
                when (type) {
                    DialogType.LIKE -> {
                        this.arguments = bundleOf(
                            "DIALOG_TYPE" to type,
                            "CONTENT" to context.getString(R.string.likeDialogContent),
                            "BUTTON_YES" to context.getString(R.string.likeDialogYes),
                            "BUTTON_NO" to context.getString(R.string.likeDialogNo),
                        )
                    }
                    DialogType.SUGGEST -> {
                        this.arguments = bundleOf(
                            "DIALOG_TYPE" to type,
                            "TITLE" to context.getString(R.string.suggestDialogTitle),
                            "CONTENT" to context.getString(R.string.suggestDialogContent),
                            "BUTTON_YES" to context.getString(R.string.suggestDialogYes),
                            "BUTTON_NO" to context.getString(R.string.suggestDialogNo),
                        )
                    }
                    DialogType.EVALUATE -> {
                        this.arguments = bundleOf(
                            "DIALOG_TYPE" to type,
                            "TITLE" to context.getString(R.string.evaluateDialogTitle),
                            "CONTENT" to context.getString(R.string.evaluateDialogContent),
                            "BUTTON_YES" to context.getString(R.string.evaluateDialogYes),
                            "BUTTON_NO" to context.getString(R.string.evaluateDialogNo),
                        )
                    }
                }
            }
        }

        fun showRatingIfEligible(fragment: Fragment) {
            // requireContext throws if the fragment is not attached.
            val context = fragment.requireContext()
            // True once the dialog has been shown, which limits the prompt to a single appearance.
            val showRateDialog = AppPrefs.getShowRateDialog(context)
            if (!showRateDialog) {
                val now = Date().time
                val firstInstallTime = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
                } catch (e: PackageManager.NameNotFoundException) {
                    // An unknown package yields 0, so install_days becomes the days since the
                    // epoch and the age check passes.
                    0L
                }
                // Whole days since install, plus one. Installed 3.5 days ago gives 3 + 1 = 4,
                // which passes the > 3 test; 2.9 days gives 2 + 1 = 3, which fails.
                val install_days = (now - firstInstallTime) / (1000 * 60 * 60 * 24) + 1

                val launch_times = AppPrefs.getLaunchCount(context)

                // 설치 후 3일 초과, 실행 횟수 5회 이상일 경우 평가 다이얼로그를 노출한다.
                if (install_days > 3 && launch_times >= 5) {
                    // Shown on the calling fragment's child manager, tying the dialog to that
                    // fragment.
                    val ratingDialog = newInstance(context, DialogType.LIKE)
                    ratingDialog.show(fragment.childFragmentManager, getTag())
                    // The flag is set only after showing, so an ineligible launch is checked again
                    // the next time.
                    AppPrefs.setShowRateDialog(context, true)
                }
            }
        }

    }
}
