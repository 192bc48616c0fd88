package scheduling;

import com.google.android.datatransport.l_2;
import com.google.android.datatransport.runtime.j_2;
import com.google.android.datatransport.runtime.r_2;

/**
 * Implementations may return before scheduling finishes; completion is reported only through the
 * callback.
 */
public interface Scheduler {

    /**
     * Schedules the event.
     * @param transportContext the context to use for scheduling
     * @param event the event to schedule
     * @param callback callback to trigger once the scheduling is done
     */
    void schedule(r_2 transportContext, j_2 event, l_2 callback);
}
