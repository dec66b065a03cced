// Stand-in for the plain lock object of a lazily created logger.
package unnamed;

public final class LockObject {
}
