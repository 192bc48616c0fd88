package kr.co.talvorix.arklibrary.arch.data

/**
 * The page and URL request lambdas call this only when the source implements it.
 */
interface PageFetcher< Request, Response > {
    suspend fun fetchPage( request: Request, prevResponse: Response?, page: Int  ): PageResponse<Response>

    /**
     * This will fetch data using url
     */
    suspend fun fetchByUrl( requestUrl: String ): PageResponse<Response>
}
