// Stand-in for protobuf-lite's RawMessageInfo: built from the message's default instance, info string and objects
// (the Schema stand-in numbers fields itself, as the info strings are hidden).
package unnamed;

public class RawMessageInfo {
    public RawMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
    }
}
