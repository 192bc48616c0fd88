/*
 * Builds a Retrofit client for the multipart image upload endpoint, using a new OkHttp client on
 * each call that logs full request and response bodies. The base URL is put together from the
 * server config and an optional path, and the endpoint path is resolved against it.
 */
package kr.co.talvorix.ui.image_editor.gallery.main.data

import config.Config
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

object UploadServiceProvider {

    private val gsonConverterFactory = GsonConverterFactory.create()

    fun createService(apiPath: String?): UploadService {
        val clientBuilder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        clientBuilder.addInterceptor(logging)

        val client = clientBuilder.build()

        val baseUrlStr = StringBuilder()
        baseUrlStr.append(Config.Server.baseUrl())
        // Example: a null or empty path gives baseUrl plus /m/review/, while "api/x" gives baseUrl
        // plus /api/x/.
        if (apiPath.isNullOrEmpty()) {
            baseUrlStr.append("/m/review")
        } else {
            if (!apiPath.startsWith("/")) {
                baseUrlStr.append("/")
            }
            baseUrlStr.append(apiPath)
        }

        // Retrofit requires a base URL that ends in a slash, and the relative endpoint below is
        // then appended after the last path segment.
        if (!baseUrlStr.endsWith("/")) {
            baseUrlStr.append("/")
        }

        val baseUrl = baseUrlStr.toString()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(UploadService::class.java)
    }

    interface UploadService {
        @Multipart
        @POST("callUrlUploadedImages_data")
        fun uploadImages(
            @PartMap requestData : HashMap<String, RequestBody>,
            @Part files : ArrayList<MultipartBody.Part>,
        ): Call<ResponseData>
    }

}
