package kr.co.talvorix.di

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.core.AppInfo
import kr.co.talvorix.arklibrary.core.AppPreferences

/**
 * The application-level bindings that NetworkModule and the injected singletons read but no other
 * module provides: the application as MainApplication, the app's preferences and its app info.
 */
@Module
@InstallIn(SingletonComponent::class)
object ApplicationModule {

    @Provides
    fun provideMainApplication(application: Application): MainApplication {
        return application as MainApplication
    }

    @Provides
    @Singleton
    fun provideAppPreferences(application: Application): AppPreferences {
        return AppPreferences(application)
    }

    @Provides
    fun provideAppInfo(application: MainApplication): AppInfo {
        return application.appInfo
    }
}
