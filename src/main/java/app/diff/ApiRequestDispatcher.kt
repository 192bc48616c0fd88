package app.diff

/**
 * HTTP 메소드에 따라서 적절한 API 호출
 * 지원하지 않는 메소드는 null 반환
 */
suspend fun ShopApi.dispatchRequest(
    method: String?,
    requestUrl: String,
) = when (method) {
    "GET" -> getByUrl(requestUrl)
    "PUT" -> putByUrl(requestUrl)
    "HEAD" -> headByUrl(requestUrl)
    "POST" -> postByUrl(requestUrl)
    "PATCH" -> patchByUrl(requestUrl)
    "DELETE" -> deleteByUrl(requestUrl)
    else -> null
}
