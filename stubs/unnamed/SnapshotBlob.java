// Stand-in for a library's snapshot blob: an opaque value compared by identity.
package unnamed;

public final class SnapshotBlob {
}
