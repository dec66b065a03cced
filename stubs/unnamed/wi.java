// Stand-in for the library's argument-check helper: l throws with the message.
package unnamed;

public final class wi {
    public static void l(String message) {
        ErrorLog.fail(message);
    }
}
