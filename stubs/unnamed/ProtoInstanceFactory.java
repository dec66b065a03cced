// Stand-in for protobuf-lite's DefaultInstanceBasedParser: the parser kept for a message type.
package unnamed;

public final class ProtoInstanceFactory implements MessageParser {
    public ProtoInstanceFactory(ProtoMessage defaultInstance) {
    }
}
