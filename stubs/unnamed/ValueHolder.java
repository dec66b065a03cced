// Stand-in for a merged three-value holder (kind 12, the only kind built: ServiceHelper's empty undefined value).
package unnamed;

public final class ValueHolder {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public ValueHolder(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
