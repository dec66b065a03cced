// Stand-in for firebase-encoders' ObjectEncoder: one encoder registrable in JsonEncoder and ProtobufDataEncoder.
package unnamed;

public interface ObjectEncoder extends ClassEncoder {
}
