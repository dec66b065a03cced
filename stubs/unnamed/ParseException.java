// Stand-in for protobuf-lite's InvalidProtocolBufferException; wrapRequired marks one thrown by the input stream itself.
package unnamed;

import java.io.IOException;

public class ParseException extends IOException {
    public boolean wrapRequired;

    public ParseException(String message) {
        super(message);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
