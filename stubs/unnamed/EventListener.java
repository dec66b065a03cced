// Stand-in for a library's event listener.
package unnamed;

public interface EventListener {
}
