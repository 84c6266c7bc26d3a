package app.model.getpages;

import ah.g0_2;
import ah.g1_2;
import ah.i1_2;
import ah.n0_2;
import ah.u1_2;

/**
 * Singleton serializer for ItemStatus. id is element 0 and name is element 1, and every method
 * here relies on that order.
 */
public final class ItemStatusSerializer implements g0_2 {
    public static final ItemStatusSerializer INSTANCE;
    public static final i1_2 descriptor;

    static {
        ItemStatusSerializer itemStatusSerializer = new ItemStatusSerializer();
        INSTANCE = itemStatusSerializer;
        // INSTANCE is assigned first because the descriptor is built with it. The count 2 must
        // match the names added below.
        i1_2 pluginGeneratedSerialDescriptor = new i1_2("com.erstream.cmspublic.data.model.getpages.ItemStatus", itemStatusSerializer, 2);
        pluginGeneratedSerialDescriptor.m("id", true);
        pluginGeneratedSerialDescriptor.m("name", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(zg.d_2 encoder, Object o) {
        ItemStatus value = (ItemStatus) o;
        mf.h_2.h(encoder, "encoder");
        mf.h_2.h(value, "value");
        i1_2 desc = descriptor;
        zg.b_2 output = encoder.c(desc);
        // Null elements are written only when the encoder asks for defaults.
        if (output.q(desc) || value.id != null) {
            output.k(desc, 0, n0_2.a, value.id);
        }
        if (output.q(desc) || value.name != null) {
            output.k(desc, 1, u1_2.a, value.name);
        }
        output.a(desc);
    }

    @Override
    public final Object deserialize(zg.c_2 decoder) {
        mf.h_2.h(decoder, "decoder");
        i1_2 desc = descriptor;
        zg.a_2 input = decoder.c(desc);
        input.o();
        String name = null;
        boolean reading = true;
        Integer id = null;
        // Bit n is set once element n has been read.
        int seenMask = 0;
        // Index -1 ends the loop, and any index other than 0 or 1 throws. Elements may arrive in
        // any order, and a repeated one is read again with its bit kept.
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
                name = (String) input.p(desc, 1, u1_2.a, name);
                seenMask |= 2;
            }
        }
        input.a(desc);
        // Example: input holding only name gives seenMask 2, so id stays null.
        return new ItemStatus(seenMask, id, name);
    }

    @Override
    public final yg.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final xg.b_2[] childSerializers() {
        // Same order as the descriptor elements, with each entry wrapped the same way.
        return new xg.b_2[]{mf.h_2.w(n0_2.a), mf.h_2.w(u1_2.a)};
    }

    @Override
    public final xg.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }
}
