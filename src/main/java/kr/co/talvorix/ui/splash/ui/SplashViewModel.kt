/*
 * Loads splash data from the repository on the view model's coroutine scope, hands its parts back
 * to the repository, then publishes the whole result through appInfo. The base class's list hook
 * returns an empty list, so loadSplashInfo is the only path that produces data here. The
 * repository calls run before the value is set, so an observer sees the result only after its app
 * info and main info have been passed on.
 */
package kr.co.talvorix.ui.splash.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.diff.AppMainInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.util.time.minutes
import kr.co.talvorix.ui.splash.data.AppInfo
import kr.co.talvorix.ui.splash.data.SplashData
import kr.co.talvorix.ui.splash.data.SplashRepository

@HiltViewModel
class SplashViewModel @Inject constructor(
    val repository: SplashRepository
) : RepositoryViewModel<Unit, Unit>(repository, 10.minutes, true) {

    /**
     * Kept private and mutable, and exposed only as read-only LiveData, so only this view model
     * can publish a value.
     */
    private val appInfoData: MutableLiveData<SplashData> = MutableLiveData()

    val appInfo: LiveData<SplashData>
        get() = appInfoData

    override suspend fun loadData(data: Any?): List<ArkItem<*>> = emptyList()

    fun loadSplashInfo() {
        viewModelScope.launch {
            val result = repository.loadSplashData()
            appInfoData.apply {
                // A null appInfo skips the repository call, so this load leaves whatever the
                // repository held before untouched.
                if (result.appInfo != null) {
                    saveAppInfo(result.appInfo)
                }

                // Unlike appInfo, a null main info is not skipped but sent to clearAppMainInfo,
                // while a non-null one goes to saveAppMainInfo.
                applyAppMainInfo(result.appMainInfo)
                value = result
            }
        }
    }

    private fun applyAppMainInfo(appMainInfo: AppMainInfo?) {
        when (appMainInfo) {
            null -> {
                repository.clearAppMainInfo()
            }

            else -> {
                repository.saveAppMainInfo(appMainInfo)
            }
        }
    }

    fun saveAppInfo(appInfo: AppInfo) {
        repository.saveAppInfo(appInfo)
    }
}
