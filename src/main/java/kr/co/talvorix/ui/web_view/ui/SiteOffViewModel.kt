/*
 * Requests app info for a splash query on the view model's coroutine scope and exposes the outcome
 * as read-only LiveData. When the handled API result is null, nothing is posted, so observers keep
 * whatever value they last received.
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
class SiteOffViewModel @Inject constructor(
    private val facadeService: DeviceApi
) : ViewModel() {

    private val resultLiveData = MutableLiveData<AppInfo?>()
    val result: LiveData<AppInfo?> = resultLiveData

    fun fetchSiteOffInfo(query: SplashQuery) {
        viewModelScope.launch {
            val apiResult = facadeService.getAppInfo(
                query.version,
                query.phone
            )

            val response = apiResult.handleApiResult()
            response?.let {
                // Setting value must happen on the main thread, and viewModelScope launches on the
                // main dispatcher by default.
                resultLiveData.value = response
            }
        }
    }
}
