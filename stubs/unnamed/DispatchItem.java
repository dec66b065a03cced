// Stand-in for the item that a library's dispatcher hands on.
package unnamed;

public interface DispatchItem {
}
