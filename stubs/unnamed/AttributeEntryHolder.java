// Stand-in for protobuf-lite's generated DefaultEntryHolder: TelemetryRecord's attributes entry (string key, string value).
package unnamed;

public final class AttributeEntryHolder {
    public static final AttributeEntryHolder ENTRY = new AttributeEntryHolder();
}
