// Stand-in for protobuf-lite's MapFieldLite: a map field; a parser copies it before writing when it is not mutable.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapField extends LinkedHashMap {
    public static final MapField EMPTY = new MapField(Collections.emptyMap());
    public boolean isMutable = true;

    static {
        EMPTY.isMutable = false;
    }

    public MapField(Map map) {
        super(map);
    }
}
