/*
 * Fetches app info from the device API in a coroutine and publishes it as LiveData. A caller
 * invokes requestSiteOff with a query's version and phone, then observes getSiteOffLiveData for
 * the result.
 */
package kr.co.talvorix.ui.web_view.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.talvorix.common.api.DeviceApi
import kr.co.talvorix.etc.extension.handleApiResult
import kr.co.talvorix.ui.splash.data.AppInfo
import kr.co.talvorix.ui.splash.data.SplashQuery

@HiltViewModel
class SiteOffWebViewViewModel @Inject constructor(
    private val facadeService: DeviceApi
) : ViewModel() {

    private val siteOffLiveData = MutableLiveData<AppInfo>()

    /**
     * This is exposed as read-only LiveData, so only this view model can set the value.
     */
    fun getSiteOffLiveData(): LiveData<AppInfo> = siteOffLiveData

    fun requestSiteOff(siteOffArgs: SplashQuery) {
        viewModelScope.launch {
            val appInfo = facadeService.getAppInfo(siteOffArgs.version, siteOffArgs.phone).handleApiResult()

            // A null result is dropped, so observers keep the last posted value, or receive
            // nothing if none was posted.
            if (appInfo != null) {
                siteOffLiveData.value = appInfo
            }
        }
    }
}
