// Stand-in for firebase-encoders-proto's @Protobuf: a field's tag and how its integers are written.
package unnamed;

public interface Protobuf {
    int tag();

    IntEncoding intEncoding();

    enum IntEncoding { DEFAULT, SIGNED, FIXED }
}
