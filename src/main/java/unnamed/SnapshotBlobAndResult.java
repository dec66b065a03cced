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
                SnapshotBlob be = this.snapshotBlob;
                if ((be == null) ? (blobAndResult.snapshotBlob == null) : (be == blobAndResult.snapshotBlob)) {
                    return this.snapshotResult == blobAndResult.snapshotResult;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode;
        SnapshotBlob be = this.snapshotBlob;
        if (be == null) {
            hashCode = 0;
        } else {
            hashCode = be.hashCode();
        }

        return (hashCode ^ 1000003) * 1000003 ^ this.snapshotResult.hashCode();
    }

    @Override
    public final String toString() {
        SnapshotBlob s = this.snapshotBlob;
        StatusCode t = this.snapshotResult;
        StringBuilder sb = new StringBuilder(String.valueOf(s).length() + 52 + t.toString().length());
        sb.append("SnapshotBlobAndResult{snapshotBlob=");
        sb.append(s);
        sb.append(", snapshotResult=");
        sb.append(t);
        sb.append("}");

        return sb.toString();
    }
}
