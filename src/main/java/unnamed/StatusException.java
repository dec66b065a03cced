package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    public final Status status;

    public StatusException(Status status) {
        // status must not be null. A null message appears as empty text after ": ".
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
