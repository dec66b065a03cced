// Stand-in for protobuf-lite's UninitializedMessageException.
package unnamed;

/**
 * Unchecked exception for missing required fields, convertible into a ParseException carrying its
 * message.
 */
public final class UninitializedException extends RuntimeException {
    public UninitializedException() {
        super("Message was missing required fields.");
    }

    public ParseException toParseException() {
        return new ParseException(getMessage());
    }
}
