/*
 * Fetches a Hilt entry point of the given type from the AppComponent of the context's application.
 */
package dagger.hilt.android

import android.content.Context
import component.AppComponent
import dagger.hilt.EntryPoints

public object e_2 {

    @JvmStatic
    public fun <T> a(context: Context, entryPoint: Class<T>): T {
        return EntryPoints.get(AppComponent.fromContext(context.applicationContext), entryPoint)
    }
}
