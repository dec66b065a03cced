/*
 * Pairs a snapshot blob with its result status as a value with equals, hashCode and toString.
 * Equality compares both fields by reference, while hashCode calls the fields' own hashCode
 * methods.
 */
package unnamed;

public final class SnapshotBlobAndResult {
    public final SnapshotBlob snapshotBlob;
    public final StatusCode snapshotResult;

    public SnapshotBlobAndResult(SnapshotBlob snapshotBlob, StatusCode snapshotResult) {
        this.snapshotBlob = snapshotBlob;
        this.snapshotResult = snapshotResult;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof SnapshotBlobAndResult) {
                SnapshotBlobAndResult blobAndResult = (SnapshotBlobAndResult)other;
                SnapshotBlob blob = this.snapshotBlob;
                // A null blob matches only a null blob; non-null blobs must be the same object.
                if ((blob == null) ? (blobAndResult.snapshotBlob == null) : (blob == blobAndResult.snapshotBlob)) {
                    return this.snapshotResult == blobAndResult.snapshotResult;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode;
        SnapshotBlob blob = this.snapshotBlob;
        if (blob == null) {
            hashCode = 0;
        } else {
            hashCode = blob.hashCode();
        }

        // Mixes the blob hash with the result hash; a null blob contributes 0, but snapshotResult
        // must be non-null here and in toString.
        return (hashCode ^ 1000003) * 1000003 ^ this.snapshotResult.hashCode();
    }

    @Override
    public final String toString() {
        // The capacity is only a size hint from both values' string lengths plus the literal text;
        // the builder grows if it is short.
        StringBuilder sb = new StringBuilder(String.valueOf(this.snapshotBlob).length() + 52 + this.snapshotResult.toString().length());
        sb.append("SnapshotBlobAndResult{snapshotBlob=");
        sb.append(this.snapshotBlob);
        sb.append(", snapshotResult=");
        sb.append(this.snapshotResult);
        sb.append("}");

        return sb.toString();
    }
}
