// Stand-in for the generated message that LogEventProto's repeated events field holds.
package unnamed;

public final class LogEventEntry {
}
