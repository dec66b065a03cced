// Stand-in for Guava's Preconditions.checkPositionIndex.
package unnamed;

public final class IndexChecks {
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            // Guava words this message differently.
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + "]");
        }
        return index;
    }
}
