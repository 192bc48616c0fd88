/*
 * Sends a multipart upload through a Retrofit service built for the given base URL and reports the
 * parsed ResponseData, or null on any failure, through a callback. It serves no cached data, since
 * fetch always returns null.
 */
package kr.co.talvorix.ui.image_editor.editor.main.data

import kotlinx.coroutines.withContext
import kr.co.talvorix.arklibrary.arch.data.BaseDataSource
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.ui.image_editor.gallery.main.data.ResponseData
import kr.co.talvorix.ui.image_editor.gallery.main.data.UploadServiceProvider
import logger.Logger2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.imagepicker.RequestData

class UploadDataSource: BaseDataSource<Unit, Unit> {
    override suspend fun fetch(request: Unit, forceRefresh: Boolean): List<Unit>? = null

    suspend fun upload(baseUrl: String, data: RequestData, callback: (ResponseData?) -> Unit) {
        withContext(ArkDispatchers.ioDispatcher) {
            val service = UploadServiceProvider.instance.createService(baseUrl)

            // enqueue is asynchronous, so withContext returns before the reply arrives; the result
            // reaches the caller only through UploadCallback.
            service.upload(data.map, data.imageList)
                .enqueue(UploadCallback(callback))
        }
    }

    class UploadCallback(private val callback: (ResponseData?) -> Unit) :
        Callback<ResponseData> {
        override fun onResponse(call: Call<ResponseData>,
                                response: Response<ResponseData>) {
            // A non-2xx reply, an empty body and a transport failure in onFailure all end in null,
            // so the caller cannot tell them apart.
            if (response.isSuccessful && response.body() != null) {
                callback(response.body() as ResponseData)
            } else {
                Logger2.instance.log("사진 업로드 도중 오류가 발생하였습니다.")
                callback(null)
            }
        }

        override fun onFailure(call: Call<ResponseData>, t: Throwable) {
            Logger2.instance.log("사진 업로드 FAIL : $t")
            callback(null)
        }
    }
}
