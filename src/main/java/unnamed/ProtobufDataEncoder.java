/*
 * Writes objects in protobuf wire format to output. Each field's tag and integer encoding are read
 * from the Protobuf entry in its FieldDescriptor properties. encodeObject picks the wire form from
 * the value's runtime type: length-delimited for text and byte arrays, fixed width for Double and
 * Float, varints through encodeInt and encodeLong for other numbers and booleans. A collection
 * becomes a repeated field, a map becomes repeated entry messages, and other objects go through
 * registered encoders. Nested messages pass through encodeWithEncoder, which swaps the output
 * field to a counting stream to learn the length before writing for real.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufDataEncoder implements ObjectEncoderContext {

    /**
     * Shared by every map entry. Each entry is written as a nested message under the map field's
     * tag, using KEY_DESCRIPTOR and VALUE_DESCRIPTOR for its two fields.
     */
    public static final FallbackEncoder MAP_ENTRY_ENCODER;
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final Charset UTF8;
    /**
     * Looked up by exact runtime class via getClass, so a subclass of a registered class does not
     * match. It is consulted before valueEncoders.
     */
    public final HashMap objectEncoders;
    /**
     * Not final because encodeWithEncoder points it at a counting stream during the sizing pass
     * and restores it in finally.
     */
    public OutputStream output;
    /**
     * One context reused for every value-encoder call; its encoded, field and skipDefault fields
     * are reset before each call.
     */
    public final NestedEncoderContext nestedContext;
    public final HashMap valueEncoders;

    static {
        UTF8 = StandardCharsets.UTF_8;
        final IntEncodingConfig keyConfig = new IntEncodingConfig(1);
        final HashMap keyProperties = new HashMap();
        keyProperties.put(Protobuf.class, keyConfig);
        KEY_DESCRIPTOR = new FieldDescriptor("key", Collections.unmodifiableMap(new HashMap(keyProperties)));
        final IntEncodingConfig valueConfig = new IntEncodingConfig(2);
        final HashMap valueProperties = new HashMap();
        valueProperties.put(Protobuf.class, valueConfig);
        VALUE_DESCRIPTOR = new FieldDescriptor("value", Collections.unmodifiableMap(new HashMap(valueProperties)));
        MAP_ENTRY_ENCODER = new FallbackEncoder((byte) 1);
    }

    public ProtobufDataEncoder(final ByteArrayOutputStream output, final HashMap objectEncoders, final HashMap valueEncoders) {
        super();
        this.nestedContext = new NestedEncoderContext(this);
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }

    /**
     * Throws SerializationException when the descriptor has no Protobuf entry, so every field that
     * is actually written needs one.
     */
    public static int getTag(final FieldDescriptor fieldDescriptor) {
        final Protobuf protobuf = (Protobuf)fieldDescriptor.properties.get(Protobuf.class);
        if(protobuf == null) {
            throw new SerializationException("Field has no @Protobuf config");
        }

        return protobuf.tag();
    }

    /**
     * Top-level add always skips defaults, so zero numbers, empty text, false and empty nested
     * messages produce no bytes.
     */
    @Override
    public final ObjectEncoderContext add(final FieldDescriptor fieldDescriptor, final Object value) throws IOException {
        this.encodeObject(fieldDescriptor, value, true);
        return this;
    }

    /**
     * With skipDefault true, zero writes neither key nor value. The key is the tag shifted left
     * three with the wire type in the low three bits; for example, tag 2 with wire type 0 gives
     * 16.
     */
    public final void encodeInt(final FieldDescriptor fieldDescriptor, final int value, final boolean skipDefault) throws IOException {
        if(!skipDefault || value != 0) {
            Protobuf protobuf = (Protobuf)fieldDescriptor.properties.get(Protobuf.class);
            if(protobuf == null) {
                throw new SerializationException("Field has no @Protobuf config");
            }

            switch(protobuf.intEncoding().ordinal()) {
                case 0: {
                    // Wire type 0. A negative value goes through writeVarint32 as an unsigned 32-bit
                    // value, so it takes five bytes.
                    this.writeVarint32(protobuf.tag() << 3);
                    this.writeVarint32(value);
                    break;
                }
                case 1: {
                    this.writeVarint32(protobuf.tag() << 3);
                    // ZigZag maps small negatives to small unsigned values: -1 becomes 1, 1
                    // becomes 2, and -2 becomes 3.
                    this.writeVarint32(value << 1 ^ value >> 31);
                    break;
                }
                case 2: {
                    // Wire type 5 is fixed 32-bit little-endian, so 1 is written as bytes 01 00 00
                    // 00.
                    this.writeVarint32(protobuf.tag() << 3 | 5);
                    this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                    break;
                }
            }
        }
    }

    /**
     * Same layout as encodeInt for 64-bit values. The fixed form uses wire type 1 with eight
     * little-endian bytes.
     */
    public final void encodeLong(final FieldDescriptor fieldDescriptor, final long value, final boolean skipDefault) throws IOException {
        if(!skipDefault || value != 0L) {
            Protobuf protobuf = (Protobuf)fieldDescriptor.properties.get(Protobuf.class);
            if(protobuf == null) {
                throw new SerializationException("Field has no @Protobuf config");
            }

            switch(protobuf.intEncoding().ordinal()) {
                case 0: {
                    this.writeVarint32(protobuf.tag() << 3);
                    this.writeVarint64(value);
                    break;
                }
                case 1: {
                    this.writeVarint32(protobuf.tag() << 3);
                    // The arithmetic shift by 63 gives all ones for negatives, so -1 becomes 1 and
                    // Long.MIN_VALUE becomes all ones.
                    this.writeVarint64(value << 1 ^ value >> 63);
                    break;
                }
                case 2: {
                    this.writeVarint32(protobuf.tag() << 3 | 1);
                    this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                    break;
                }
            }
        }
    }

    /**
     * Like add, this drops a zero value.
     */
    @Override
    public final ObjectEncoderContext addLong(final FieldDescriptor fieldDescriptor, final long value) throws IOException {
        this.encodeLong(fieldDescriptor, value, true);
        return this;
    }

    /**
     * A null value writes nothing. Double and Float must be tested before Number, or
     * longValue would truncate them.
     */
    public final void encodeObject(final FieldDescriptor fieldDescriptor, final Object value, final boolean skipDefault) throws IOException {
        if(value != null) {
            if((value instanceof CharSequence)) {
                // An empty string is written only when skipDefault is false, as for a collection element.
                if(!skipDefault || ((CharSequence)value).length() != 0) {
                    // The length is the UTF-8 byte count, not the char count: "é" is one char but
                    // writes length 2.
                    this.writeVarint32(ProtobufDataEncoder.getTag(fieldDescriptor) << 3 | 2);
                    byte[] bytes = ((CharSequence)value).toString().getBytes(ProtobufDataEncoder.UTF8);
                    this.writeVarint32(bytes.length);
                    this.output.write(bytes);
                }
            }
            else if((value instanceof Collection)) {
                // Each element is written as its own field occurrence under the same tag with
                // skipDefault false, so zeros and empty strings inside a list are kept. An empty
                // collection writes nothing.
                Iterator items = ((Collection)value).iterator();
                while(true) {
                    if(!items.hasNext()) {
                        return;
                    }

                    this.encodeObject(fieldDescriptor, items.next(), false);
                }
            }
            else if((value instanceof Map)) {
                Iterator entries = ((Map)value).entrySet().iterator();
                while(true) {
                    if(!entries.hasNext()) {
                        return;
                    }

                    // Each entry becomes a nested message with skipDefault false, so even an entry
                    // whose key and value produce no bytes is written as an empty message.
                    this.encodeWithEncoder(ProtobufDataEncoder.MAP_ENTRY_ENCODER, fieldDescriptor, entries.next(), false);
                }
            }
            else if((value instanceof Double)) {
                double doubleValue = ((Double)value).doubleValue();
                // 0.0 and -0.0 compare equal, so both are skipped when skipDefault is true. NaN is never
                // skipped.
                if(skipDefault && doubleValue == 0.0) {
                    return;
                }

                this.writeVarint32(ProtobufDataEncoder.getTag(fieldDescriptor) << 3 | 1);
                this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            }
            else if((value instanceof Float)) {
                float floatValue = ((Float)value).floatValue();
                if(skipDefault && floatValue == 0.0F) {
                    return;
                }

                this.writeVarint32(ProtobufDataEncoder.getTag(fieldDescriptor) << 3 | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
            else if((value instanceof Number)) {
                // Integer, Short, Byte and any other Number go through encodeLong. A negative
                // Integer with the default encoding therefore takes ten varint bytes.
                this.encodeLong(fieldDescriptor, ((Number)value).longValue(), skipDefault);
            }
            else if((value instanceof Boolean)) {
                // Booleans use the int path, so false is skipped when skipDefault is true and true is
                // written as 1.
                int intValue = ((Boolean)value).booleanValue() ? 1 : 0;
                this.encodeInt(fieldDescriptor, intValue, skipDefault);
            }
            else {
                if((value instanceof byte[])) {
                    byte[] bytes = (byte[])value;
                    if(skipDefault && bytes.length == 0) {
                        return;
                    }

                    this.writeVarint32(ProtobufDataEncoder.getTag(fieldDescriptor) << 3 | 2);
                    this.writeVarint32(bytes.length);
                    this.output.write(bytes);
                    return;
                }

                // Lookup order is class encoders, then value encoders, then enum wrappers and
                // enums, and finally the shared fallback encoder.
                ClassEncoder objectEncoder = (ClassEncoder)this.objectEncoders.get(value.getClass());
                if(objectEncoder != null) {
                    this.encodeWithEncoder(objectEncoder, fieldDescriptor, value, skipDefault);
                }
                else {
                    Encoder valueEncoder = (ValueEncoder)this.valueEncoders.get(value.getClass());
                    if(valueEncoder != null) {
                        NestedEncoderContext context = this.nestedContext;
                        // Reset on every call because nestedContext is one shared object, so no
                        // state from the previous value carries over.
                        context.encoded = false;
                        context.field = fieldDescriptor;
                        context.skipDefault = skipDefault;
                        valueEncoder.encode(value, context);
                    }
                    else if((value instanceof ProtoEnumWrapper)) {
                        // Enums always skip their zero value, whatever skipDefault is.
                        this.encodeInt(fieldDescriptor, ((ProtoEnumWrapper)value).number, true);
                    }
                    else if((value instanceof Enum)) {
                        this.encodeInt(fieldDescriptor, ((Enum)value).ordinal(), true);
                    }
                    else {
                        // Types with no registered encoder are written as a nested message through
                        // PodImageResolver.fallbackEncoder.
                        this.encodeWithEncoder(PodImageResolver.fallbackEncoder, fieldDescriptor, value, skipDefault);
                    }
                }
            }
        }
    }

    /**
     * classEncoder runs twice, once to size and once to write. It has to produce identical bytes
     * both times or the length prefix will not match. Each nesting level repeats the inner passes,
     * so at depth d the innermost encoder runs 2^d times.
     */
    public final void encodeWithEncoder(final ClassEncoder classEncoder, final FieldDescriptor fieldDescriptor, final Object value, final boolean skipDefault) throws IOException {
        // The first pass only counts bytes so the length prefix can be written before the nested message.
        long length;
        try(CountingOutputStream counter = new CountingOutputStream()) {
            counter.count = 0L;
            OutputStream previous = this.output;
            this.output = counter;
            try {
                classEncoder.encode(value, this);
            }
            finally {
                // Restored in finally so that an exception during sizing still leaves output
                // pointing at the real stream.
                this.output = previous;
            }

            length = counter.count;
        }

        // An empty nested message is dropped only when skipDefault is true.
        if(skipDefault && length == 0L) {
            return;
        }

        this.writeVarint32(ProtobufDataEncoder.getTag(fieldDescriptor) << 3 | 2);
        // writeVarint64 is used because the counted length is a long.
        this.writeVarint64(length);
        // This second pass writes the real bytes after the key and length prefix.
        classEncoder.encode(value, this);
    }

    /**
     * Writes seven bits per byte, lowest group first, with the high bit set on every byte except
     * the last. For example, 300 is written as AC 02. The unsigned shift makes a negative value
     * end after five bytes.
     */
    public final void writeVarint32(int value) throws IOException {
        OutputStream out;
        while(true) {
            out = this.output;
            // -128 masks every bit above the low seven; a zero result means what remains fits in
            // one final byte.
            if((value & -128) == 0) {
                break;
            }

            out.write(value & 127 | 128);
            value >>>= 7;
        }

        out.write(value & 127);
    }

    /**
     * Same scheme for 64 bits. A negative value always takes ten bytes, because 64 bits need ten
     * 7-bit groups.
     */
    public final void writeVarint64(long value) throws IOException {
        OutputStream out;
        while(true) {
            out = this.output;
            if((value & -128L) == 0L) {
                break;
            }

            // The cast keeps the low 32 bits, and & 127 then takes the low seven of those.
            out.write(((int)value) & 127 | 128);
            value >>>= 7;
        }

        out.write(((int)value) & 127);
    }
}
