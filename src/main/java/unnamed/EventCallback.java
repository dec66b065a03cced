/*
 * Single-method callback that is handed an AppEvent through onEvent.
 */
package unnamed;

public interface EventCallback {
    void onEvent(AppEvent event);
}
