/*
 * Sends images as a multipart upload and reports the parsed result through a nullable callback.
 * uploadImages builds a service for the given path, passes the request's form fields and file
 * parts, and enqueues the call. UploadCallback then turns a failure, an unsuccessful response or
 * an empty body into null, and a success into the body.
 */
package kr.co.talvorix.ui.image_editor.gallery.main.data

import app.diff.ShopApi
import app.log.Logger2
import kr.co.talvorix.arklibrary.arch.data.BaseDataSource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.imagepicker.RequestData
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadDataSource @Inject constructor(
    private val service: ShopApi
) : BaseDataSource<Unit, Unit> {

    /**
     * Nothing is fetched here. Uploads go through uploadImages instead.
     */
    override suspend fun fetch(request: Unit, forceRefresh: Boolean) {
        // request가 따로 없는데 필요한가
        // no-op
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun uploadImages(
        apiPath: String?,
        request: RequestData,
        callback: ((ResponseData?) -> Unit)?
    ) {
        // The call is enqueued and not awaited, so this returns before the upload finishes and the
        // result arrives only through the callback.
        UploadServiceProvider.createService(apiPath)
            .uploadImages(
                request.map as HashMap<String, RequestBody>,
                request.imageList as ArrayList<MultipartBody.Part>
            )
            .enqueue(UploadCallback(callback))
    }

    class UploadCallback(private val callback: ((ResponseData?) -> Unit)?) : Callback<ResponseData> {
        override fun onFailure(call: Call<ResponseData>, t: Throwable) {
            Logger2.log("사진 업로드 FAIL : $t")
            callback?.invoke(null)
        }

        override fun onResponse(call: Call<ResponseData>, response: Response<ResponseData>) {
            if (!response.isSuccessful || response.body() == null) {
                Logger2.log("사진 업로드 도중 오류가 발생하였습니다.")
                callback?.invoke(null)
                return
            }

            // With no callback, a successful response is simply dropped.
            if (callback != null) {
                callback.invoke(response.body())
                return
            }
        }
    }

}
