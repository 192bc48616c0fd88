package kr.co.talvorix.arklibrary.arch

import kr.co.talvorix.arklibrary.arch.etc.PullRefreshConfig

/**
 * 아무 설정도 하지 않는 [PullRefreshConfig] 블록입니다.
 */
internal val NoOpConfigBlock = fun (_: PullRefreshConfig) {}
