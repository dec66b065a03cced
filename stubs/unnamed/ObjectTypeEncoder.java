// Stand-in for firebase-encoders' ObjectEncoder as JsonEncoder names it: writes fields into an ObjectEncoderContext.
package unnamed;

public interface ObjectTypeEncoder extends Encoder {
}
