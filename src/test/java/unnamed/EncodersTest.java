/*
 * Checks three serialisation paths against exact output: a JSON writer driven by per-type encoder
 * maps, a protobuf wire-format writer that reads each field's tag and integer encoding from its
 * descriptor, and a parser that rebuilds a record from bytes. Each encoder is built with raw maps
 * keyed by class. A value whose class is in neither map and that the encoder can't handle itself
 * ends in the errors the rejection tests check. Parsing reads through a coded input over a stream,
 * so tests can feed it truncated bytes or streams that throw. The last test pins the equality,
 * hash and text form of a request value.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URI;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncodersTest {
    /**
     * Value encoder that writes any object as its toString text. It is registered for URI and
     * String, so both come out as JSON strings or, in the protobuf test, as length-delimited text.
     */
    private static final ValueEncoder TEXT = (o, ctx) -> ((ValueWriter) ctx).value(o.toString());

    /**
     * Serialises one value to a JSON string. SimpleConnectionInfo goes through its object encoder
     * and URI and String through TEXT. Anything else is handled by the JSON encoder itself or
     * passed to the fallback. ignoreNulls decides whether null members are written or dropped.
     */
    private static String json(Object value, boolean ignoreNulls) throws IOException {
        StringWriter out = new StringWriter();
        BufferedWriter buffered = new BufferedWriter(out);
        HashMap objects = new HashMap(Map.of(SimpleConnectionInfo.class, NetworkInfoEncoder.INSTANCE));
        HashMap values = new HashMap(Map.of(URI.class, TEXT, String.class, TEXT));
        new JsonEncoder(buffered, objects, values, new FallbackEncoder((byte) 0), ignoreNulls).encode(value);
        // The encoder writes into the BufferedWriter, so without this flush the StringWriter could
        // still be empty or partial when read.
        buffered.flush();
        return out.toString();
    }

    @Test
    public void jsonEncoderWritesValuesAndRegisteredEncoders() throws IOException {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("n", 5);
        map.put("s", "x");
        map.put("b", new byte[] {1, 2, 3});
        map.put("arr", new int[] {1, 2});
        map.put("list", List.of(1.5, "y"));
        map.put("e", Thread.State.NEW);
        map.put("net", new SimpleConnectionInfo(1, null));
        map.put("u", URI.create("a"));
        map.put("nul", null);
        // Byte arrays come out as Base64 ("AQID" for 1, 2, 3), int arrays and lists as JSON
        // arrays, the enum as its name and the registered object as a nested object. Keys keep
        // LinkedHashMap insertion order.
        assertEquals("{\"n\":5,\"s\":\"x\",\"b\":\"AQID\",\"arr\":[1,2],\"list\":[1.5,\"y\"],\"e\":\"NEW\","
                + "\"net\":{\"networkType\":1,\"mobileSubtype\":null},\"u\":\"a\",\"nul\":null}", json(map, false));
        // With ignoreNulls set, the null mobileSubtype member is left out instead of written as
        // null.
        assertEquals("{\"networkType\":1}", json(new SimpleConnectionInfo(1, null), true));
    }

    @Test
    public void jsonEncoderRejectsNonStringKeysAndUnknownTypes() {
        // Map keys must be Strings, and an Integer key fails before any value is written.
        SerializationException e = assertThrows(SerializationException.class, () -> json(Map.of(1, "v"), false));
        assertTrue(e.getMessage().startsWith("Only String keys"));
        e = assertThrows(SerializationException.class, () -> json(new Object(), false));
        assertEquals("Couldn't find encoder for type java.lang.Object", e.getMessage());
    }

    /**
     * Builds a descriptor named "f" plus the tag, whose Protobuf annotation carries the tag number
     * and integer encoding the wire writer reads.
     */
    private static FieldDescriptor field(int tag, Protobuf.IntEncoding encoding) {
        return new FieldDescriptor("f" + tag, Map.of(Protobuf.class, new IntEncodingConfig(tag, encoding)));
    }

    private static FieldDescriptor field(int tag) {
        return field(tag, Protobuf.IntEncoding.DEFAULT);
    }

    @Test
    public void protobufEncoderWritesWireFormat() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Object encoder for map entries: the key goes to field 1 and the value to field 2, so an
        // entry nests as a small message.
        ClassEncoder pair = (o, ctx) -> ((ObjectEncoderContext) ctx).add(field(1), ((Map.Entry) o).getKey())
                .add(field(2), ((Map.Entry) o).getValue());
        ProtobufDataEncoder encoder = new ProtobufDataEncoder(out,
                new HashMap(Map.of(SimpleEntry.class, pair)), new HashMap(Map.of(URI.class, TEXT)));
        // Worked bytes under the protobuf standard: field 1 with 300 is tag 08 and then the varint
        // ac 02, and SIGNED -2 zigzags to 3, giving 10 03. The double and float are little-endian
        // fixed widths. List elements repeat field 1 one at a time, the map becomes an entry
        // message per key, and the enum writes its ordinal. The entry of 0 and "" at field 11 adds
        // no bytes at all.
        encoder.add(field(1), 300)
                .add(field(2, Protobuf.IntEncoding.SIGNED), -2)
                .add(field(3, Protobuf.IntEncoding.FIXED), 1)
                .add(field(4), "\u00e9")
                .add(field(5), 1.0)
                .add(field(6), 1.0f)
                .add(field(7), new byte[] {9})
                .add(field(1), List.of(0, 1))
                .add(field(8), Map.of("k", 1))
                .add(field(9), Thread.State.RUNNABLE)
                .add(field(10), new SimpleEntry<>(5, ""))
                .add(field(11), new SimpleEntry<>(0, ""))
                .add(field(12), URI.create("a"))
                .add(field(13, Protobuf.IntEncoding.SIGNED), true)
                .add(field(14, Protobuf.IntEncoding.FIXED), true);
        assertEquals("08ac02" + "1003" + "190100000000000000" + "2202c3a9" + "29000000000000f03f" + "350000803f"
                + "3a0109" + "08000801" + "42050a016b1001" + "4801" + "52020805" + "620161" + "6802" + "7501000000",
                HexFormat.of().formatHex(out.toByteArray()));
    }

    @Test
    public void protobufEncoderRejectsFieldsWithoutConfigAndUnknownTypes() {
        // Both maps are empty, so only types the encoder handles itself can be written.
        ProtobufDataEncoder encoder = new ProtobufDataEncoder(new ByteArrayOutputStream(), new HashMap(), new HashMap());
        // A descriptor without a Protobuf annotation has no tag, so even a String can't be added
        // under it.
        assertThrows(SerializationException.class, () -> encoder.add(FieldDescriptor.of("x"), "v"));
        SerializationException e = assertThrows(SerializationException.class, () -> encoder.add(field(1), new Object()));
        assertTrue(e.getMessage().startsWith("Couldn't find encoder"));
    }

    @Test
    public void logEventCopiesItsFrozenEventsOnAdd() {
        // createMutable gives a writable copy, so the additions below must leave the shared
        // default instance with no events.
        LogEventProto draft = LogEventProto.getDefaultInstance().createMutable();
        draft.setName("a");
        draft.addEvents(new LogEventEntry());
        draft.addEvents(new LogEventEntry());
        assertEquals("a", draft.getName());
        assertEquals(2, draft.getEventsCount());
        assertEquals(0, LogEventProto.getDefaultInstance().getEventsCount());
        assertTrue(new SettingsProto().createBuilder() instanceof SettingsProtoBuilder);
    }

    /**
     * Each parse gets a fresh ParseContext over a new coded input, so no state carries between
     * calls.
     */
    private static TelemetryRecord parse(InputStream in) throws ParseException {
        return TelemetryRecord.parseFrom(new CodedInput(in), new ParseContext());
    }

    private static TelemetryRecord parse(String hex) throws ParseException {
        return parse(new ByteArrayInputStream(HexFormat.of().parseHex(hex)));
    }

    @Test
    public void telemetryRecordParsesFieldsInDeclaredOrder() throws ParseException {
        // 1 attributes {k=v}, 2 label, 3 name, 4 payload, 5 timestamp 300, unknown field 9 (fixed32) skipped.
        TelemetryRecord r = parse("0a060a016b120176" + "12014c" + "1a014e" + "220107" + "28ac02" + "4d01020304");
        assertEquals("N", r.getName());
        assertEquals("L", r.getLabel());
        assertArrayEquals(new byte[] {7}, r.getPayload().toByteArray());
        assertEquals(300, r.getTimestamp());
        assertEquals(Map.of("k", "v"), r.getAttributes());
        assertEquals(0, TelemetryRecord.getDefaultInstance().getAttributeCount());
    }

    @Test
    public void telemetryRecordParseErrors() {
        // Field 3 declares five bytes but only one follows, so the read runs past the end of the
        // input.
        ParseException e = assertThrows(ParseException.class, () -> parse("1a0561"));
        assertTrue(e.getMessage().contains("ended unexpectedly"));
        // Tag 2a is field 5 with the length-delimited wire type, while the timestamp is read as a
        // varint, so the tag is rejected.
        e = assertThrows(ParseException.class, () -> parse("2a00"));
        assertEquals("Protocol message tag had invalid wire type.", e.getMessage());

        ParseException inner = new ParseException("inner");
        // A ParseException thrown by the stream itself comes back as a ParseException whose cause
        // is the original and whose message is copied from it.
        e = assertThrows(ParseException.class, () -> parse(failing(inner)));
        assertSame(inner, e.getCause());
        assertEquals("inner", e.getMessage());

        IOException io = new IOException("io");
        // A plain IOException from the stream is wrapped in a ParseException that keeps it as the
        // cause.
        e = assertThrows(ParseException.class, () -> parse(failing(io)));
        assertSame(io, e.getCause());
    }

    /**
     * Stream whose every read throws the given error, used to reach the parser's
     * exception-wrapping paths.
     */
    private static InputStream failing(IOException error) {
        return new InputStream() {
            @Override
            public int read() throws IOException {
                throw error;
            }
        };
    }

    @Test
    public void logRequestDataValueSemantics() {
        ClientDetails client = new ClientDetails();
        ArrayList events = new ArrayList(List.of("e"));
        LogRequestData a = new LogRequestData(1, 2, client, 5, null, events);
        // b holds a copy of the event list, so equality and hashing compare list contents, not
        // identity.
        LogRequestData b = new LogRequestData(1, 2, client, 5, null, new ArrayList(events));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Only logSource differs here, 5 against 6, and that alone breaks equality.
        assertNotEquals(a, new LogRequestData(1, 2, client, 6, null, events));
        assertTrue(a.toString().startsWith("LogRequest{requestTimeMs=1, requestUptimeMs=2, clientInfo="));
        assertTrue(a.toString().endsWith(", logSource=5, logSourceName=null, logEvents=[e]DEFAULT}"));
    }
}
