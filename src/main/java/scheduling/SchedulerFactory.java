/*
 * Builds DefaultScheduler instances from five Providers. get() resolves the executor, backend
 * registry, job scheduler, event store and guard, and casts each one to the type the constructor
 * expects. It then calls newInstance, which simply invokes the constructor. create is a static
 * alternative to the constructor and takes the same argument order.
 */
package scheduling;

import com.google.android.datatransport.runtime.dagger.internal.g_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.y_2;
import com.google.android.datatransport.runtime.scheduling.persistence.d_2;

import java.util.concurrent.Executor;

import inject.Provider;
import synchronization.SynchronizationGuard;

public final class SchedulerFactory implements g_2<DefaultScheduler> {
  /**
   * The Providers are raw types, so types are checked only at the casts in get(), and a mismatch
   * throws ClassCastException there.
   */
  private final Provider executorProvider;
  private final Provider backendProvider;
  private final Provider jobSchedulerProvider;
  private final Provider storeProvider;
  private final Provider guardProvider;

  public SchedulerFactory(
      Provider executorProvider,
      Provider backendProvider,
      Provider jobSchedulerProvider,
      Provider storeProvider,
      Provider guardProvider) {
    this.executorProvider = executorProvider;
    this.backendProvider = backendProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.storeProvider = storeProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public DefaultScheduler get() {
    // Every call resolves all five providers and returns a new DefaultScheduler, so schedulers
    // built here share objects only if the providers return shared instances.
    return newInstance(
        (Executor) executorProvider.get(),
        (com.google.android.datatransport.runtime.backends.e_2) backendProvider.get(),
        (y_2) jobSchedulerProvider.get(),
        (d_2) storeProvider.get(),
        (SynchronizationGuard) guardProvider.get());
  }

  public static SchedulerFactory create(
      Provider executorProvider,
      Provider backendProvider,
      Provider jobSchedulerProvider,
      Provider storeProvider,
      Provider guardProvider) {
    return new SchedulerFactory(
        executorProvider, backendProvider, jobSchedulerProvider, storeProvider, guardProvider);
  }

  public static DefaultScheduler newInstance(
      Executor executor,
      com.google.android.datatransport.runtime.backends.e_2 backendRegistry,
      y_2 jobScheduler,
      d_2 eventStore,
      SynchronizationGuard guard) {
    return new DefaultScheduler(
        executor, backendRegistry, jobScheduler, eventStore, guard);
  }
}
