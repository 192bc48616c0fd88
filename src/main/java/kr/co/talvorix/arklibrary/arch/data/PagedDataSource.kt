/*
 * Adds merging of a fetched response for a request on top of plain fetching.
 */
package kr.co.talvorix.arklibrary.arch.data

interface PagedDataSource< Request, Response > : DataSource2<Request,Response> {
    suspend fun mergeResponse( request: Request, response: Response ): Response
}
