// Stand-in for the transport library's LogRequest base class.
package unnamed;

public abstract class LogRequestBase {
}
