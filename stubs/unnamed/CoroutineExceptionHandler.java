// Stand-in for kotlinx's global coroutine exception handler (a service-loaded handler of uncaught exceptions).
package unnamed;

public interface CoroutineExceptionHandler {
    void handleException(Throwable exception);
}
