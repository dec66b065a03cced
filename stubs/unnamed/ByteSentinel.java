// Stand-in for the config library's byte sentinel constant: a marker built from one byte.
package unnamed;

public final class ByteSentinel {
    public ByteSentinel(byte value) {
    }
}
