/*
 * Joins single fetching and paged fetching into one type, with invariant type parameters.
 */
package kr.co.talvorix.arklibrary.arch.data

interface CombinedDataSource< Request, Response > : BaseDataSource<Request, Response>, PageFetcher<Request, Response>
