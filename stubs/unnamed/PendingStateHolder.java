// Stand-in for a library's holder of a current and a pending state.
package unnamed;

public class PendingStateHolder {
    public volatile Object current;
    public volatile Object pending;
}
