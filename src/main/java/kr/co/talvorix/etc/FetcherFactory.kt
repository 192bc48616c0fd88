/*
 * Java callers reach this as FetcherFactory.create(), each call building a new fetcher.
 */
@file:JvmName("FetcherFactory")

package kr.co.talvorix.etc

fun create(): RetryingUrlFetcher {
    return RetryingUrlFetcher()
}
