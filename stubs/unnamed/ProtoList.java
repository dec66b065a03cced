// Stand-in for protobuf-lite's Internal.ProtobufList: a repeated field.
package unnamed;

import java.util.List;

public interface ProtoList extends List {
    ProtoList mutableCopyWithCapacity(int capacity);
}
