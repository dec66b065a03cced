// Stand-in for protobuf-lite's RawMessageInfo: the message's default instance, info string and objects, as given.
package unnamed;

public class RawMessageInfo {
    public final ProtoMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
