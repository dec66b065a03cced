// Stand-in for protobuf-lite's ProtobufArrayList: a repeated field that refuses adds once made immutable.
package unnamed;

import java.util.ArrayList;

public class MutableProtoList extends ArrayList implements ProtoList {
    public boolean isMutable = true;

    public MutableProtoList(int capacity) {
        super(capacity);
    }

    @Override
    public ProtoList mutableCopyWithCapacity(int capacity) {
        MutableProtoList copy = new MutableProtoList(Math.max(capacity, size()));
        copy.addAll(this);
        return copy;
    }

    @Override
    public boolean add(Object element) {
        // Only this add checks; protobuf's list guards every mutator.
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        return super.add(element);
    }
}
