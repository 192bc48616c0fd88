/*
 * Backs a push-notification settings screen with LiveData for notification permission, three
 * agreement flags, a user id message and the app version, plus a SharedFlow of one-off change
 * events. loadSettings reads permission and app version, then fills the flags from server
 * settings. Each update method returns early unless permission is true, so refreshPermission or
 * loadSettings must have run first. It then calls DeviceIdManager.updatePushAgreement and, in the
 * callback, compares the old flag values with the returned agreement to switch Braze tracking and
 * emit an event. applyPushAgree overwrites the flags only after that comparison.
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
import kr.co.talvorix.arklibrary.core.AppInfo
import kr.co.talvorix.arklibrary.util.extentions.areNotificationsEnabled
import kr.co.talvorix.common.device.DeviceIdManager
import kr.co.talvorix.common.tracking.TrackingManager
import app.settings.push.PushAgree as PushAgreeForm

@HiltViewModel
class PushSettingViewModel
@Inject constructor(
    val appEnvInfo: AppInfo,
    val deviceInfoHelper: DeviceIdManager,
) : ViewModel() {

    /**
     * UI STATE
     */
    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    // Stays null until refreshPermission or loadSettings sets it, and null blocks every update
    // method.
    private val _permission = MutableLiveData<Boolean>()
    val permission: LiveData<Boolean> = _permission

    private val _pushAgree = MutableLiveData<Boolean>()
    val pushAgree: LiveData<Boolean> = _pushAgree

    private val _nightPush = MutableLiveData<Boolean>()
    val nightPush: LiveData<Boolean> = _nightPush

    private val _eventPush = MutableLiveData<Boolean>()
    val eventPush: LiveData<Boolean> = _eventPush

    private val _appVersion = MutableLiveData<String>()
    // Kept private and read only through getAppVersion.
    private val appVersion: LiveData<String> = _appVersion

    fun getAppVersion(): LiveData<String> = appVersion

    // Has no replay or extra buffer, so emit suspends the callback until current collectors take
    // the event, and an event emitted with no collector is lost.
    private val _settingEvents = MutableSharedFlow<PushAgree>()
    val settingEventsFlow: SharedFlow<PushAgree> = _settingEvents

    // Fields are filled crosswise: _pushAgree takes isEventPushAgreed, _nightPush takes
    // isSystemPushAgreed and _eventPush takes isNightPushAgreed, so every comparison below follows
    // this mapping.
    private fun applyPushAgree(pushAgree: PushAgreeForm) {
        _pushAgree.value = pushAgree.isEventPushAgreed
        _nightPush.value = pushAgree.isSystemPushAgreed
        _eventPush.value = pushAgree.isNightPushAgreed
    }

    fun refreshPermission() {
        _permission.value = areNotificationsEnabled()
    }

    /**
     * ACTIONS
     */
    fun updateEventPush(value: Boolean) {
        // A null permission, meaning not yet checked, returns here just as false does.
        if (_permission.value != true) return

        viewModelScope.launch {
            // When turning off while _eventPush is true, night agreement is sent as false too, for
            // example value=false and _eventPush=true gives isNightPushAgreed=false; otherwise it
            // is passed as null.
            deviceInfoHelper.updatePushAgreement(
                isEventPushAgreed = value,
                isNightPushAgreed = if (!value && _eventPush.value == true) false else null,
            ) { pushAgree ->
                when (_pushAgree.value) {
                    // The old value was agreed and the result now disagrees, so event tracking is
                    // turned off, with night tracking also off when both dropped.
                    true -> {
                        if (!pushAgree.isEventPushAgreed) {
                            if (_eventPush.value == true && !pushAgree.isNightPushAgreed) {
                                TrackingManager.braze.setEventPushEnabled(false)
                                TrackingManager.braze.setEventPushTrackingEnabled(false)

                                TrackingManager.braze.setNightPushEnabled(false)
                                TrackingManager.braze.setNightPushTrackingEnabled(false)

                                _settingEvents.emit(PushAgree.EventPushAndNightPush(false))
                            } else {
                                TrackingManager.braze.setEventPushEnabled(false)
                                TrackingManager.braze.setEventPushTrackingEnabled(false)

                                _settingEvents.emit(PushAgree.EventPush(false))
                            }

                        }
                    }

                    // The old value was disagreed, so only a result that now agrees turns event
                    // tracking on.
                    false -> {
                        if (pushAgree.isEventPushAgreed) {
                            TrackingManager.braze.setEventPushEnabled(true)
                            TrackingManager.braze.setEventPushTrackingEnabled(true)

                            _settingEvents.emit(PushAgree.EventPush(true))
                        }
                    }

                    else -> Unit
                }

                // Runs last so the checks above still see the values from before this update.
                applyPushAgree(pushAgree)
            }
        }
    }

    // Turning on while _pushAgree is false also sends event agreement as true; otherwise it is
    // sent as null.
    fun updatePushAgree(value: Boolean) {
        if (_permission.value != true) return

        viewModelScope.launch {
            deviceInfoHelper.updatePushAgreement(
                isEventPushAgreed = if (value && _pushAgree.value == false) true else null,
                isNightPushAgreed = value,
            ) { pushAgree ->
                when (_eventPush.value) {
                    // _eventPush holds the previous isNightPushAgreed, so this detects a change in
                    // night agreement.
                    true -> {
                        if (!pushAgree.isNightPushAgreed) {
                            TrackingManager.braze.setNightPushEnabled(false)
                            TrackingManager.braze.setNightPushTrackingEnabled(false)

                            _settingEvents.emit(PushAgree.NightPush(false))
                        }
                    }

                    false -> {
                        if (pushAgree.isNightPushAgreed) {
                            // Event agreement was off and has just been turned on here as well, so
                            // both trackers switch on and a single combined event is emitted.
                            if (_pushAgree.value == false && pushAgree.isEventPushAgreed) {
                                TrackingManager.braze.setEventPushEnabled(true)
                                TrackingManager.braze.setEventPushTrackingEnabled(true)

                                TrackingManager.braze.setNightPushEnabled(true)
                                TrackingManager.braze.setNightPushTrackingEnabled(true)

                                _settingEvents.emit(PushAgree.EventPushAndNightPush(true))
                            } else {
                                TrackingManager.braze.setNightPushEnabled(true)
                                TrackingManager.braze.setNightPushTrackingEnabled(true)

                                _settingEvents.emit(PushAgree.NightPush(true))
                            }
                        }
                    }

                    else -> Unit
                }

                applyPushAgree(pushAgree)
            }
        }
    }

    // Sends only the system agreement, with no Braze calls and no event emitted.
    fun updateNightPush(value: Boolean) {
        if (_permission.value != true) return

        viewModelScope.launch {
            deviceInfoHelper.updatePushAgreement(
                isSystemPushAgreed = value,
            ) { pushAgree ->
                applyPushAgree(pushAgree)
            }
        }
    }

    // Unlike the update methods, this runs regardless of the permission value.
    fun loadSettings() {
        viewModelScope.launch {
            _permission.value = areNotificationsEnabled()
            _appVersion.value = appEnvInfo.getAppVersion()

            deviceInfoHelper.fetchServerInfo { settings ->
                _message.value = settings.userId ?: ""
                // A null userId becomes an empty message before the flags are filled.
                applyPushAgree(settings.pushAgree)
            }
        }
    }

    /**
     * UI EVENTS
     */
    @SuppressLint("DataClassNotArksonized")
    sealed class PushAgree(
        open val isAgreed: Boolean,
    ) {
        /**
         * The subclass names which agreement changed and isAgreed gives its new state, so
         * collectors can match on all three cases.
         */
        data class EventPush(override val isAgreed: Boolean) : PushAgree(isAgreed)

        data class NightPush(override val isAgreed: Boolean) : PushAgree(isAgreed)

        data class EventPushAndNightPush(override val isAgreed: Boolean) : PushAgree(isAgreed)
    }
}
