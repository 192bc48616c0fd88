/*
 * Implements h_2: fetches a component from the container, keyed by b0_2.a over Annotation and
 * Executor classes, and passes it to y1_2.a.
 */
package app.firebase2

import com.google.firebase.components.b0_2
import com.google.firebase.components.e_2
import com.google.firebase.components.h_2
import kotlinx.coroutines.m0_2
import kotlinx.coroutines.y1_2
import java.lang.annotation.Annotation
import java.util.concurrent.Executor

object ExecutorDispatcherFactory : h_2 {
    /**
     * The cast throws when the container returns anything other than a non-null Executor.
     */
    override fun a(container: e_2): m0_2 =
        y1_2.a(
            container.f(
                b0_2.a(
                    Annotation::class.java,
                    Executor::class.java
                )
            ) as Executor,
        )
}
