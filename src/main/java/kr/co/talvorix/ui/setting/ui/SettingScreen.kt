/*
 * Builds the Compose settings screen with the login info and a logout action, three push
 * notification switches, a notice shown when notifications are blocked, and the app version. All
 * screen state comes from PushSettingViewModel LiveData observed as Compose state. Settings are
 * loaded once when the screen first composes, after which the view model's event flow is collected
 * and each event becomes a toast with the current date. Every resume rereads the permission, so a
 * change made in system settings shows up when the user comes back. The toast text is built from
 * string resources picked by the event's subtype and its isAgreed flag.
 */
package kr.co.talvorix.ui.setting.ui

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.shouldShowRationale
import com.google.accompanist.permissions.rememberPermissionState
import java.text.SimpleDateFormat
import java.util.Date
import kr.co.talvorix.R
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.util.extentions.createNotificationSettingsIntent
import kr.co.talvorix.etc.util.OnLifecycleEvent
import kr.co.talvorix.etc.util.showToast
import kr.co.talvorix.ui.composition_local.ArchLocals
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.setting.ui.PushSettingViewModel.PushAgree
import kr.co.talvorix.ui.setting.ui.component.SettingHeader
import kr.co.talvorix.ui.setting.ui.component.SettingLoginInfo
import kr.co.talvorix.ui.setting.ui.component.SettingPushDisabledNotice
import kr.co.talvorix.ui.setting.ui.component.SettingPushInfo
import kr.co.talvorix.ui.setting.ui.component.SettingTitle
import kr.co.talvorix.ui.setting.ui.component.SettingVersionInfo
import kr.co.talvorix.ui.setting.ui.component.SettingLargeDivider
import kr.co.talvorix.ui.setting.ui.component.SettingSmallDivider

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SettingScreen() {
    val viewModel = viewModel<PushSettingViewModel>()
    val context = LocalContext.current
    val fragment = ArchLocals.current
    val navigator = NavigatorLocal.current
    val authManager = MainApplication.getInstance().authSessionHelper

    // The result callback is empty because the ON_RESUME handler below rereads the permission once
    // the user returns from the settings screen.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {}
    )

    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older devices the
    // state is null and the notice always opens the notification settings instead.
    val notificationPermissionState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        null
    }

    val message = viewModel.message.observeAsState("")
    // Until the view model emits, the permission counts as granted, so the disabled notice and its
    // title flag stay hidden on first frame.
    val permission = viewModel.permission.observeAsState(initial = true)
    val nightPush = viewModel.nightPush.observeAsState()
    val pushAgree = viewModel.pushAgree.observeAsState()
    val eventPush = viewModel.eventPush.observeAsState()
    val appVersion = viewModel.getAppVersion().observeAsState("")

    // Keyed on Unit, this runs once per entry into composition; loadSettings must come before
    // collect because collect suspends for as long as the effect lives, so nothing after it would
    // run.
    LaunchedEffect(Unit) {
        viewModel.loadSettings()
        viewModel.settingEventsFlow.collect {
            showPushMessage(context, it)
        }
    }

    // Returning from the system notification settings triggers ON_RESUME, which is how the empty
    // launcher result above still updates the screen.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.refreshPermission()
        }
    }

    Scaffold(
        topBar = { SettingHeader() }
    ) { paddingValues ->
        paddingValues.calculateTopPadding()
        Column(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SettingTitle(stringResource(id = R.string.settingLoginTitle))
            SettingLoginInfo(userId = message.getStringValue()) {
                // With no fragment provided, the logout tap does nothing; otherwise the callback's
                // two arguments are ignored and the app only navigates home, if a navigator
                // exists.
                if (fragment != null) {
                    authManager.launchLogout(fragment) { _, _ ->
                        navigator?.goHome()
                    }
                }
            }
            SettingLargeDivider()
            SettingTitle(stringResource(id = R.string.settingPushTitle), !permission.getFlagValue())
            if (!permission.getFlagValue()) {
                SettingPushDisabledNotice {
                    // The system dialog is used only when a rationale should be shown; in every
                    // other case, including below API 33 where the state is null, the user is sent
                    // to the app's notification settings.
                    if (notificationPermissionState != null && notificationPermissionState.status.shouldShowRationale) {
                        notificationPermissionState.launchPermissionRequest()
                    } else {
                        permissionLauncher.launch(context.createNotificationSettingsIntent())
                    }
                }
            }
            // The view model keeps the system push flag in nightPush, the event push flag in
            // pushAgree and the night push flag in eventPush (see applyPushAgree); each switch is
            // titled by the flag it shows and sets.
            // A null value means the setting is not known yet. The switch then shows unchecked and
            // stays disabled, as it does whenever the permission is off.
            SettingPushInfo(
                title = stringResource(id = R.string.pushAgreeTitle),
                description = stringResource(id = R.string.pushAgreeDescription),
                isToggleChecked = nightPush.getPushValue() ?: false,
                isShowDescription = nightPush.getPushValue() != null && permission.getFlagValue(),
                onCheckedChange = viewModel::updateNightPush
            )
            SettingSmallDivider()
            SettingPushInfo(
                title = stringResource(id = R.string.eventPushTitle),
                description = stringResource(id = R.string.eventPushDescription),
                isToggleChecked = pushAgree.getNightValue() ?: false,
                isShowDescription = pushAgree.getNightValue() != null && permission.getFlagValue(),
                onCheckedChange = viewModel::updateEventPush
            )
            SettingSmallDivider()
            SettingPushInfo(
                title = stringResource(id = R.string.nightPushTitle),
                description = stringResource(id = R.string.nightPushDescription),
                isToggleChecked = eventPush.getAdValue() ?: false,
                isShowDescription = eventPush.getAdValue() != null && permission.getFlagValue(),
                onCheckedChange = viewModel::updatePushAgree
            )
            SettingLargeDivider()
            SettingVersionInfo(appVersion.getVersionValue())
        }
    }
}

