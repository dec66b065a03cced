// Stand-in for firebase-encoders' ValueEncoder: writes one value into a ValueWriter (JsonEncoder or NestedEncoderContext).
package unnamed;

public interface ValueEncoder extends Encoder {
}
