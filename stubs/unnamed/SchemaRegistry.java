// Stand-in for protobuf-lite's Protobuf (schema registry): one Schema per message class.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    private final ConcurrentHashMap<Class<?>, Schema> schemas = new ConcurrentHashMap<>();

    public Schema schemaFor(Class<?> type) {
        return schemas.computeIfAbsent(type, Schema::new);
    }
}
