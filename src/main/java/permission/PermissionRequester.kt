package permission

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import kr.co.talvorix.R

class PermissionRequester private constructor(private val fragmentRef: WeakReference<Fragment>) {
    companion object {

        fun create(fragment: Fragment) = PermissionRequester(
            WeakReference(fragment)
        )
    }

    private var callback: ((Boolean) -> Unit)? = null
    private val requests = mutableListOf<PermissionGroup>()
    private var displayDialog: Boolean = true

    /**
     * registerForActivityResult must run before the fragment is created, so create() has to be
     * called during fragment setup. The launcher is null if the fragment is already gone.
     */
    private val launcher = fragmentRef.get()?.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        handleResults(it)
    }
    /**
     * enqueue한 권한 그룹에 대해 permission 체크 및 요청 실행
     */
    private fun checkAndRequest() {
        val fragment = fragmentRef.get() ?: return

        when {
            allGranted(fragment) -> grantAll()
            // This branch launches no request; it reports the current grant state to the callback
            // and clears the queued groups.
            anyShouldShowRationale(fragment) ->
                handleResults(collectPermissions().associateWith { isGranted(fragment, it) })
            else -> launchRequest()
        }
    }

    /**
     * With a null launcher nothing happens, and the callback stays pending.
     */
    private fun launchRequest() = launcher?.launch(collectPermissions())

    private fun collectPermissions(): Array<String> =
        requests.flatMap { it.permissions.toList() }.toTypedArray()

    private fun allGranted(fragment: Fragment) = requests.all { isGroupGranted(it, fragment) }
    private fun anyShouldShowRationale(fragment: Fragment) =
        requests.any { shouldShowRationale(it, fragment) }

    private fun handleResults(grantResults: Map<String, Boolean>) {
        // An empty map shows no dialog, and all{} on it is true, so the callback receives true.
        if (grantResults.isNotEmpty() && grantResults.values.any { it.not() }) {
            fragmentRef.get()?.let { showSettingsDialog(it) }
        }
        val pending = callback

        // Cleared before the callback, so a request() made from inside the callback keeps its
        // groups and its callback.
        requests.clear()
        callback = null
        pending?.invoke(grantResults.values.all { it })
    }

    // 이미 모두 허용된 경우 요청 없이 허용 결과로 처리
    private fun grantAll() {
        // Every queued permission maps to true, so the callback receives true.
        handleResults(collectPermissions().associateWith { true })
    }

    private fun showSettingsDialog(fragment: Fragment) {
        // setDisplayDialog(false) suppresses both the rationale dialog and the dialog shown after
        // a denial.
        if (!displayDialog) {
            return
        }
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.permission_dialog_title)
            .setMessage(R.string.permission_dialog_message)
            .setPositiveButton(R.string.go_to_settings) { _, _ ->
                // 설정 화면 열기
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                fragment.startActivity(intent)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                // "취소"를 누를 경우 아무 동작 없음
            }
            .show()
    }

    private fun isGranted(fragment: Fragment, permission: String) =
        ContextCompat.checkSelfPermission(fragment.requireContext(), permission) ==
                PackageManager.PERMISSION_GRANTED

    private fun isGroupGranted(group: PermissionGroup, fragment: Fragment) =
        group.permissions.all { isGranted(fragment, it) }

    private fun shouldShowRationale(group: PermissionGroup, fragment: Fragment) =
        group.permissions.any { fragment.shouldShowRequestPermissionRationale(it) }

    /**
     * 이곳에 권한 요청 그룹을 추가하고, 현재 권한 상황에 따라 권한 요청 실행
     * @param permission 요청할 권한 그룹을 전달
     * @param callback 권한 요청 결과를 받을 콜백
     */
    fun request(
        permission: Array<PermissionGroup>,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Groups pile up across calls until handleResults clears them, and each call replaces the
        // previous callback.
        requests.addAll(permission)
        this.callback = callback
        checkAndRequest()
    }

    fun setDisplayDialog(isDisplay: Boolean): PermissionRequester =
        this.apply { displayDialog = isDisplay }
}
