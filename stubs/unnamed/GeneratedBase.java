// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: the app only creates builders.
package unnamed;

public class GeneratedBase {
    public GeneratedBase(ProtoMessage defaultInstance) {
    }
}
