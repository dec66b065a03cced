// Stand-in for the transport library's NetworkConnectionInfo.
package unnamed;

public abstract class ConnectionInfo {
}
