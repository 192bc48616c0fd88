/*
 * An activity that takes a request code and permission names from its launching intent, asks the
 * system for any that getMissingPermissions reports, and finishes with result code 27301 or 27302.
 * onCreate reads the extras, dims the window, then calls requestIfNeeded, finishing at once with
 * 27301 when nothing has to be asked. Otherwise the system answer arrives in
 * onRequestPermissionsResult, which checks the stored code, lets allGranted pick the result and
 * returns the names and grant results as extras. Launching without the expected extras throws.
 */
package app.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager.LayoutParams
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import kr.co.talvorix.arklibrary.core.ArkApplication

/**
 * PermissionActivity
 *
 * 권한 요청 후, 결과를 받기 위한 공통 Activity
 *
 */
class PermissionActivity : AppCompatActivity() {
    /**
     * Kept so that onRequestPermissionsResult can ignore answers for any other code.
     */
    private var requestCode: Int = 0
    private lateinit var permissions: Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null && intent.hasExtra("IE_REQUEST_CODE") && (intent.hasExtra("IE_REQUEST_PERMISSIONS")
                        || intent.hasExtra("IE_REQUEST_PERMISSIONS_MAP"))
        ) {
            requestCode = intent.extras!!.getInt("IE_REQUEST_CODE")

            when {
                // When both extras are present, the string array wins; a null array becomes an
                // empty one.
                intent.hasExtra("IE_REQUEST_PERMISSIONS") -> {
                    permissions = intent.getStringArrayExtra("IE_REQUEST_PERMISSIONS") ?: arrayOf()
                }

                intent.hasExtra("IE_REQUEST_PERMISSIONS_MAP") -> {
                    @Suppress("UNCHECKED_CAST")
                    val requestPermissionsMap = intent.getSerializableExtra("IE_REQUEST_PERMISSIONS_MAP") as HashMap<String, *>
                    val count = requestPermissionsMap.count()

                    if (count > 0) {
                        // Only the map keys become permission names and the values are ignored, so
                        // a map with two keys yields a two-element array in key-set order.
                        permissions = Array(requestPermissionsMap.count()) { requestPermissionsMap.keys.elementAt(it) }
                    } else {
                        throw RuntimeException("Request PermissionsMap is empty.")
                    }
                }
            }
        } else {
            // Also reached when the intent has a request code but neither permission extra.
            throw RuntimeException("This Activity needs to be launched using the static startActivityForResult() method.")
        }

        // Dims what is behind to 80 percent and centers the window.
        val params = LayoutParams()
        params.flags = LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = 0.8f
        params.gravity = Gravity.CENTER

        window.attributes = params

        // 27301: 권한 허용, 27302: 권한 거부
        if (requestIfNeeded(this, requestCode, *permissions)) {
            // This path sets no result intent, so the caller gets 27301 with no data.
            setResult(27301)
            finish()
        }
    }

    /**
     * onRequestPermissionsResult
     *
     * 권한 결과를 수신
     *
     * @param requestCode Int
     * @param permissions Array<out String>
     * @param grantResults IntArray
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // For a different code, no result is set and the activity stays open.
        if (this.requestCode == requestCode) {
            val result = Intent()
            result.putExtra("IE_REQUEST_PERMISSIONS", permissions)
            result.putExtra("IE_RESULT_PERMISSIONS", grantResults)

            // An empty grantResults array counts as denied and gives 27302.
            if (allGranted(grantResults)) {
                setResult(27301, result)
                finish()
            } else {
                setResult(27302, result)
                finish()
            }
        }
    }

     companion object {
        /**
         * requestIfNeeded
         *
         * 권한 요청
         *
         * @param activity Activity
         * @param requestCode Int
         * @param permissions Array<out String>
         * @return Boolean
         */
        fun requestIfNeeded(activity: Activity?, requestCode: Int, vararg permissions: String?): Boolean {
            // Null names are dropped before the check.
            val permissionsToRequest = ArkApplication.getInstance().appInfo.getMissingPermissions(*permissions.filterNotNull().toTypedArray())

            if (permissionsToRequest.isNotEmpty()) {
                // The activity must be non-null only when something is missing.
                ActivityCompat.requestPermissions(activity!!, permissionsToRequest, requestCode)

                // False means the answer comes later through onRequestPermissionsResult.
                return false
            }

            return true
        }

        /**
         * allGranted
         *
         * 권한이 모두 잘 동의 되었는지 여부를 확인
         *
         * @param values IntArray
         * @return Boolean
         */
        fun allGranted(values: IntArray): Boolean {
            // For example, [GRANTED, DENIED] returns false at the second value.
            if (values.isEmpty()) {
                return false
            } else {
                for (requestCode in values) {
                    if (requestCode != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }

            return true
        }
    }
}
