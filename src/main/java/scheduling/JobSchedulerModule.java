/*
 * Supplies a g_2 built by g_2.f from a clock; SchedulerConfigFactory calls it.
 */
package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2;
import com.google.android.datatransport.runtime.time.a_2;

@di.Module
public abstract class JobSchedulerModule {

    static g_2 provideSchedulerConfig(a_2 clock) {
        return g_2.f(clock);
    }
}
