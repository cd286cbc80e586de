package b0;

/**
 * Listens to a constraint tracker's state.
 */
public interface a_2<T> {
    void a(T state);
}
