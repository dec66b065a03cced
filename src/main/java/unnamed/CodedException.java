/*
 * Runtime exception that keeps an int code and puts it before the message, so 7 with "bad" reads
 * "7: bad"; a null message leaves just "7".
 */
package unnamed;

public final class CodedException extends RuntimeException {
    public final int code;

    public CodedException(int code, String message, StatusError cause) {
        super(message != null ? new StringBuilder(String.valueOf(code).length() + 2 + message.length()).append(code).append(": ").append(message).toString() : String.valueOf(code), cause);
        this.code = code;
    }
}
