package work.constraints;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ConstraintTracker<T> {
    private static final String TAG = Logger.tagWithPrefix("ConstraintTracker");

    T currentState;
    protected final Context appContext;
    /**
     * In a LinkedHashSet, adding a listener twice is ignored, including its initial callback, and
     * notification follows insertion order.
     */
    private final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();
    private final Object lock = new Object();
    protected final TaskExecutor taskExecutor;

    ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        // This keeps only the application context, not the caller's context.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    /**
     * @return The initial state of the system.
     */
    @SuppressWarnings("WeakerAccess")
    public abstract T getInitialState();

    /**
     * Adds a listener to the tracker.  The listener will receive updates when the system state
     * changes. Also, the {@link ConstraintListener} is called with the current state once it is
     * added.
     *
     * @param listener The listener to add to the tracker.
     */
    public void addListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            if (this.listeners.add(listener)) {
                // Tracking starts only for the first listener, after the initial state is read,
                // and still under the lock.
                if (this.listeners.size() == 1) {
                    currentState = getInitialState();
                    Logger.get().debug(TAG,
                            String.format("%s: initial state = %s", getClass().getSimpleName(), currentState));
                    startTracking();
                }
                // The new listener is called right away on the caller's thread while the lock is
                // held.
                listener.onConstraintChanged(currentState);
            }
        }
    }

    /**
     * Removes a listener from the tracker.
     *
     * @param listener The listener to remove from the tracker.
     */
    public void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // Removing an unknown listener does nothing, and tracking stops only when the last
            // listener is removed.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    /**
     * Informs all listeners that the state changed.
     *
     * @param newState The new state.
     */
    public void setState(final T newState) {
        synchronized (lock) {
            // An equal state, including null after null, is dropped without notifying anyone.
            if (currentState == newState || currentState != null && currentState.equals(newState)) {
                return;
            }

            currentState = newState;

            // This is a snapshot, so listeners added or removed afterwards do not affect this
            // delivery.
            final List<ConstraintListener<T>> listenersCopy = new ArrayList<>(listeners);

            taskExecutor.getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    for (ConstraintListener<T> listener : listenersCopy) {
                        // currentState is read when the task runs, so listeners may receive a
                        // state newer than newState.
                        listener.onConstraintChanged(currentState);
                    }
                }
            });
        }
    }

    /**
     * Called when the number of listeners attached to the tracker goes from 0 to 1.
     */
    @SuppressWarnings("WeakerAccess")
    public abstract void startTracking();

    /**
     * Called when the number of listeners attached to the tracker goes from 1 to 0.
     */
    @SuppressWarnings("WeakerAccess")
    public abstract void stopTracking();
}
