/*
 * Produces a y_2 from four Providers. get() pulls a Context, a d_2 store, a g_2 config and an a_2
 * clock and hands them to proxyProvideJobInfoScheduler. That method calls
 * JobSchedulingModule.provideJobInfoScheduler and passes the result through p_2.c together with a
 * message forbidding a null return.
 */
package scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.p_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.y_2;
import com.google.android.datatransport.runtime.scheduling.persistence.d_2;
import com.google.android.datatransport.runtime.time.a_2;
import inject.Provider;

public final class JobInfoSchedulerFactory implements com.google.android.datatransport.runtime.dagger.internal.g_2<y_2> {
  /**
   * The Providers are raw types, so get() must cast each value, and a wrong type shows up as
   * ClassCastException at that cast.
   */
  private final Provider contextProvider;
  private final Provider storeProvider;
  private final Provider configProvider;
  private final Provider clockProvider;

  public JobInfoSchedulerFactory(
      Provider contextProvider,
      Provider storeProvider,
      Provider configProvider,
      Provider clockProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public y_2 get() {
    // Each get() resolves all four providers again in this order, so nothing is cached here.
    return proxyProvideJobInfoScheduler(
        (Context) contextProvider.get(),
        (d_2) storeProvider.get(),
        (g_2) configProvider.get(),
        (a_2) clockProvider.get());
  }

  /**
   * This static creation method matches the constructor and keeps the same argument order.
   */
  public static JobInfoSchedulerFactory create(
      Provider contextProvider,
      Provider storeProvider,
      Provider configProvider,
      Provider clockProvider) {
    return new JobInfoSchedulerFactory(
        contextProvider, storeProvider, configProvider, clockProvider);
  }

  public static y_2 proxyProvideJobInfoScheduler(
      Context context, d_2 store, g_2 config, a_2 clock) {
    return (y_2)
        p_2.c(
            JobSchedulingModule.provideJobInfoScheduler(context, store, config, clock),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
