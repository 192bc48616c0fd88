/*
 * Supplies a y_2 as a new e_2 built from the context, the store and the config.
 */
package scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.y_2;
import com.google.android.datatransport.runtime.scheduling.persistence.d_2;
import com.google.android.datatransport.runtime.time.a_2;

@di.Module
public abstract class JobSchedulingModule {

    /**
     * Package-private and static, so only scheduling-package code such as JobInfoSchedulerFactory
     * can call it.
     */
    static y_2 provideJobInfoScheduler(Context context, d_2 store, g_2 config, a_2
        clock) {
        return new e_2(context, store, config);
    }
}
