// Stand-in for firebase-encoders' ValueEncoder as JsonEncoder names it: writes one value into a ValueWriter.
package unnamed;

public interface ValueTypeEncoder extends Encoder {
}
