/*
 * Encodes a SimpleConnectionInfo into an ObjectEncoderContext as two named fields, networkType and
 * mobileSubtype, through the shared INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {
  public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();

  public static final FieldDescriptor NETWORK_TYPE_KEY = FieldDescriptor.of("networkType");
  public static final FieldDescriptor MOBILE_SUBTYPE_KEY = FieldDescriptor.of("mobileSubtype");

  @Override
  public final void encode(Object object, Object objectEncoderContext) throws IOException {
    // Both parameters arrive as Object and are cast, so passing other types throws
    // ClassCastException.
    SimpleConnectionInfo networkConnectionInfo = (SimpleConnectionInfo) object;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) objectEncoderContext;
    encoderContext.add(NETWORK_TYPE_KEY, networkConnectionInfo.networkType);
    encoderContext.add(MOBILE_SUBTYPE_KEY, networkConnectionInfo.mobileSubtype);
  }
}
