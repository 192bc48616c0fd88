/*
 * Shows a splash screen that gathers an advertising ID and a Firebase push token, checks Firebase
 * Remote Config for an app update, and then opens MainActivity. initView starts the ADID lookup on
 * a background thread, which sets bGetADID when it ends. onResume reads the remote config and
 * either shows an update dialog or posts a message to hdl after two seconds. The handler polls
 * until bGetADID is set, then waits a limited number of retries for a token before moving on.
 * onPause drops pending messages and dismisses the dialog, so each resume runs the check again.
 */
package kr.co.talvorix.view

import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Message

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import java.io.IOException

import kr.co.talvorix.R
import kr.co.talvorix.base.BaseActivity
import kr.co.talvorix.common.Dlog
import kr.co.talvorix.data.Adid
import kr.co.talvorix.databinding.ActivitySplashBinding
import kr.co.talvorix.etc.TalvorixPreference
import kr.co.talvorix.etc.extension.getVersionInfo
import kr.co.talvorix.etc.extension.isBlankStr
import kr.co.talvorix.etc.extension.isNotBlankStr
import kr.co.talvorix.etc.util.VersionDiffUtil
import kr.co.talvorix.view.dialog.ShowAlertDialog

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    private val REQUEST_CODE_UPDATE = 1000
    val RETRY_MAX_COUNT = 10
    @Volatile var bGetADID = false
    private var dialog: ShowAlertDialog? = null
    private var url:String? = null

    /**
     * Filled only when the lookup succeeds and ad tracking is not limited; goToMain adds it to the
     * intent only when it is not blank.
     */
    private val adid = Adid()

    /**
     * Counts 500 ms retries spent waiting for a token; with RETRY_MAX_COUNT of 10 the handler
     * gives up about 5 seconds after the ADID lookup has finished.
     */
    var retryCount = 0

    // Once the ADID lookup has finished, waits for an FCM token (retrying) and then opens the main screen
    private var hdl: Handler = object : Handler() {
        // Only proceeds once the ADID lookup has set bGetADID; until then the check repeats every
        // 500 ms.
        override fun handleMessage(msg: Message) {
            if (bGetADID) {
                var token = TalvorixPreference.getFCMToken(this@SplashActivity)
                // The completion listener runs later, not within this call, so the blank check
                // below normally still sees the empty value; the saved token is read from
                // preferences on a later retry.
                if (token.isNullOrEmpty()) {
                    val task = FirebaseInstanceId.getInstance().instanceId
                    task.addOnCompleteListener(OnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            Dlog.w("getInstanceId failed ${task.exception}")
                            return@OnCompleteListener
                        }
                        token = task.result!!.token
                        Dlog.d("Refreshed token: $token")
                        TalvorixPreference.setFCMToken(this@SplashActivity, token!!)
                    })
                }
                Dlog.i("token = $token")
                if (token.isBlankStr()) {
                    // retryCount goes 0 to 10 over ten reposts; on the eleventh pass it equals 10,
                    // and MainActivity opens without a token.
                    if (retryCount >= RETRY_MAX_COUNT) {
                        Dlog.d("Can't get FCM Token.")
                        goToMain()
                    } else {
                        retryCount++
                        sendEmptyMessageDelayed(0, 500)
                    }
                } else {
                    goToMain(token)
                }
            } else {
                // The ADID lookup has not finished yet, so the same check runs again in 500 ms.
                sendEmptyMessageDelayed(0, 500)
            }
        }
    }

    private fun getADID() {
        AsyncTask.execute {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                // When the user has limited ad tracking, adid is left unset and only a log line is
                // written.
                if (!adInfo.isLimitAdTrackingEnabled) {
                    adid.adid = adInfo.id
                    Dlog.i("ADID = " + adid.adid)
                } else {
                    Dlog.i("광고 맞춤설정 선택 해제 활성화 되어 ADID를 가지고 올 수 없음.")
                }
            } catch (e: IOException) {
                Dlog.i("FAIL get ADID.")
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                Dlog.i("FAIL get ADID.")
                e.printStackTrace()
            } catch (e: GooglePlayServicesRepairableException) {
                Dlog.i("FAIL get ADID.")
                e.printStackTrace()
            } finally {
                // Runs on success, opt-out and failure alike, so the handler's polling stops
                // waiting whatever the lookup's outcome.
                bGetADID = true
            }
        }
    }

    override fun initView() {
        Dlog.i("initView")
        binding.activity = this
        // The optional url extra from the launching intent is kept and passed on to MainActivity.
        url = intent.getStringExtra("url")
        getADID()
    }


    override fun onResume() {
        super.onResume()
        Dlog.i("onResume")
        setFireBaseRemoteConfig()
    }

    override fun onPause() {
        super.onPause()
        Dlog.i("onPause")
        // onResume posts a new message (or shows the update dialog again), so pending ones are dropped.
        hdl.removeMessages(0)
        dialog?.let {
            it.dismiss()
        }
    }

    /**
     * Each extra is added only when non-blank. finish() removes the splash from the back stack.
     */
    fun goToMain(token: String? = null){
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        if (token.isNotBlankStr()) {
            intent.putExtra("fcm_token", token)
        }
        if(adid.adid .isNotBlankStr()) {
            intent.putExtra("adid",adid.adid)
        }
        if(url.isNotBlankStr()){
            intent.putExtra("url",url)
        }
        startActivity(intent)
        finish()
    }

    private fun setFireBaseRemoteConfig(){
        // With a 3600-second minimum fetch interval, fetches made within an hour of the last one
        // use cached values.
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
              .setMinimumFetchIntervalInSeconds(3600)
              .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // The fetch runs asynchronously, so the values read below come from the config activated
        // earlier or from the XML defaults. A newly fetched config takes effect only on a later
        // resume.
        mFirebaseRemoteConfig.fetchAndActivate()
              .addOnCompleteListener(this) { task ->
                  if (task.isSuccessful) {
                      val updated = task.result

                      Dlog.i("result = Config params updated: $updated, task = $task")
                      Dlog.i("Fetch and activate succeeded")

                  } else {
                      Dlog.i("Fetch failed")
                  }
              }
        val update          = mFirebaseRemoteConfig.getBoolean("update")
        val updateForce     = mFirebaseRemoteConfig.getBoolean("forced_update")
        val msg             = mFirebaseRemoteConfig.getString("update_contents_optional")
        val msgForce        = mFirebaseRemoteConfig.getString("update_contents_forced")
        val appVersion      = getVersionInfo()
        // An empty remote version falls back to the installed version, so both sides of the
        // comparison are the same string.
        val playStoreVersion = if(mFirebaseRemoteConfig.getString("app_version_aos").isEmpty()){
            appVersion
        } else {
            mFirebaseRemoteConfig.getString("app_version_aos")
        }


        Dlog.i("test : appVersion = $appVersion")
        Dlog.i("test : playStoreVersion = $playStoreVersion")
        Dlog.i("test : update = $update")
        Dlog.i("test : updateForce = $updateForce")

        if(update){
            val versionCompare = VersionDiffUtil()
            // When compareTo returns true, the dialog is shown instead of posting to the handler,
            // so the splash then waits on the user.
            if(versionCompare.compareTo(appVersion,playStoreVersion)){
                showDialog(updateForce, msg, msgForce)
            } else {
                // The 2-second delay keeps the splash visible before the handler starts polling.
                hdl.sendEmptyMessageDelayed(0, 2000L)
            }
        }else{
            hdl.sendEmptyMessageDelayed(0, 2000L)
        }
    }

    private fun showDialog(updateForce: Boolean, msg: String, msgForce: String){
        // The forced dialog has only the store action and never posts to hdl, so the splash does
        // not move on. The optional dialog's rEListener resumes the flow after 2 seconds.
        dialog = if(updateForce){
            ShowAlertDialog(msgForce, listener = { dialog, which ->
                val intent = Intent(
                      Intent.ACTION_VIEW,
                      Uri.parse("https://play.google.com/store/apps/details?id=" + "kr.co.talvorix")
                )
                dialog.dismiss()
                startActivity(intent)
            })
        } else {
            ShowAlertDialog(msg, listener = { dialog, which ->
                val intent = Intent(
                      Intent.ACTION_VIEW,
                      Uri.parse("https://play.google.com/store/apps/details?id=" + "kr.co.talvorix")
                )
                dialog.dismiss()
                startActivity(intent)
            }, rEListener = { dialog, which ->
                hdl.sendEmptyMessageDelayed(0, 2000L)
                dialog.dismiss()
            })
        }
        // The class's simple name is used as the fragment tag.
        dialog?.show(supportFragmentManager, SplashActivity::class.java.simpleName)
    }

    override fun getLayoutRes() : Int {
        return R.layout.activity_splash
    }

}
