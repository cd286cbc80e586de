package h0;

import java.util.concurrent.Executor;

/**
 * Runs the library's tasks.
 */
public interface a_2 {
    /**
     * The executor on which listeners are told of state changes.
     */
    Executor a();
}
