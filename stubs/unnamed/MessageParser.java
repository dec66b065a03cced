// Stand-in for protobuf-lite's Parser (the PARSER type of TelemetryRecord and LogEventProto).
package unnamed;

public interface MessageParser {
}
