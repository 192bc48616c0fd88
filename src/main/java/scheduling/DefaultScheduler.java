/*
 * Schedules events off the calling thread. schedule passes the work to the Executor, and
 * doSchedule finds the backend for the context's b() value and lets that backend transform the
 * event. It then stores the event and schedules a job inside the guard's critical section. The
 * callback receives null on success or the exception on failure.
 */
package scheduling;

import com.google.android.datatransport.l_2;
import com.google.android.datatransport.runtime.backends.n_2;
import com.google.android.datatransport.runtime.j_2;
import com.google.android.datatransport.runtime.r_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.y_2;
import com.google.android.datatransport.runtime.scheduling.persistence.d_2;
import com.google.android.datatransport.runtime.w_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import synchronization.SynchronizationGuard;

public class DefaultScheduler implements Scheduler {

    private static final Logger logger = Logger.getLogger(w_2.class.getName());

    private final Executor executor;

    private final com.google.android.datatransport.runtime.backends.e_2 backendRegistry;

    private final y_2 jobScheduler;

    private final d_2 eventStore;

    private final SynchronizationGuard guard;

    public DefaultScheduler(Executor executor, com.google.android.datatransport.runtime.backends.e_2 backendRegistry, y_2 jobScheduler, d_2 eventStore, SynchronizationGuard guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.jobScheduler = jobScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    @Override
    public void schedule(final r_2 transportContext, final j_2 event, final l_2 callback) {
        // Returns at once, so failures inside doSchedule reach only the callback and never the
        // caller of schedule.
        executor.execute(() -> doSchedule(transportContext, callback, event));
    }

    private void doSchedule(final r_2 transportContext, final l_2 callback, j_2 event) {
        try {
            n_2 backend = backendRegistry.get(transportContext.b());
            // An unknown backend name is logged and reported to the callback as
            // IllegalArgumentException, and nothing is stored.
            if (backend == null) {
                String message = String.format("Transport backend '%s' is not registered", transportContext.b());
                logger.warning(message);
                callback.a(new IllegalArgumentException(message));
                return;
            }
            final j_2 eventWithRequest = backend.b(event);
            // The store write and the job scheduling run together under the guard, and success is
            // signalled only after this section returns normally.
            guard.runCriticalSection(() -> persistAndSchedule(transportContext, eventWithRequest));
            callback.a(null);
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            callback.a(e);
        }
    }

    private Object persistAndSchedule(r_2 transportContext, j_2 event) {
        eventStore.l0(transportContext, event);
        jobScheduler.a(transportContext, 1);
        // Always return null when not throwing an exception
        return null;
    }
}
