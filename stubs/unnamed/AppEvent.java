// Stand-in for a library's event type.
package unnamed;

public interface AppEvent {
}
