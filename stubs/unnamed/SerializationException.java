// Stand-in for firebase-encoders' EncodingException.
package unnamed;

public final class SerializationException extends RuntimeException {
    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
