// Stand-in for protobuf-lite's Parser (TelemetryRecord's PARSER type).
package unnamed;

public interface MessageParser {
}
