/*
 * Encodes an Order with this package's ProtobufEncoder, given a map of object encoders and a map
 * of value encoders. The test requires the exact bytes that Firebase's ProtobufEncoder produces
 * for the same registrations. Order's twelve fields cover default, zigzag and fixed integers, a
 * string, a double, a nested message, a map, an enum, a value-encoded type, a list, a boolean and
 * a zero.
 */
package proto.encode;

import static org.junit.Assert.assertArrayEquals;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/** The bundled copy of firebase-encoders-proto's ProtobufDataEncoderContext. */
public class ProtobufEncoderTest {
    enum Kind implements ProtoEnum {
        LOW, HIGH;

        @Override
        public int getNumber() {
            // HIGH reports 11 and LOW 10, so the field carries getNumber rather than the ordinal
            // 1.
            return 10 + ordinal();
        }
    }

    static final class Cents {
        final long value;

        Cents(long value) {
            this.value = value;
        }
    }

    static final class Inner {}

    static final class Order {}

    /**
     * Names each descriptor "f" plus its tag and attaches the protobuf tag and integer encoding;
     * field(2, SIGNED), for example, is tag 2 with zigzag encoding.
     */
    static FieldDescriptor field(int tag, IntEncoding encoding) {
        return FieldDescriptor.builder("f" + tag).withProperty(AtProtobuf.builder().tag(tag).intEncoding(encoding).build()).build();
    }

    static final ObjectEncoder<Inner> INNER = (inner, ctx) -> ctx.add(field(1, IntEncoding.DEFAULT), "x");
    /**
     * Hands the wrapped long straight to the value context; Cents is registered only among the
     * value encoders.
     */
    static final ValueEncoder<Cents> CENTS = (cents, ctx) -> ctx.add(cents.value);
    static final ObjectEncoder<Order> ORDER = (order, ctx) -> ctx
            .add(field(1, IntEncoding.DEFAULT), 150)
            .add(field(2, IntEncoding.SIGNED), -3L)
            .add(field(3, IntEncoding.FIXED), 7)
            .add(field(4, IntEncoding.DEFAULT), "hi")
            .add(field(5, IntEncoding.DEFAULT), 0.5d)
            .add(field(6, IntEncoding.DEFAULT), new Inner())
            .add(field(7, IntEncoding.DEFAULT), Collections.singletonMap("k", 1))
            .add(field(8, IntEncoding.DEFAULT), Kind.HIGH)
            .add(field(9, IntEncoding.DEFAULT), new Cents(99))
            .add(field(10, IntEncoding.DEFAULT), Arrays.asList(1, 0))
            .add(field(11, IntEncoding.DEFAULT), true)
            .add(field(12, IntEncoding.DEFAULT), 0);

    @Test
    public void encodesAsFirebaseDoes() throws IOException {
        Map<Class<?>, ObjectEncoder<?>> objects = new HashMap<>();
        objects.put(Order.class, ORDER);
        objects.put(Inner.class, INNER);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ORDER is called directly with the encoder as its context; Order and Inner sit in the
        // object map and Cents alone in the value map.
        ORDER.encode(new Order(), new ProtobufEncoder(out, objects, Collections.singletonMap(Cents.class, CENTS), null));

        byte[] expected = com.google.firebase.encoders.proto.ProtobufEncoder.builder()
                .registerEncoder(Order.class, ORDER).registerEncoder(Inner.class, INNER).registerEncoder(Cents.class, CENTS)
                .build().encode(new Order());
        assertArrayEquals(expected, out.toByteArray());
        // The output must also start with a fixed five-byte prefix, so a change shared by both
        // encoders still fails here.
        assertArrayEquals(new byte[] {0x08, (byte) 0x96, 0x01, 0x10, 0x05}, Arrays.copyOf(out.toByteArray(), 5));
    }
}
