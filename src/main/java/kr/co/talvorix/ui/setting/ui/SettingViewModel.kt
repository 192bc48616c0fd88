/*
 * Backs the push settings screen. loadPushSettings fills LiveData from the notification
 * permission, a night feature flag and the server push status. Each update method sends a change
 * through deviceInfoHelper.updatePushAgree and, inside the callback, compares the old LiveData
 * values with the returned PushAgree to choose which tracking calls to make and which
 * PushAgreeState to emit. The three update methods return early unless marketingAgree is true, so
 * loadPushSettings or refreshMarketingAgree must run before any update has an effect.
 */
package kr.co.talvorix.ui.setting.ui

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kr.co.talvorix.arklibrary.core.AppEnvInfo
import kr.co.talvorix.arklibrary.util.extentions.isNotificationEnabled
import kr.co.talvorix.common.device.DeviceInfoHelper
import kr.co.talvorix.common.tracking.TrackingHelper
import app.settings.push.PushAgree

@HiltViewModel
class SettingViewModel @Inject constructor(
    val appEnvInfo: AppEnvInfo,
    val deviceInfoHelper: DeviceInfoHelper,
) : ViewModel() {

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    private val _marketingAgree = MutableLiveData<Boolean>()
    val marketingAgree: LiveData<Boolean> = _marketingAgree

    private val _eventPush = MutableLiveData<Boolean>()
    val eventPush: LiveData<Boolean> = _eventPush

    private val _nightPush = MutableLiveData<Boolean>()
    val nightPush: LiveData<Boolean> = _nightPush

    private val _eventPushAndNight = MutableLiveData<Boolean>()
    val eventPushAndNight: LiveData<Boolean> = _eventPushAndNight

    private val _nightSettingEnabled = MutableLiveData<Boolean>()
    val nightSettingEnabled: LiveData<Boolean> = _nightSettingEnabled

    /**
     * Created with no replay or buffer, so an event emitted while nothing collects is dropped, and
     * a late collector never sees earlier events.
     */
    private val _pushAgreeEvents = MutableSharedFlow<PushAgreeState>()
    val pushAgreeEvents: SharedFlow<PushAgreeState> = _pushAgreeEvents

    /**
     * Overwrites the three agreement flags. The update callbacks call it last, because their
     * comparisons need the values from before the change.
     */
    private fun setPushAgree(pushAgree: PushAgree) {
        _eventPush.value = pushAgree.isEventPushAgreed
        _nightPush.value = pushAgree.isNightPushAgreed
        _eventPushAndNight.value = pushAgree.isEventPushAndNightAgreed
    }

    fun refreshMarketingAgree() {
        _marketingAgree.value = isNotificationEnabled()
    }

    fun updateEventPush(isAgree: Boolean) {
        if (_marketingAgree.value != true) return // ignored unless notifications are allowed
        viewModelScope.launch {
            // Turning event push off while the combined event-and-night flag is on also sends
            // night push as false. In every other case null is passed for night push.
            deviceInfoHelper.updatePushAgree(
                isEventPushAgree = isAgree,
                isIncludedNightPush = if (!isAgree && _eventPushAndNight.value == true) false else null
            ) { pushAgree ->
                when (_eventPush.value) {
                    // The previous state was on, so only a switch to off is reported. An unchanged
                    // result emits nothing.
                    true -> {
                        if (!pushAgree.isEventPushAgreed) {
                            // Example: old eventPush true and eventPushAndNight true, user turns
                            // event off, result has both false. All four tracking calls report
                            // false and one EventPushAndNightPush(false) is emitted.
                            if (_eventPushAndNight.value == true && !pushAgree.isEventPushAndNightAgreed) {
                                TrackingHelper.getInstance().trackEventPush(false)
                                TrackingHelper.getInstance().trackEventPushOption(false)
                                TrackingHelper.getInstance().trackNightPush(false)
                                TrackingHelper.getInstance().trackNightPushOption(false)
                                _pushAgreeEvents.emit(PushAgreeState.EventPushAndNightPush(false))
                            } else {
                                TrackingHelper.getInstance().trackEventPush(false)
                                TrackingHelper.getInstance().trackEventPushOption(false)
                                _pushAgreeEvents.emit(PushAgreeState.EventPush(false))
                            }
                        }
                    }
                    // The previous state was off, so only a switch to on is reported. A null
                    // previous value falls to the empty else branch and emits nothing.
                    false -> {
                        if (pushAgree.isEventPushAgreed) {
                            TrackingHelper.getInstance().trackEventPush(true)
                            TrackingHelper.getInstance().trackEventPushOption(true)
                            _pushAgreeEvents.emit(PushAgreeState.EventPush(true))
                        }
                    }
                    else -> {}
                }
                // Runs after the comparison in every branch, so the LiveData reflects the server's
                // answer even when no event was emitted.
                setPushAgree(pushAgree)
            }
        }
    }

    fun updateNightPush(isAgree: Boolean) {
        if (_marketingAgree.value != true) return // ignored unless notifications are allowed
        viewModelScope.launch {
            // Turning night on while event push is off also requests event push. Example:
            // eventPush false, isAgree true sends true for both. In other cases null is passed for
            // event push.
            deviceInfoHelper.updatePushAgree(
                isEventPushAgree = if (isAgree && _eventPush.value == false) true else null,
                isIncludedNightPush = isAgree
            ) { pushAgree ->
                when (_eventPushAndNight.value) {
                    true -> {
                        // Only a loss of the combined agreement counts here. The event push flag
                        // is not checked, so event push staying on still yields NightPush(false).
                        if (!pushAgree.isEventPushAndNightAgreed) {
                            TrackingHelper.getInstance().trackNightPush(false)
                            TrackingHelper.getInstance().trackNightPushOption(false)
                            _pushAgreeEvents.emit(PushAgreeState.NightPush(false))
                        }
                    }
                    false -> {
                        if (pushAgree.isEventPushAndNightAgreed) {
                            // Both flags became on in this one call, so event and night are
                            // tracked together and a single combined event is emitted instead of
                            // NightPush.
                            if (_eventPush.value == false && pushAgree.isEventPushAgreed) {
                                TrackingHelper.getInstance().trackEventPush(true)
                                TrackingHelper.getInstance().trackEventPushOption(true)
                                TrackingHelper.getInstance().trackNightPush(true)
                                TrackingHelper.getInstance().trackNightPushOption(true)
                                _pushAgreeEvents.emit(PushAgreeState.EventPushAndNightPush(true))
                            } else {
                                TrackingHelper.getInstance().trackNightPush(true)
                                TrackingHelper.getInstance().trackNightPushOption(true)
                                _pushAgreeEvents.emit(PushAgreeState.NightPush(true))
                            }
                        }
                    }
                    else -> {}
                }
                setPushAgree(pushAgree)
            }
        }
    }

    /**
     * Sends only the single flag and refreshes the three agreement values from the result. No
     * tracking is done and no PushAgreeState is emitted.
     */
    fun updateMarketingAgree(isAgree: Boolean) {
        if (_marketingAgree.value != true) return // ignored unless notifications are allowed
        viewModelScope.launch {
            deviceInfoHelper.updatePushAgree(
                isAgree,
            ) { pushAgree ->
                setPushAgree(pushAgree)
            }
        }
    }

    fun loadPushSettings() {
        viewModelScope.launch {
            _marketingAgree.value = isNotificationEnabled()
            _nightSettingEnabled.value = appEnvInfo.isNightStoreFeatureEnabled
            // The status message falls back to an empty string when null. The push flags come from
            // the fetched status, not from a comparison, so loading emits no events.
            deviceInfoHelper.fetchPushStatus { pushStatus ->
                _message.value = pushStatus.message ?: ""
                setPushAgree(pushStatus.pushAgree)
            }
        }
    }

    /**
     * One-off events emitted when a push agreement changes.
     */
    @SuppressLint("DataClassNotArksonized")
    sealed class PushAgreeState(
        open val isAgreed: Boolean,
    ) {
        /**
         * Emitted when event push and night push changed together in one update. EventPush and
         * NightPush carry a change to only one of them.
         */
        data class EventPushAndNightPush(
            override val isAgreed: Boolean,
        ) : PushAgreeState(isAgreed)

        data class EventPush(override val isAgreed: Boolean) : PushAgreeState(isAgreed)

        data class NightPush(override val isAgreed: Boolean) : PushAgreeState(isAgreed)
    }
}
