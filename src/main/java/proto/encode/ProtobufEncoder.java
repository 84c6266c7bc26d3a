/*
 * Serializes objects into the protocol buffer wire format as an ObjectEncoderContext. Each add
 * call goes to encodeObject, encodeInt32, encodeInt64 or encodeDouble. These take the field number
 * from the descriptor's @Protobuf property and write a key varint, (number << 3) | wire type, then
 * the payload. encodeObject picks a form by runtime type, ending at the fallback encoder. The
 * output field is shared mutable state: encodeNested swaps it for a CountingOutputStream to size a
 * nested message, then restores it and writes for real.
 */
package proto.encode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.FieldDescriptor.Builder;
import com.google.firebase.encoders.proto.AtProtobuf;

public final class ProtobufEncoder implements ObjectEncoderContext {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final ObjectEncoder defaultEncoder;
    public static final FieldDescriptor keyField;
    public static final FieldDescriptor valueField;
    /**
     * Current sink. encodeNested replaces it during its sizing pass, so every write goes through
     * this field rather than a saved reference.
     */
    public OutputStream output;
    public final ObjectEncoder fallbackEncoder;
    public final Map objectEncoders;
    public final Map valueEncoders;
    /**
     * One context reused for every ValueEncoder call; encodeObject resets its encoded, field and
     * skipDefault values before each use.
     */
    public final ProtobufContext structContext = new ProtobufContext(this);

    static {
        // Map entries are written as nested messages with the key under field 1 and the value
        // under field 2, the standard protobuf map-entry layout.
        Builder builder = FieldDescriptor.builder("key");
        AtProtobuf keyTag = AtProtobuf.builder();
        keyTag.tag(1);
        builder.withProperty(keyTag.build());
        keyField = builder.build();
        Builder builder2 = FieldDescriptor.builder("value");
        AtProtobuf valueTag = AtProtobuf.builder();
        valueTag.tag(2);
        builder2.withProperty(valueTag.build());
        valueField = builder2.build();
        defaultEncoder = (ObjectEncoder<Map.Entry>) (entry, ctx) -> { ctx.add(keyField, entry.getKey()); ctx.add(valueField, entry.getValue()); };
    }

    public ProtobufEncoder(ByteArrayOutputStream outputStream, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.output = outputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public static int getFieldNumber(FieldDescriptor fieldDescriptor) {
        Protobuf protobuf = (Protobuf) (Annotation) fieldDescriptor.getProperty(Protobuf.class);
        if (protobuf != null) {
            return protobuf.tag();
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override // encoders.ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        encodeObject(fieldDescriptor, obj, true);
        return this;
    }

    @Override // encoders.ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        encodeInt32(fieldDescriptor, z ? 1 : 0, true);
        return this;
    }

    @Override // encoders.ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double d) throws IOException {
        encodeDouble(fieldDescriptor, d, true);
        return this;
    }

