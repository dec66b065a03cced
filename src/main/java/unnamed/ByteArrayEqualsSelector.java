package unnamed;

import java.util.Arrays;
import java.util.function.BiFunction;

/**
 * Keeps the seen bytes if they equal the expected content, otherwise returns the expected bytes.
 */
public final class ByteArrayEqualsSelector implements BiFunction {
    public final byte[] expected;

    public ByteArrayEqualsSelector(byte[] expected) {
        this.expected = expected;
    }

    @Override
    public final Object apply(Object key, Object seen) {
        byte[] seenBytes = (byte[]) seen;
        return Arrays.equals(seenBytes, expected) ? seenBytes : expected;
    }
}
