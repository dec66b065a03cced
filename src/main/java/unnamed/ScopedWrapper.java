/*
 * Thin GeneratedBase subclass that only passes its message to the superclass constructor.
 */
package unnamed;

public final class ScopedWrapper extends GeneratedBase {
    public ScopedWrapper(ProtoMessage message) {
        super(message);
    }
}
