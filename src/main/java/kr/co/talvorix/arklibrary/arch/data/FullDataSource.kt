package kr.co.talvorix.arklibrary.arch.data

/**
 * Only sources implementing this receive the storePage and evictByUrl calls from the save and
 * evict lambdas.
 */
interface FullDataSource< Request, Response > : PagedDataSource< Request, Response >, PageFetcher< Request, Response > {

    /**
     * Stores the request and its response for the given page.
     */
    suspend fun storePage( request: Request, response: Response, page: Int )

    /**
     * Evict data using request url.
     */
    suspend fun evictByUrl( requestUrl: String )
}
