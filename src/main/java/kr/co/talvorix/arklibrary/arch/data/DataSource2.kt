/*
 * Declares one suspending fetch that turns a request into a response.
 */
package kr.co.talvorix.arklibrary.arch.data

interface DataSource2< in Request, Response > {
    suspend fun fetch( request: Request, forceRefresh: Boolean ) : Response
}
