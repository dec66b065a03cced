// Stand-in for a three-value holder (kind 12, the only kind built: ServiceHelper's empty undefined value).
package unnamed;

public final class ValueHolder {
    public ValueHolder(Object first, Object second, Object third, byte kind) {
    }
}
