/*
 * Message type with four scalar fields and a repeated list of LogEventEntry, built around one
 * shared default instance. Each setter records field presence in bitField0 alongside the value.
 * dispatch answers numbered requests for an initialization byte, schema info, a new instance, a
 * builder, the default instance or a parser.
 */
package unnamed;

public final class LogEventProto extends ProtoMessage {
    private static final LogEventProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        // The default instance is created and registered with ProtoMessage during class
        // initialization, before any builder or parser can use it.
        DEFAULT_INSTANCE = new LogEventProto();
        ProtoMessage.registerDefaultInstance(LogEventProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Presence bits: 1 name, 2 data, 4 label, 8 timestampMs; setting all four gives 15.
     */
    private int bitField0;
    private String name_ = "";
    private ByteString data_ = ByteString.EMPTY;
    private String label_ = "";
    private long timestampMs_;
    private ProtoList events_ = EmptyProtoList.INSTANCE;

    public static LogEventProtoBuilder newBuilder() {
        return (LogEventProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LogEventProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setName(String name) {
        // getClass() acts as a null check: a null argument throws NullPointerException before the
        // presence bit or the field changes.
        name.getClass();
        this.bitField0 |= 1;
        this.name_ = name;
    }

    public final void setData(ByteString data) {
        data.getClass();
        this.bitField0 |= 2;
        this.data_ = data;
    }

    public final void setLabel(String label) {
        label.getClass();
        this.bitField0 |= 4;
        this.label_ = label;
    }

    public final void setTimestampMs(long timestampMs) {
        this.bitField0 |= 8;
        this.timestampMs_ = timestampMs;
    }

    public final void addEvents(LogEventEntry logEvent) {
        ProtoList protoList = this.events_;
        // An immutable list is replaced by a mutable copy with twice its size as capacity, e.g. 3
        // entries give room for 6, and an empty list gives capacity 0.
        if (!((MutableProtoList) protoList).isMutable) {
            int size = protoList.size();
            this.events_ = protoList.mutableCopyWithCapacity(size + size);
        }
        this.events_.add(logEvent);
    }

    @Override
    public final Object dispatch(int method) {
        // Codes are shifted down by one; code 2 and any code outside 1..7 end in throw null, which
        // raises NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", LogEventEntry.class});
            case 3:
                return new LogEventProto();
            case 4:
                return new LogEventProtoBuilder(LogEventProto.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates the parser once even under
                // concurrent calls.
                MessageParser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (LogEventProto.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new ProtoInstanceFactory(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
        }
    }

    public final String getName() {
        return this.name_;
    }

    public final ByteString getData() {
        return this.data_;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final long getTimestampMs() {
        return this.timestampMs_;
    }

    public final ProtoList getEventsList() {
        return this.events_;
    }

    public final int getEventsCount() {
        return this.events_.size();
    }
}
