// Stand-in for firebase-encoders' ObjectEncoderContext under the name JsonEncoder and ProtobufDataEncoder implement.
package unnamed;

public interface FieldWriter extends ObjectEncoderContext {
}
