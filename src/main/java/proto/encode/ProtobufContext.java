/*
 * Writes exactly one value for a preset field through the owning ProtobufEncoder, passing the
 * chosen encode method the field descriptor and the skipDefault flag. The owner fills field and
 * skipDefault before handing the context to a value encoder. Each add overload marks the context
 * as used before writing, so a second add throws instead of writing a second value.
 */
package proto.encode;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;
import java.io.IOException;

/**
 * The ValueEncoderContext that ProtobufEncoder hands to value encoders: the one value it takes is
 * written under field. A copy of firebase-encoders-proto's package-private
 * ProtobufValueEncoderContext, which code outside that package cannot reach.
 */
public final class ProtobufContext implements ValueEncoderContext {
    /**
     * Set by the first add and never cleared in this class, so reusing the context needs its owner
     * to reset the flag.
     */
    public boolean encoded;
    public FieldDescriptor field;
    /**
     * Passed unchanged to every encode call; this class never looks at it.
     */
    public boolean skipDefault;
    public final ProtobufEncoder encoder;

    public ProtobufContext(ProtobufEncoder encoder) {
        this.encoder = encoder;
    }

    /**
     * The flag is set only after the check passes, so a rejected second call leaves it true and
     * writes nothing.
     */
    private void checkNotUsed() {
        if (this.encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.encoded = true;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        checkNotUsed();
        this.encoder.encodeObject(this.field, value, this.skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(float value) throws IOException {
        checkNotUsed();
        // A float has no dedicated method here and goes through encodeObject as a boxed Float,
        // like the String and byte[] overloads.
        this.encoder.encodeObject(this.field, value, this.skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(double value) throws IOException {
        checkNotUsed();
        this.encoder.encodeDouble(this.field, value, this.skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(int value) throws IOException {
        checkNotUsed();
        this.encoder.encodeInt32(this.field, value, this.skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(long value) throws IOException {
        checkNotUsed();
        this.encoder.encodeInt64(this.field, value, this.skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        checkNotUsed();
        // A boolean is written as an int32: true becomes 1 and false becomes 0.
        this.encoder.encodeInt32(this.field, value ? 1 : 0, this.skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(byte[] value) throws IOException {
        checkNotUsed();
        this.encoder.encodeObject(this.field, value, this.skipDefault);
        return this;
    }
}
