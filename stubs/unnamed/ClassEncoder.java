// Stand-in for firebase-encoders' ObjectEncoder as ProtobufDataEncoder names it (context: the encoder itself).
package unnamed;

public interface ClassEncoder extends Encoder {
}
