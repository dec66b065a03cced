package unnamed;

/** A switch over an enum met a constant it does not handle. */
public final class IllegalModeException extends RuntimeException {
}
