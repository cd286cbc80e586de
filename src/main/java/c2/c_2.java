package c2;

/**
 * The metadata that the caller hands to the adapter with a request.
 */
public interface c_2 {
}
