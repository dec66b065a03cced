// Stand-in for protobuf-lite's ExtensionRegistryLite (no extensions here).
package unnamed;

public final class ParseContext {
}
