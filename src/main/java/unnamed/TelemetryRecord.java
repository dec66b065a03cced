/*
 * Represents a message with a name, payload, label, timestamp and an attribute map, built on
 * ProtoMessage. A default instance is registered at class load and serves as the prototype for new
 * records, builders and the lazily created parser. parseFrom merges input into a fresh mutable
 * copy through the class's schema and turns failures into ParseException. dispatch answers the
 * base class's numbered requests.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class TelemetryRecord extends ProtoMessage {
    private static final TelemetryRecord DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked creation in dispatch hands other threads a fully built
     * parser.
     */
    private static volatile MessageParser PARSER;
    private MapField attributes;
    private int bitField0;
    private String label;
    private String name;
    private ByteString payload;
    private long timestamp;

    static {
        DEFAULT_INSTANCE = new TelemetryRecord();
        ProtoMessage.registerDefaultInstance(TelemetryRecord.class, TelemetryRecord.DEFAULT_INSTANCE);
    }

    /**
     * A new instance returns empty values, not null, from its getters.
     */
    public TelemetryRecord() {
        super();
        this.name = "";
        this.payload = ByteString.EMPTY;
        this.label = "";
        this.attributes = MapField.EMPTY;
    }

    public static TelemetryRecord parseFrom(CodedInput input, ParseContext context) throws ParseException {
        ProtoMessage msg = TelemetryRecord.DEFAULT_INSTANCE.createMutable();
        try {
            Schema schema = SchemaRegistry.INSTANCE.schemaFor(msg.getClass());
            ReaderState reader = input.reader;
            // Reuses the input's reader when it has one, otherwise wraps the input in a new
            // ReaderState.
            schema.mergeFrom(msg, reader == null ? new ReaderState(input) : reader, context);
            schema.complete(msg);
        } catch (ParseException parseException) {
            // Flagged parse errors are wrapped once more; I/O or runtime errors whose cause is a
            // ParseException throw that cause, other I/O errors are wrapped, and other runtime
            // errors pass through.
            if (parseException.wrapRequired) {
                throw new ParseException(parseException.getMessage(), parseException);
            }
            throw parseException;
        } catch (UninitializedException uninitializedException) {
            throw uninitializedException.toParseException();
        } catch (IOException ioException) {
            if (ioException.getCause() instanceof ParseException) {
                throw (ParseException) ioException.getCause();
            }
            throw new ParseException(ioException.getMessage(), ioException);
        } catch (RuntimeException runtimeException) {
            if (runtimeException.getCause() instanceof ParseException) {
                throw (ParseException) runtimeException.getCause();
            }
            throw runtimeException;
        }
        // Validation runs only after a parse that threw nothing.
        ProtoMessage.validate(msg);
        return (TelemetryRecord) msg;
    }

    public static TelemetryRecord getDefaultInstance() {
        return TelemetryRecord.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method) {
        // Requests are numbered from 1: method 4 maps to case 3 and returns a new empty record.
        // Unhandled numbers, including 2, reach throw null, which throws NullPointerException.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new RawMessageInfo(TelemetryRecord.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", AttributeEntryHolder.ENTRY});
            }
            case 3: {
                return new TelemetryRecord();
            }
            case 4: {
                return new RecordBuilder(TelemetryRecord.DEFAULT_INSTANCE);
            }
            case 5: {
                return TelemetryRecord.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (TelemetryRecord.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ProtoInstanceFactory(TelemetryRecord.DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                        return messageParser;
                    }
                }
                return messageParser;
            }
        }
        throw null;
    }

    public final String getName() {
        return name;
    }

    public final ByteString getPayload() {
        return payload;
    }

    public final String getLabel() {
        return label;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final int getAttributeCount() {
        return attributes.size();
    }

    public final Map getAttributes() {
        // Callers get a read-only view, so the record's map cannot be changed through it.
        return Collections.unmodifiableMap(attributes);
    }
}
