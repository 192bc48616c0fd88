package com.kakao.ad.tracker

import com.kakao.ad.tracker.AdTracker.InstallStore

/**
 * 앱 설치 유입경로를 가지고 오는 동작이 끝난 후 후처리를 하는 Callback<br>
 *
 * <p>
 *     1. Store 에 referrer 값 저장하고 동작을 더 이상 하지 않음을 저장한다.
 * </p>
 */
internal val InstallReferrerCallback: (String?) -> Unit = {
    InstallStore.installReferrer = it // referrer 값 저장
    InstallStore.installReferrerChecked = true
}
