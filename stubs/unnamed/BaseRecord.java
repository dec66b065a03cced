// Stand-in for a library's base record type.
package unnamed;

public abstract class BaseRecord {
}
