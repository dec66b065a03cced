// Stand-in for the config library's byte sentinel constant: a marker that holds one byte.
package unnamed;

public final class ByteSentinel {
    public final byte value;

    public ByteSentinel(byte value) {
        this.value = value;
    }
}
