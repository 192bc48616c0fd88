/*
 * Produces a g_2 from a clock Provider. get() resolves and casts the clock, and
 * provideSchedulerConfig then calls JobSchedulerModule.provideSchedulerConfig and passes its
 * result through p_2.c with a message against null returns.
 */
package scheduling;

import com.google.android.datatransport.runtime.dagger.internal.p_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2;
import com.google.android.datatransport.runtime.time.a_2;
import inject.Provider;

public final class SchedulerConfigFactory implements com.google.android.datatransport.runtime.dagger.internal.g_2<g_2> {
  private final Provider clockProvider;

  public SchedulerConfigFactory(Provider clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public g_2 get() {
    // The clock is requested from the provider on every get(), so no config is cached here.
    return provideSchedulerConfig((a_2) clockProvider.get());
  }

  public static SchedulerConfigFactory create(Provider clockProvider) {
    return new SchedulerConfigFactory(clockProvider);
  }

  public static g_2 provideSchedulerConfig(a_2 clock) {
    return (g_2) p_2.c(
        JobSchedulerModule.provideSchedulerConfig(clock),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
