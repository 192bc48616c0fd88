package kr.co.talvorix.common.web;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import y5.c;

@e_2
@x_2
@y_2
public final class AppCookieManagerFactory implements Factory<AppCookieManager> {
    private c contextProvider;

    @Override
    public AppCookieManager get() {
        return newAppCookieManager((Context) contextProvider.get());
    }

    /**
     * A new AppCookieManager is built per call from the given Context. Nothing is cached.
     */
    public static AppCookieManager newAppCookieManager(Context context) {
        return new AppCookieManager(context);
    }
}
