// Stand-in for protobuf-lite's MessageSchema. The message infos' strings are hidden (""), so this schema
// numbers fields itself: field n is the message class's n-th declared instance field (has-bit words
// "bitField*" skipped), read by its Java type: int/long varint; String, ByteString and MapField
// (string key 1, string value 2) length-delimited. Other fields and unknown numbers are skipped.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Schema {
    private final List<Field> fields = new ArrayList<>();
    private final List<Field> numbered = new ArrayList<>();

    Schema(Class<?> type) {
        for (Field f : type.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                fields.add(f);
                if (!f.getName().startsWith("bitField")) {
                    numbered.add(f);
                }
            }
        }
    }

    public void mergeFrom(ProtoMessage message, ReaderState reader, ParseContext context) throws IOException {
        try {
            for (int tag; (tag = reader.readTag()) != 0; ) {
                int number = tag >>> 3, wireType = tag & 7;
                Field f = number <= numbered.size() ? numbered.get(number - 1) : null;
                Class<?> type = f == null ? Void.class : f.getType();
                if (type == int.class || type == long.class) {
                    checkWireType(wireType, 0);
                    long value = reader.readVarint();
                    f.set(message, type == int.class ? (Object) (int) value : (Object) value);
                } else if (type == String.class || type == MapField.class || ByteString.class.isAssignableFrom(type)) {
                    checkWireType(wireType, 2);
                    byte[] bytes = reader.readBytes();
                    if (type == String.class) {
                        f.set(message, new String(bytes, StandardCharsets.UTF_8));
                    } else if (type == MapField.class) {
                        MapField map = (MapField) f.get(message);
                        if (!map.isMutable) {
                            f.set(message, map = new MapField(map));
                        }
                        putEntry(map, bytes);
                    } else {
                        f.set(message, new ByteString(bytes));
                    }
                } else {
                    // Such fields are dropped, whereas protobuf-lite's MessageSchema keeps unknown
                    // fields in the message's unknown field set.
                    reader.skipField(wireType);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void checkWireType(int wireType, int expected) throws ParseException {
        if (wireType != expected) {
            throw new ParseException("Protocol message tag had invalid wire type.");
        }
    }

    private static void putEntry(MapField map, byte[] entry) throws IOException {
        ReaderState reader = new ReaderState(new CodedInput(new ByteArrayInputStream(entry)));
        String key = "", value = "";
        for (int tag; (tag = reader.readTag()) != 0; ) {
            if (tag == 10) {
                key = new String(reader.readBytes(), StandardCharsets.UTF_8);
            } else if (tag == 18) {
                value = new String(reader.readBytes(), StandardCharsets.UTF_8);
            } else {
                reader.skipField(tag & 7);
            }
        }
        map.put(key, value);
    }

    /** Freezes the message: its repeated and map fields stop taking writes. */
    public void complete(ProtoMessage message) {
        try {
            for (Field f : fields) {
                Object value = f.get(message);
                if (value instanceof MutableProtoList) {
                    ((MutableProtoList) value).isMutable = false;
                } else if (value instanceof MapField) {
                    ((MapField) value).isMutable = false;
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
