// Stand-in for firebase-encoders' Encoder: writes a value into an encoder context (ObjectEncoderContext or ValueWriter).
package unnamed;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
