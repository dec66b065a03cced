// Stand-in for a library's dispatcher of item pairs.
package unnamed;

public interface Dispatcher {
    void dispatch(DispatchItem first, DispatchItem second, long timeoutMillis, boolean animate, Runnable onDone);
}
