// Stand-in for a library's error handler: true when it handled the error.
package unnamed;

public abstract class ErrorHandler {
    public abstract boolean handleError(Throwable error);
}
