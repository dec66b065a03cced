// Stand-in for protobuf-lite's DefaultInstanceBasedParser: the parser kept for a message type.
package unnamed;

public final class ProtoInstanceFactory implements InstanceParser {
    public ProtoInstanceFactory(ProtoMessage defaultInstance) {
    }
}
