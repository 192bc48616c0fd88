/*
 * Models a request as idle or carrying a possibly null value.
 */
package app.diff

sealed class RequestState<out T: Any?> {

    object Idle: RequestState<Nothing>()
    data class Data<T: Any?>(val request: T): RequestState<T>()

}