    @Override // encoders.ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        encodeInt32(fieldDescriptor, i, true);
        return this;
    }

    @Override // encoders.ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        encodeInt64(fieldDescriptor, j, true);
        return this;
    }

    @Override // The rest of ObjectEncoderContext, as ProtobufDataEncoderContext has it
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, float value) throws IOException {
        encodeObject(fieldDescriptor, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, Object value) throws IOException {
        // Name-only descriptors carry no @Protobuf tag, so these overloads throw EncodingException
        // once a non-default value is written. Zero, empty or null values return before the tag is
        // looked up.
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, double value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, int value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, long value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, boolean value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext inline(Object value) throws IOException {
        if (value == null) {
            return this;
        }
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(value.getClass());
        if (objectEncoder == null) {
            throw new EncodingException("No encoder for " + value.getClass());
        }
        objectEncoder.encode(value, this);
        return this;
    }

    @Override
    public final ObjectEncoderContext nested(String name) throws IOException {
        return nested(FieldDescriptor.of(name));
    }

    @Override
    public final ObjectEncoderContext nested(FieldDescriptor fieldDescriptor) throws IOException {
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }

    public final void encodeDouble(FieldDescriptor fieldDescriptor, double d, boolean z) throws IOException {
        if (z && d == 0.0d) {
            return;
        }
        // Wire type 1 is 64-bit: field 3 gives key 25, then 8 little-endian bytes.
        writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 1);
        this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
    }

    public final void encodeInt32(FieldDescriptor fieldDescriptor, int val, boolean z) throws IOException {
        if (z && val == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) (Annotation) fieldDescriptor.getProperty(Protobuf.class);
        if (protobuf != null) {
            // An intEncoding ordinal of 0 writes a plain varint, 1 a zigzag varint, and 2 a fixed
            // 32-bit value with wire type 5.
            int ordinal = protobuf.intEncoding().ordinal();
            int tag = protobuf.tag();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        writeVarint32((tag << 3) | 5);
                        this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(val).array());
                        return;
                    }
                    return;
                }
                writeVarint32(tag << 3);
                // Zigzag keeps small magnitudes short: 0 gives 0, -1 gives 1, 1 gives 2, -2 gives
                // 3.
                writeVarint32((val << 1) ^ (val >> 31));
                return;
            }
            writeVarint32(tag << 3);
            writeVarint32(val);
            return;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public final void encodeInt64(FieldDescriptor fieldDescriptor, long val, boolean z) throws IOException {
        if (z && val == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) (Annotation) fieldDescriptor.getProperty(Protobuf.class);
        if (protobuf != null) {
            // Same ordinal choice as encodeInt32, but the fixed form is 64-bit with wire type 1.
            int ordinal = protobuf.intEncoding().ordinal();
            int tag = protobuf.tag();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        writeVarint32((tag << 3) | 1);
                        this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(val).array());
                        return;
                    }
                    return;
                }
                writeVarint32(tag << 3);
                // 64-bit zigzag: -3 gives 5 and 3 gives 6.
                writeVarint64((val >> 63) ^ (val << 1));
                return;
            }
            writeVarint32(tag << 3);
            writeVarint64(val);
            return;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * Writes a length-delimited nested message in two passes. The encoder runs once into a
     * CountingOutputStream to learn the byte length; then the key and length are written and it
     * runs again into the real output. It must give identical bytes on both runs. Every level
     * repeats this, so a message nested d levels deep is encoded 2^d times.
     */
    public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        long j;
        CountingOutputStream countingOutputStream = new CountingOutputStream();
        countingOutputStream.byteCount = 0L;
        try {
            OutputStream outputStream = this.output;
            this.output = countingOutputStream;
            try {
                // First pass only measures the nested message length
                objectEncoder.encode(obj, this);
                this.output = outputStream;
                j = countingOutputStream.byteCount;
                countingOutputStream.close();
                // An empty nested message is dropped only when defaults are skipped. Map entries
                // and collection elements pass false, so they are written even when empty.
                if (z && j == 0) {
                    return;
                }
                writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
                writeVarint64(j);
                objectEncoder.encode(obj, this);
            } catch (Throwable th) {
                // Restoring the saved stream here means a failing encoder still leaves output
                // pointing at the real sink.
                this.output = outputStream;
                throw th;
            }
        } catch (Throwable th2) {
            try {
                // Closing the counter does nothing for this stream; any error from it is attached
                // as suppressed so the original failure still propagates.
                countingOutputStream.close();
            } catch (Throwable th3) {
                th2.addSuppressed(th3);
            }
            throw th2;
        }
    }

    /**
     * Branch order sets each type's encoding. Double and Float are tested before Number, so only
     * other numbers such as Integer or Long reach encodeInt64 through longValue. Registered object
     * encoders win over value encoders, and both win over enum handling.
     */
    public final void encodeObject(FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (z && charSequence.length() == 0) {
                return;
            }
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
            // The length prefix counts UTF-8 bytes, not chars: "é" is one char but two bytes.
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            this.output.write(bytes);
            return;
        }
        if (obj instanceof Collection) {
            // Each element is written under the same tag as a repeated field, with skipDefault
            // false, so zeros and empty strings in a list are kept. Null elements are still
            // dropped by the null check.
            for (Object element : (Collection) obj) {
                encodeObject(fieldDescriptor, element, false);
            }
            return;
        }
        if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                // Every entry becomes one nested key/value message. A default key or value is
                // omitted inside it, but the entry itself is always written.
                encodeNested(defaultEncoder, fieldDescriptor, entry, false);
            }
            return;
        }
        if (obj instanceof Double) {
            encodeDouble(fieldDescriptor, (Double) obj, z);
            return;
        }
        if (obj instanceof Float) {
            float floatValue = (Float) obj;
            if (!z || floatValue != 0.0f) {
                writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
            return;
        }
        if (obj instanceof Number) {
            encodeInt64(fieldDescriptor, ((Number) obj).longValue(), z);
            return;
        }
        if (obj instanceof Boolean) {
            encodeInt32(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (z && bytes.length == 0) {
                return;
            }
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
            writeVarint32(bytes.length);
            this.output.write(bytes);
            return;
        }
        // The lookup uses the exact runtime class, so a subclass of a registered type falls
        // through to later branches.
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            encodeNested(objectEncoder, fieldDescriptor, obj, z);
            return;
        }
        ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            ProtobufContext context = this.structContext;
            context.encoded = false;
            context.field = fieldDescriptor;
            context.skipDefault = z;
            valueEncoder.encode(obj, context);
            return;
        }
        if (obj instanceof ProtoEnum) {
            // Enums pass skipDefault true even inside collections, so a constant with number or
            // ordinal 0 is never written.
            encodeInt32(fieldDescriptor, ((ProtoEnum) obj).getNumber(), true);
            return;
        }
        if (obj instanceof Enum) {
            encodeInt32(fieldDescriptor, ((Enum) obj).ordinal(), true);
            return;
        }
        // Anything unmatched is encoded as a nested message by fallbackEncoder.
        encodeNested(this.fallbackEncoder, fieldDescriptor, obj, z);
    }

    /**
     * Emits seven bits per byte, lowest first, setting the high bit on all but the last: 300
     * becomes 0xAC 0x02. The unsigned shift makes a negative int end after five bytes.
     */
    public final void writeVarint32(int c) throws IOException {
        while ((c & -128) != 0) {
            this.output.write((c & 127) | 128);
            c >>>= 7;
        }
        this.output.write(c & 127);
    }

    /**
     * Same scheme for longs; a negative value always takes ten bytes.
     */
    public final void writeVarint64(long c) throws IOException {
        while ((-128 & c) != 0) {
            this.output.write((((int) c) & 127) | 128);
            c >>>= 7;
        }
        this.output.write(((int) c) & 127);
    }
}
