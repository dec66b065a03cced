// Stand-in for firebase-encoders' ObjectEncoderContext: adds named fields to the object being written.
package unnamed;

import java.io.IOException;

public interface ObjectEncoderContext {
    FieldWriter add(FieldDescriptor field, Object value) throws IOException;

    FieldWriter addLong(FieldDescriptor field, long value) throws IOException;
}
