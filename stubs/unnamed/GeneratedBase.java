// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: changes go to instance (call copyOnWrite first); build() freezes it.
package unnamed;

public class GeneratedBase {
    public final ProtoMessage defaultInstance;
    public ProtoMessage instance;

    public GeneratedBase(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.createMutable();
    }

    /** A built message stays as built: the builder goes on with a copy. */
    public final void copyOnWrite() {
        if (instance.immutable) {
            ProtoMessage copy = defaultInstance.createMutable();
            SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).copy(instance, copy);
            instance = copy;
        }
    }

    public final ProtoMessage build() {
        SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).complete(instance);
        return instance;
    }
}
