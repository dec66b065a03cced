// Stand-in for a library's broadcast callback that AirPodsReceiver (kind 1) hands each broadcast to.
package unnamed;

public interface BroadcastHandler {
    void handle();
}
