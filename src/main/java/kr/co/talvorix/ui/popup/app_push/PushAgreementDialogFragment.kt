/*
 * Shows a push-consent dialog and reports the user's choice through the application's device-info
 * helper, then copies the returned state to Braze and shows a toast. Agreeing sends the current
 * night-toggle state and sets isAgreed before dismissing. Any other dismissal reports a decline
 * from onDismiss instead. Every dismissal marks the dialog as shown in app preferences.
 */
package kr.co.talvorix.ui.popup.app_push

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.databinding.ListItemBase
import kr.co.talvorix.etc.util.showToast
import ui.base.BaseBindingDialogFragment

/**
 * 최초 실행 후에만 보여지는 알림 수신동의 팝업
 * */
class PushAgreementDialogFragment : BaseBindingDialogFragment<ListItemBase>(){
    override fun getLayoutId(): Int = R.layout.dialog_app_push

    override fun isDialogCancelable(): Boolean = false

    /**
     * Read in onDismiss. It is true only after the agree button, so the decline report is skipped.
     */
    private var isAgreed = false // 다이얼로그 닫힘 처리 시 추가 처리 여부

    /**
     * Starts true and is flipped by the night checkbox or its label. Its value at click time is
     * sent with the agree request.
     */
    private var nightPushAgreed = true  // true: 야간 수신 허용

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            // A transparent window background leaves only the layout's own drawing visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every dismissal, so closing without agreeing reports the second and third
        // arguments as false. Nothing is sent when activity is null.
        if (!isAgreed) activity?.lifecycleScope?.launch {
            MainApplication.instance.let { app ->
                app.deviceInfoHelper.updatePushAgreement(true, false, false) {

                    // Push Setting State - Braze 데이터 업데이트
                    TrackingManager.braze.apply {
                        setPushEventPopup(it.isEventPushAgreed)
                        setPushEvent(it.isEventPushAgreed)
                        setPushNightPopup(it.isNightPushAgreed)
                        setPushNight(it.isNightPushAgreed)
                    }

                    app.showAgreementResult(it.isEventPushAgreed, it.isNightPushAgreed)
                }
            }
        }

        // 푸시 동의 1회 노출
        MainApplication.instance.appPref.putBoolean("IS_SHOWN_NOTIFICATION_DIALOG", true)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.run {
            // Set on each start so the dialog spans the screen width and wraps its content height.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One listener serves both the checkbox icon and its label, so a tap on either toggles the
        // same flag and icon.
        val onNightPushClick = View.OnClickListener {
            // 야간 알림 수신 여부 toggle
            nightPushAgreed = !nightPushAgreed
            // 수신 여부에 따른 버튼 icon 바꾸기
            if (nightPushAgreed) binding!!.nightPushCheck.setImageResource(R.drawable.ic_checkbox_on)
            else binding!!.nightPushCheck.setImageResource(R.drawable.ic_checkbox_off)
        }

        binding!!.nightPushCheck.setOnClickListener(onNightPushClick)
        binding!!.nightPushLabel.setOnClickListener(onNightPushClick)

        binding!!.agreeButton.setOnClickListener {
            isAgreed= true // dismiss와 구분하기 위해

            // Launched in the activity's scope because dismiss() below may end this dialog before
            // the request finishes.
            activity?.lifecycleScope?.launch {
                MainApplication.instance.let {
                    // nightPushAgreed is read at click time, so the last toggle state is sent.
                    it.deviceInfoHelper.updatePushAgreement(true, true, nightPushAgreed) {
                        // Push Setting State - Braze 데이터 업데이트
                        TrackingManager.braze.apply {
                            setPushEventPopup(it.isEventPushAgreed)
                            setPushEvent(it.isEventPushAgreed)
                            setPushNightPopup(it.isNightPushAgreed)
                            setPushNight(it.isNightPushAgreed)
                        }

                        // 알림 상태 변경에 따른 알림
                        MainApplication.instance.showAgreementResult(it.isEventPushAgreed, it.isNightPushAgreed)
                    }
                }
            }

            // Runs after isAgreed is set, so onDismiss sees true and does not send a second,
            // declining update.
            dismiss()
        }
        binding!!.closeButton.setOnClickListener { dismiss() }
    }

    /**
     * 선택 결과 노출
     * */
    private fun Context.showAgreementResult(isEventPushAgreed: Boolean, isNightPushAgreed: Boolean){
        // Called with the application as receiver, so the strings resolve without this dialog's
        // context.
        val toastPrefix = getString(R.string.push_agreement_toast_format)
        val baseFormat = SimpleDateFormat(getString(R.string.push_agreement_date_format))
        val currentTime = baseFormat.format(Date())

        var toastMsg = getString(
            if (isEventPushAgreed) R.string.push_agreement_agreed
            else R.string.push_agreement_disagreed
        )

        val pushSuffix = getString(
            if (isEventPushAgreed) R.string.push_agreement_event_agreed_format
            else R.string.push_agreement_event_disagreed_format
        )
        // For example, event true with night false gives except_night, and event false with night
        // false gives including_night. Event false with night true returns with no toast.
        val nightNotice = if (isEventPushAgreed) {
            if (!isNightPushAgreed) getString(R.string.push_agreement_except_night)
            else getString(R.string.push_agreement_including_night)
        } else {
            if(isNightPushAgreed){
                // 야간 수신만 동의한 경우는 안내하지 않음
                return
            }
            else getString(R.string.push_agreement_including_night)
        }

        // The prefix format takes three arguments in order: the event suffix filled with
        // nightNotice, the agreed or disagreed message, and the current time.
        showToast(
            String.format(
                toastPrefix,
                String.format(pushSuffix, nightNotice),
                toastMsg,
                currentTime
            )
        )
    }
}