/**
 * Each helper only reads State.value, and reading it during composition makes the screen recompose
 * when the LiveData changes.
 */
private fun State<String>.getStringValue() = value

private fun State<Boolean>.getFlagValue() = value

private fun State<Boolean?>.getPushValue() = value

private fun State<Boolean?>.getNightValue() = value

private fun State<Boolean?>.getAdValue() = value

private fun State<String>.getVersionValue() = value

/**
 * Called by the settings event collector for each PushAgree event; the context is the
 * composition's local context.
 */
fun showPushMessage(context: Context, msg: PushAgree) {
    context.buildAndShowPushMessage(msg)
}

private fun Context.buildAndShowPushMessage(msg: PushAgree) {
    val toastMessage = getString(R.string.pushChangeToastFormat)

    // The date pattern comes from a resource and is applied to the current time, so the toast
    // shows when the change was reported, not when it was saved.
    val dateString = SimpleDateFormat(getString(R.string.pushChangeDateFormat))
        .format(Date())

    // The agreed or denied label and the message template below are picked by the same isAgreed
    // flag, so they always match each other.
    val activeString = getString(
        if (msg.isAgreed)
            R.string.pushAgreedLabel
        else
            R.string.pushDeniedLabel
    )

    val messageFormat = getString(
        if (msg.isAgreed)
            R.string.pushAgreedMessageFormat
        else
            R.string.pushDeniedMessageFormat
    )

    // Used as an expression with no else branch, this when compiles only while it covers every
    // PushAgree subtype; the chosen name is then formatted into the template picked above.
    val message = when (msg) {
        is PushAgree.EventPush -> getString(R.string.eventPushName)
        is PushAgree.NightPush -> getString(R.string.nightPushName)
        is PushAgree.EventPushAndNightPush -> getString(R.string.eventAndNightPushName)
    }.let { String.format(messageFormat, it) }

    // The outer template receives its arguments in a fixed order: the setting message, then the
    // agreed or denied label, then the date string.
    showToast(String.format(toastMessage, message, activeString, dateString))
}
