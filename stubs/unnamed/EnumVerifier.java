// Stand-in for protobuf-lite's Internal.EnumVerifier that SettingsProto's message info names.
package unnamed;

public final class EnumVerifier {
    public static final EnumVerifier INSTANCE = new EnumVerifier();
}
