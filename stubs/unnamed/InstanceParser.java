// Stand-in for protobuf-lite's Parser under the name LogEventProto uses.
package unnamed;

public interface InstanceParser extends MessageParser {
}
