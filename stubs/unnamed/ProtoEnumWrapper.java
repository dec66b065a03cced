// Stand-in for firebase-encoders-proto's ProtoEnum: an enum value written as its proto number.
package unnamed;

public class ProtoEnumWrapper {
    public final int number;

    public ProtoEnumWrapper(int number) {
        this.number = number;
    }
}
