// Stand-in for two of firebase-encoders' built-in encoders in one class: kind 1 writes a map entry as KEY/VALUE fields, kind 0 rejects an unknown type.
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class FallbackEncoder implements ClassEncoder {
    private final byte kind;

    public FallbackEncoder(byte kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        if (kind != 1) {
            throw new SerializationException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        Map.Entry entry = (Map.Entry) value;
        ObjectEncoderContext out = (ObjectEncoderContext) context;
        out.add(ProtobufDataEncoder.KEY_DESCRIPTOR, entry.getKey());
        out.add(ProtobufDataEncoder.VALUE_DESCRIPTOR, entry.getValue());
    }
}
