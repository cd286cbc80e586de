package d2;

/**
 * The caller's listener for the adapter's load and sign-in calls.
 */
public interface b_2 {
}
