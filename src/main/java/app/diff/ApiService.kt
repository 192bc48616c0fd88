/*
 * Declares a Retrofit GET that fetches a list of pick items, or an error model, from a URL given
 * at each call.
 */
package app.diff

import kr.co.talvorix.arklibrary.api.ApiResult
import kr.co.talvorix.arklibrary.api.ErrorModel
import kr.co.talvorix.data.module.RecoPickItemModel
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {

    @GET
    suspend fun fetchList(@Url requestUrl: String): kr.co.talvorix.arklibrary.api.ApiResult<List<RecoPickItemModel>, ErrorModel>
}
