package c2;

/**
 * An ad request, handed in by the caller.
 */
public interface d_2 {
}
