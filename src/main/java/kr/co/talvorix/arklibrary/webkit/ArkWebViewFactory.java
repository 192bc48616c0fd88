package kr.co.talvorix.arklibrary.webkit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import y5.c;

@e_2
@x_2
@y_2
public final class ArkWebViewFactory implements Factory<CookieStore> {
    private c contextProvider;

    @Override
    public CookieStore get() {
        return newArkWebView((Context) contextProvider.get());
    }

    /**
     * Static so a CookieStore can be built without a factory instance.
     */
    public static CookieStore newArkWebView(Context context) {
        return new CookieStore(context);
    }
}
