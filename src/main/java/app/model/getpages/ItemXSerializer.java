package app.model.getpages;

import ah.g0_2;
import ah.g1_2;
import ah.i1_2;
import ah.u1_2;

import java.util.List;

/**
 * Singleton serializer for ItemX. The elements are isDynamic 0, items 1, query 2 and name 3, and
 * the seenMask bits 1, 2, 4 and 8 follow the same order.
 */
public final class ItemXSerializer implements g0_2 {
    public static final ItemXSerializer INSTANCE;
    public static final i1_2 descriptor;

    static {
        ItemXSerializer itemXSerializer = new ItemXSerializer();
        INSTANCE = itemXSerializer;
        // INSTANCE is assigned before the descriptor is built with it. The count 4 must match the
        // four names added below.
        i1_2 pluginGeneratedSerialDescriptor = new i1_2("com.erstream.cmspublic.data.model.getpages.ItemX", itemXSerializer, 4);
        pluginGeneratedSerialDescriptor.m("isDynamic", true);
        pluginGeneratedSerialDescriptor.m("items", true);
        pluginGeneratedSerialDescriptor.m("query", true);
        pluginGeneratedSerialDescriptor.m("name", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(zg.d_2 encoder, Object o) {
        ItemX value = (ItemX) o;
        mf.h_2.h(encoder, "encoder");
        mf.h_2.h(value, "value");
        i1_2 desc = descriptor;
        zg.b_2 output = encoder.c(desc);
        // Null elements are written only when the encoder asks for defaults.
        if (output.q(desc) || value.isDynamic != null) {
            output.k(desc, 0, ah.g_2.a, value.isDynamic);
        }
        if (output.q(desc) || value.items != null) {
            // The list goes through ItemX.serializers[1], the only non-null entry in that array.
            output.k(desc, 1, ItemX.serializers[1], value.items);
        }
        if (output.q(desc) || value.query != null) {
            output.k(desc, 2, u1_2.a, value.query);
        }
        if (output.q(desc) || value.name != null) {
            output.k(desc, 3, u1_2.a, value.name);
        }
        output.a(desc);
    }

    @Override
    public final Object deserialize(zg.c_2 decoder) {
        mf.h_2.h(decoder, "decoder");
        i1_2 desc = descriptor;
        zg.a_2 input = decoder.c(desc);
        xg.b_2[] itemSerializers = ItemX.serializers;
        input.o();
        String name = null;
        boolean reading = true;
        // Bit n is set once element n has been read.
        int seenMask = 0;
        List items = null;
        String query = null;
        Boolean isDynamic = null;
        // Index -1 ends the loop, and any index outside 0 to 3 throws. A repeated index is read
        // again and keeps its bit.
        while (reading) {
            int index = input.r(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                isDynamic = (Boolean) input.p(desc, 0, ah.g_2.a, isDynamic);
                seenMask |= 1;
            } else if (index == 1) {
                items = (List) input.p(desc, 1, itemSerializers[1], items);
                seenMask |= 2;
            } else if (index == 2) {
                query = (String) input.p(desc, 2, u1_2.a, query);
                seenMask |= 4;
            } else if (index != 3) {
                throw new xg.n_2(index);
            } else {
                name = (String) input.p(desc, 3, u1_2.a, name);
                seenMask |= 8;
            }
        }
        input.a(desc);
        // Arguments follow element order, so query comes before name. Example: reading only items
        // and name gives seenMask 10.
        return new ItemX(seenMask, isDynamic, items, query, name);
    }

    @Override
    public final yg.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final xg.b_2[] childSerializers() {
        xg.b_2[] itemSerializers = ItemX.serializers;
        // Same element order as the descriptor, and index 1 reuses the list serializer.
        return new xg.b_2[]{mf.h_2.w(ah.g_2.a), mf.h_2.w(itemSerializers[1]), mf.h_2.w(u1_2.a), mf.h_2.w(u1_2.a)};
    }

    @Override
    public final xg.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }
}
