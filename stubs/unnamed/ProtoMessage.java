// Stand-in for protobuf-lite's GeneratedMessageLite: messages answer dispatch(n) (n = MethodToInvoke ordinal + 1).
package unnamed;

public abstract class ProtoMessage {
    public abstract Object dispatch(int method);

    /** Nothing looks messages up by class here, so the default instance stays with its class. */
    public static void registerDefaultInstance(Class<?> type, ProtoMessage defaultInstance) {
    }

    /** Throws when the message reports itself not initialized (memoized byte 0). */
    public static void validate(ProtoMessage message) throws ParseException {
        if ((Byte) message.dispatch(1) != 1) {
            throw new UninitializedException().toParseException();
        }
    }

    @SuppressWarnings("unchecked")
    public final <T extends ProtoMessage> T createMutable() {
        return (T) dispatch(4);
    }

    public final GeneratedBase createBuilder() {
        return (GeneratedBase) dispatch(5);
    }
}
