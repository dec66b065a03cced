// Stand-in for protobuf-lite's Internal.EnumVerifier that SettingsProto's message info names.
package unnamed;

public final class tt0 {
    public static final tt0 g = new tt0();
}
