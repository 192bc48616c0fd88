package kr.co.talvorix.arklibrary.api

/**
 * An exception to throw if an error occurred as a result of calling an API.
 */
class FetchException(message: String? = null) : Exception(message)
