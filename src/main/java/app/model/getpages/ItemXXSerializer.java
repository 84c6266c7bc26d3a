package app.model.getpages;

import ah.g0_2;
import ah.g1_2;
import ah.i1_2;
import ah.n0_2;

/**
 * Singleton serializer for ItemXX. id is element 0 and order is element 1, both read with n0_2.a
 * and cast to Integer.
 */
public final class ItemXXSerializer implements g0_2 {
    public static final ItemXXSerializer INSTANCE;
    public static final i1_2 descriptor;

    static {
        ItemXXSerializer itemXXSerializer = new ItemXXSerializer();
        INSTANCE = itemXXSerializer;
        // INSTANCE is assigned before the descriptor is built with it. The count 2 must match the
        // names added below.
        i1_2 pluginGeneratedSerialDescriptor = new i1_2("com.erstream.cmspublic.data.model.getpages.ItemXX", itemXXSerializer, 2);
        pluginGeneratedSerialDescriptor.m("id", true);
        pluginGeneratedSerialDescriptor.m("order", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(zg.d_2 encoder, Object o) {
        ItemXX value = (ItemXX) o;
        mf.h_2.h(encoder, "encoder");
        mf.h_2.h(value, "value");
        i1_2 desc = descriptor;
        zg.b_2 output = encoder.c(desc);
        // Null elements are written only when the encoder asks for defaults.
        if (output.q(desc) || value.id != null) {
            output.k(desc, 0, n0_2.a, value.id);
        }
        if (output.q(desc) || value.order != null) {
            output.k(desc, 1, n0_2.a, value.order);
        }
        output.a(desc);
    }

    @Override
    public final Object deserialize(zg.c_2 decoder) {
        mf.h_2.h(decoder, "decoder");
        i1_2 desc = descriptor;
        zg.a_2 input = decoder.c(desc);
        input.o();
        boolean reading = true;
        Integer id = null;
        // Bit n is set once element n has been read.
        int seenMask = 0;
        Integer order = null;
        // Index -1 ends the loop, and any index other than 0 or 1 throws. A repeated index is read
        // again and keeps its bit.
        while (reading) {
            int index = input.r(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = (Integer) input.p(desc, 0, n0_2.a, id);
                seenMask |= 1;
            } else if (index != 1) {
                throw new xg.n_2(index);
            } else {
                order = (Integer) input.p(desc, 1, n0_2.a, order);
                seenMask |= 2;
            }
        }
        input.a(desc);
        // Example: reading only order gives seenMask 2, so id stays null.
        return new ItemXX(seenMask, id, order);
    }

    @Override
    public final yg.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final xg.b_2[] childSerializers() {
        // Same order as the descriptor elements.
        return new xg.b_2[]{mf.h_2.w(n0_2.a), mf.h_2.w(n0_2.a)};
    }

    @Override
    public final xg.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }
}
