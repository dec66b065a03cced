// Stand-in for firebase-encoders-proto's ProtobufValueEncoderContext: writes one value under the current field.
package unnamed;

import java.io.IOException;

/**
 * Writes only String and boolean values; the library's context also writes numbers and bytes.
 */
public final class NestedEncoderContext implements ValueWriter {
    public boolean encoded;
    public FieldDescriptor field;
    public boolean skipDefault;
    private final ProtobufDataEncoder encoder;

    public NestedEncoderContext(ProtobufDataEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public ValueWriter value(String value) throws IOException {
        markEncoded();
        encoder.encodeObject(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueWriter value(boolean value) throws IOException {
        markEncoded();
        encoder.encodeInt(field, value ? 1 : 0, skipDefault);
        return this;
    }

    private void markEncoded() {
        if (encoded) {
            throw new SerializationException("Cannot encode a second value in the ValueEncoderContext");
        }
        encoded = true;
    }
}
