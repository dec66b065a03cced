package unnamed;

public final class PodConnection {
    /** Set while the pods are connected and sending data. */
    public static volatile boolean connected;

    public static boolean isConnected() {
        return connected;
    }
}
