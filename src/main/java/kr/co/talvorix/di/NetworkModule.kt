/*
 * Hilt module that builds app-wide singletons: the application as Context, Crashlytics, a
 * preferences-backed AuthRepository, three named OkHttpBuilder configurations and five Retrofit
 * service interfaces. The AuthRepository feeds every named builder, and each builder reaches the
 * API providers by its @Named string, so renaming one side requires the same change on the other.
 * Every API provider repeats one sequence: create an ApiClient, give it a base URL and the chosen
 * builder, stop with an error on a blank URL, add a trailing slash, then build Retrofit with the
 * result call adapter and three converters. DeviceApi, ShopApi and ApiService share the facade URL
 * and the strict-header builder, AuthTokenApi uses the facade auth URL, and UserInfoApi uses the
 * auth URL.
 */
package kr.co.talvorix.di

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.api.ApiClient
import kr.co.talvorix.arklibrary.api.ApiResultCallAdapterFactory
import kr.co.talvorix.arklibrary.api.AuthRepository
import kr.co.talvorix.arklibrary.api.ClientCaches
import kr.co.talvorix.arklibrary.api.OkHttpBuilder
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.arklibrary.core.DeviceInfoStore
import kr.co.talvorix.arklibrary.core.DeviceStore
import kr.co.talvorix.common.api.createAuthHeaders
import kr.co.talvorix.common.api.createStrictAuthHeaders
import kr.co.talvorix.common.api.AuthInterceptor
import kr.co.talvorix.common.api.AuthTokenApi
import kr.co.talvorix.common.api.DeviceApi
import kr.co.talvorix.common.api.UserInfoApi
import kr.co.talvorix.common.auth.CredentialManager
import config.Config
import app.diff.ApiService
import app.diff.ShopApi
import app.route.NotificationHandler
import app.route.SchemeHandler
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import dagger.Module

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideContext(application: MainApplication): Context {
        // Any injected Context is the application object, which lives as long as the process, so
        // singletons holding it do not keep an activity alive.
        return application
    }

    @Provides
    @Singleton
    fun provideCrashlytics(): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }

    @Provides
    @Singleton
    fun provideSession(appPref: AppPreferences): AuthRepository {
        // One CredentialManager over AppPreferences is the session passed to every OkHttpBuilder
        // below, so they all share the same instance.
        return CredentialManager(appPref)
    }

    @Provides
    @Singleton
    @Named("facade_auth_api_option")
    fun provideFacadeAuthApiOptions(session: AuthRepository): OkHttpBuilder {
        // Built the same way as the "auth" builder: headers from createAuthHeaders plus an
        // AuthInterceptor over the same session. The two names still yield two separate singleton
        // instances.
        return createAuthHeaders(session).apply {
            addInterceptor {
                AuthInterceptor(session)
            }
        }
    }

    @Provides
    @Singleton
    @Named("facade_api_option")
    fun provideFacadeApiOptions(session: AuthRepository): OkHttpBuilder {
        // Unlike the other two builders, this one uses createStrictAuthHeaders and adds no
        // AuthInterceptor.
        return createStrictAuthHeaders(session)
    }

    @Provides
    @Singleton
    @Named("auth")
    fun provideAuthApiOptions(session: AuthRepository): OkHttpBuilder {
        return createAuthHeaders(session).apply {
            addInterceptor {
                AuthInterceptor(session)
            }
        }
    }

    @Provides
    @Singleton
    fun provideErrorReporter(appPref: AppPreferences, crashlytics: FirebaseCrashlytics): SchemeHandler {
        return SchemeHandler(appPref, crashlytics)
    }

    @Provides
    @Singleton
    fun provideAppPrefStore(appPref: AppPreferences): DeviceStore {
        return DeviceInfoStore(appPref)
    }

    @Provides
    @Singleton
    fun provideCacheStore(appPref: AppPreferences): NotificationHandler {
        // Despite the method name, this provides NotificationHandler, which takes only
        // AppPreferences, like DeviceInfoStore above.
        return NotificationHandler(appPref)
    }

    @Provides
    @Singleton
    fun provideFacadeApi(@Named("facade_api_option") facadeApiOptions: OkHttpBuilder): DeviceApi {
        // Here the ApiClient only supplies the base URL, the HTTP client and a converter for Unit;
        // Retrofit then creates the service from the interface class.
        val apiClient = ApiClient<DeviceApi>()
        // The URL comes from a provider lambda rather than a fixed string, and baseUrl is checked
        // just below after this is set.
        apiClient.setBaseUrlProvider { Config.Facade.baseUrl() }
        apiClient.setHttpOptionsProvider { facadeApiOptions }
        // The envelope type is Unit, so a missing response parser is accepted
        if (apiClient.responseParser == null && Unit::class.java != Unit::class.java &&
            (Unit::class.java as Class<*>) != Void::class.java
        ) {
            error("responseParser must be set with Envelope")
        }
        // error throws IllegalStateException, so an empty or whitespace-only URL makes this
        // singleton fail to build and the injection fails with it.
        if (apiClient.baseUrl.isBlank()) {
            error("baseUrl must be set")
        }
        // Retrofit rejects a base URL whose path does not end in '/'. A base of ".../v1" becomes
        // ".../v1/", so relative service paths resolve beneath it.
        if (apiClient.baseUrl.last() != '/') {
            apiClient.baseUrl = apiClient.baseUrl + "/"
        }
        // Retrofit asks converter factories in the order they are added and uses the first one
        // that handles a type. Scalars come first, then the ApiClient converter for Unit, then
        // ClientCaches.defaultConverter for anything left.
        return Retrofit.Builder()
            .baseUrl(apiClient.baseUrl)
            .client(apiClient.createHttpClient())
            .addCallAdapterFactory(ApiResultCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(apiClient.converterFor(Unit::class.java))
            .addConverterFactory(ClientCaches.defaultConverter)
            .build()
            .create(DeviceApi::class.java)
    }

    @Provides
    @Singleton
    fun provideContentApi(@Named("facade_api_option") facadeApiOptions: OkHttpBuilder): ShopApi {
        // Same steps as provideFacadeApi, with ShopApi as the service type.
        val apiClient = ApiClient<ShopApi>()
        apiClient.setBaseUrlProvider { Config.Facade.baseUrl() }
        apiClient.setHttpOptionsProvider { facadeApiOptions }
        if (apiClient.responseParser == null && Unit::class.java != Unit::class.java &&
            (Unit::class.java as Class<*>) != Void::class.java
        ) {
            error("responseParser must be set with Envelope")
        }
        if (apiClient.baseUrl.isBlank()) {
            error("baseUrl must be set")
        }
        if (apiClient.baseUrl.last() != '/') {
            apiClient.baseUrl = apiClient.baseUrl + "/"
        }
        return Retrofit.Builder()
            .baseUrl(apiClient.baseUrl)
            .client(apiClient.createHttpClient())
            .addCallAdapterFactory(ApiResultCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(apiClient.converterFor(Unit::class.java))
            .addConverterFactory(ClientCaches.defaultConverter)
            .build()
            .create(ShopApi::class.java)
    }

    @Provides
    @Singleton
    fun provideServiceApi(@Named("facade_api_option") facadeApiOptions: OkHttpBuilder): ApiService {
        // Same steps again, for ApiService on the facade URL and the strict-header builder.
        val apiClient = ApiClient<ApiService>()
        apiClient.setBaseUrlProvider { Config.Facade.baseUrl() }
        apiClient.setHttpOptionsProvider { facadeApiOptions }
        if (apiClient.responseParser == null && Unit::class.java != Unit::class.java &&
            (Unit::class.java as Class<*>) != Void::class.java
        ) {
            error("responseParser must be set with Envelope")
        }
        if (apiClient.baseUrl.isBlank()) {
            error("baseUrl must be set")
        }
        if (apiClient.baseUrl.last() != '/') {
            apiClient.baseUrl = apiClient.baseUrl + "/"
        }
        return Retrofit.Builder()
            .baseUrl(apiClient.baseUrl)
            .client(apiClient.createHttpClient())
            .addCallAdapterFactory(ApiResultCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(apiClient.converterFor(Unit::class.java))
            .addConverterFactory(ClientCaches.defaultConverter)
            .build()
            .create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideFacadeAuthApi(@Named("facade_auth_api_option") facadeAuthApiOptions: OkHttpBuilder): AuthTokenApi {
        val apiClient = ApiClient<AuthTokenApi>()
        // AuthTokenApi is the only service on the facade auth base URL and the only one using the
        // "facade_auth_api_option" builder.
        apiClient.setBaseUrlProvider { Config.Auth.facadeAuthBaseUrl() }
        apiClient.setHttpOptionsProvider { facadeAuthApiOptions }
        if (apiClient.responseParser == null && Unit::class.java != Unit::class.java &&
            (Unit::class.java as Class<*>) != Void::class.java
        ) {
            error("responseParser must be set with Envelope")
        }
        if (apiClient.baseUrl.isBlank()) {
            error("baseUrl must be set")
        }
        if (apiClient.baseUrl.last() != '/') {
            apiClient.baseUrl = apiClient.baseUrl + "/"
        }
        return Retrofit.Builder()
            .baseUrl(apiClient.baseUrl)
            .client(apiClient.createHttpClient())
            .addCallAdapterFactory(ApiResultCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(apiClient.converterFor(Unit::class.java))
            .addConverterFactory(ClientCaches.defaultConverter)
            .build()
            .create(AuthTokenApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAuthApi(@Named("auth") authApiOptions: OkHttpBuilder): UserInfoApi {
        val apiClient = ApiClient<UserInfoApi>()
        // UserInfoApi is the only service on Config.Auth.authBaseUrl and the only one built with
        // the "auth" builder.
        apiClient.setBaseUrlProvider { Config.Auth.authBaseUrl() }
        apiClient.setHttpOptionsProvider { authApiOptions }
        if (apiClient.responseParser == null && Unit::class.java != Unit::class.java &&
            (Unit::class.java as Class<*>) != Void::class.java
        ) {
            error("responseParser must be set with Envelope")
        }
        if (apiClient.baseUrl.isBlank()) {
            error("baseUrl must be set")
        }
        if (apiClient.baseUrl.last() != '/') {
            apiClient.baseUrl = apiClient.baseUrl + "/"
        }
        return Retrofit.Builder()
            .baseUrl(apiClient.baseUrl)
            .client(apiClient.createHttpClient())
            .addCallAdapterFactory(ApiResultCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(apiClient.converterFor(Unit::class.java))
            .addConverterFactory(ClientCaches.defaultConverter)
            .build()
            .create(UserInfoApi::class.java)
    }
}
