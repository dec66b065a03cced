package unnamed;

public final class ColorTable {
    public static final char[] CHARS = "0123456789ABCDEF".toCharArray();
    /** Set while the pods are connected and sending data. */
    public static volatile boolean connected;

    public static boolean isSupported() {
        return connected;
    }
}
