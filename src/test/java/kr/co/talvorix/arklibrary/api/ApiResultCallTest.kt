/*
 * Checks how ApiResultCallAdapterFactory turns the responses of suspend Retrofit methods into
 * ApiResult cases. Each test queues canned responses on a local MockWebServer, builds a client
 * with api(), calls one method and checks the result's subtype together with the server's request
 * count. The server is started in setUp and shut down in tearDown, so every test gets its own
 * queue and its own count. The last test calls ShopApi's dispatchRequest instead of TestApi, with
 * the converters built the same way.
 */
package kr.co.talvorix.arklibrary.api

import app.diff.ShopApi
import app.diff.dispatchRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET

/** ApiResult through ApiResultCallAdapterFactory, with the converters the app's Retrofit clients use. */
class ApiResultCallTest {
    class Item { var name: String? = null }

    interface TestApi {
        @GET("item")
        suspend fun item(): ApiResult<Item, ErrorModel>

        /**
         * max = 2 allows two more attempts after the first: the retry test sends two 503s and then
         * a 200, which makes three requests in all.
         */
        @Retry(max = 2)
        @GET("item")
        suspend fun itemWithRetry(): ApiResult<Item, ErrorModel>
    }

    private val server = MockWebServer()

    @Before fun setUp() = server.start()
    @After fun tearDown() = server.shutdown()

    /**
     * The baseUrl parameter lets networkErrorIsReported point the client at a closed server.
     * Retrofit asks converter factories in the order they were added, so the scalars converter
     * takes the types it handles first and the app's default converter reads the JSON into Item
     * and ErrorModel.
     */
    private fun api(baseUrl: String = server.url("/").toString()): TestApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .addCallAdapterFactory(ApiResultCallAdapterFactory())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(ClientCaches.defaultConverter)
        .build()
        .create(TestApi::class.java)

    @Test
    fun successBodyIsParsed() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"name":"shoes"}"""))
        val result = api().item()
        assertEquals("shoes", ((result as ApiResult.Success).body as Item).name)
    }

    @Test
    fun errorBodyBecomesApiErrorWithItsCode() = runBlocking {
        // The 409 body is read as ErrorModel, so action and message reach ApiError next to the
        // HTTP code.
        server.enqueue(MockResponse().setResponseCode(409).setBody("""{"status":409,"action":"login","message":"dup"}"""))
        val result = api().item() as ApiResult.ApiError<*>
        assertEquals(409, result.code)
        val error = result.body as ErrorModel
        assertEquals("dup", error.message)
        assertEquals("login", error.action)
        // no retry without @Retry
        assertEquals(1, server.requestCount)
    }

    @Test
    fun unreadableErrorGivesTimeoutOn504AndUnknownOtherwise() = runBlocking {
        // A 504 with no body gives TimeoutError and a 500 whose body is not JSON gives
        // UnknownError: when the error body can't be read, the status code picks the case.
        server.enqueue(MockResponse().setResponseCode(504))
        assertTrue(api().item() is ApiResult.TimeoutError)
        server.enqueue(MockResponse().setResponseCode(500).setBody("not json"))
        assertTrue(api().item() is ApiResult.UnknownError)
    }

    @Test
    fun networkErrorIsReported() = runBlocking {
        // The server is started only to get a free URL and is shut down right away, so the call
        // fails before any response arrives and comes back as NetworkError; the result's toString
        // is the failure message.
        val closed = MockWebServer().apply { start() }
        val url = closed.url("/").toString()
        closed.shutdown()
        val result = api(url).item()
        assertTrue(result.toString(), result is ApiResult.NetworkError)
    }

    @Test
    fun retryAnnotatedCallIsRetriedUntilItSucceeds() = runBlocking {
        // With @Retry(max = 2) the two 503s are retried and the third attempt succeeds;
        // requestCount 3 shows that each attempt reached the server.
        server.enqueue(MockResponse().setResponseCode(503).setBody("""{"status":503}"""))
        server.enqueue(MockResponse().setResponseCode(503).setBody("""{"status":503}"""))
        server.enqueue(MockResponse().setBody("""{"name":"third"}"""))
        val result = api().itemWithRetry()
        assertEquals("third", ((result as ApiResult.Success).body as Item).name)
        assertEquals(3, server.requestCount)
    }

    @Test
    fun headRequestThroughShopApiSucceeds() = runBlocking {
        // The shop API's HEAD method, as the request dispatcher picks it for a "HEAD" method.
        server.enqueue(MockResponse())
        val shopApi = Retrofit.Builder().baseUrl(server.url("/")).client(OkHttpClient())
            .addCallAdapterFactory(ApiResultCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(ClientCaches.defaultConverter)
            .build().create(ShopApi::class.java)
        // dispatchRequest gets a full URL and chooses the HEAD method from the "HEAD" string. The
        // empty 200 counts as Success, and takeRequest confirms the method that was actually sent.
        assertTrue(shopApi.dispatchRequest("HEAD", server.url("/brand/1").toString()) is ApiResult.Success)
        assertEquals("HEAD", server.takeRequest().method)
    }
}
