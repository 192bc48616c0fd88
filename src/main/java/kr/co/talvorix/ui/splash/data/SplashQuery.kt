package kr.co.talvorix.ui.splash.data

import androidx.compose.runtime.internal.StabilityInferred

/** 앱 정보 조회 요청 파라미터. */
@StabilityInferred(parameters = 1)
data class SplashQuery(
    val version: String,
    val phone: String,
)
