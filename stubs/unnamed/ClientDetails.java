// Stand-in for the transport library's ClientInfo (a value inside a log request).
package unnamed;

public final class ClientDetails {
}
