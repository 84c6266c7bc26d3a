package app.qoe.request;

import ah.g0_2;
import ah.g1_2;
import ah.i1_2;
import ah.n0_2;
import ah.u1_2;
import ah.x_2;

import mf.h_2;

import xg.n_2;

import yg.g_2;

import zg.d_2;

/**
 * Maps QoeRequestBody to and from 21 nullable elements by index. The descriptor, childSerializers,
 * deserialize and serialize must all give each field the same index, or values land in the wrong
 * field.
 */
public final class QoeRequestBodySerializer implements g0_2 {
    public static final QoeRequestBodySerializer INSTANCE;
    public static final i1_2 descriptor;

    static {
        // The instance is created before the descriptor because the descriptor is constructed with
        // it.
        QoeRequestBodySerializer instance = new QoeRequestBodySerializer();
        INSTANCE = instance;
        // The 21 here must equal the number of names added below.
        i1_2 pluginDescriptor = new i1_2("com.erstream.qoe_service.data.model.request.QoeRequestBody", instance, 21);
        // A name's position in this list is its element index: contentId is 0, bitrate is 11,
        // message is 20.
        pluginDescriptor.m("contentId", true);
        pluginDescriptor.m("containerId", true);
        pluginDescriptor.m("title", true);
        pluginDescriptor.m("streamUrl", true);
        pluginDescriptor.m("sessionId", true);
        pluginDescriptor.m("userId", true);
        pluginDescriptor.m("streamType", true);
        pluginDescriptor.m("value", true);
        pluginDescriptor.m("device", true);
        pluginDescriptor.m("width", true);
        pluginDescriptor.m("height", true);
        pluginDescriptor.m("bitrate", true);
        pluginDescriptor.m("code", true);
        pluginDescriptor.m("medium", true);
        pluginDescriptor.m("os", true);
        pluginDescriptor.m("deviceModel", true);
        pluginDescriptor.m("app", true);
        pluginDescriptor.m("appVersion", true);
        pluginDescriptor.m("type", true);
        pluginDescriptor.m("token", true);
        pluginDescriptor.m("message", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final xg.b_2[] childSerializers() {
        u1_2 stringSerializer = u1_2.a;
        n0_2 intSerializer = n0_2.a;
        return new xg.b_2[]{h_2.w(stringSerializer), h_2.w(stringSerializer), h_2.w(stringSerializer), h_2.w(stringSerializer), h_2.w(stringSerializer), h_2.w(stringSerializer), h_2.w(stringSerializer), h_2.w(x_2.a), h_2.w(stringSerializer), h_2.w(intSerializer), h_2.w(intSerializer), h_2.w(intSerializer), h_2.w(stringSerializer), h_2.w(stringSerializer), h_2.w(stringSerializer), h_2.w(stringSerializer), h_2.w(stringSerializer), h_2.w(stringSerializer), h_2.w(stringSerializer), h_2.w(stringSerializer), h_2.w(stringSerializer)};
    }

    @Override
    public final Object deserialize(zg.c_2 decoder) {
        h_2.h(decoder, "decoder");
        i1_2 serialDescriptor = descriptor;
        zg.a_2 input = decoder.c(serialDescriptor);
        input.o();
        Integer bitrate = null;
        Integer height = null;
        Integer width = null;
        Double value = null;
        String contentId = null;
        String containerId = null;
        String title = null;
        String streamUrl = null;
        String sessionId = null;
        String userId = null;
        String streamType = null;
        String device = null;
        String code = null;
        String medium = null;
        String os = null;
        String deviceModel = null;
        String app = null;
        String appVersion = null;
        String type = null;
        String token = null;
        String message = null;
        // Bit n is set once element n has been read
        int seen = 0;
        // The mask tops out at 1 << 20 = 1048576 for message. An int has room for at most 32
        // elements, so a larger field set needs a wider mask.
        boolean reading = true;
        while (reading) {
            // An index of -1 ends the loop, 0 to 20 read one element, and any other index throws
            // n_2 carrying that index. Elements may arrive in any order. A repeated element
            // overwrites the earlier local, and its bit stays set.
            int index = input.r(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    contentId = (String) input.p(serialDescriptor, 0, u1_2.a, contentId);
                    seen |= 1;
                    break;
                case 1:
                    containerId = (String) input.p(serialDescriptor, 1, u1_2.a, containerId);
                    seen |= 2;
                    break;
                case 2:
                    title = (String) input.p(serialDescriptor, 2, u1_2.a, title);
                    seen |= 4;
                    break;
                case 3:
                    streamUrl = (String) input.p(serialDescriptor, 3, u1_2.a, streamUrl);
                    seen |= 8;
                    break;
                case 4:
                    sessionId = (String) input.p(serialDescriptor, 4, u1_2.a, sessionId);
                    seen |= 16;
                    break;
                case 5:
                    userId = (String) input.p(serialDescriptor, 5, u1_2.a, userId);
                    seen |= 32;
                    break;
                case 6:
                    streamType = (String) input.p(serialDescriptor, 6, u1_2.a, streamType);
                    seen |= 64;
                    break;
                case 7:
                    value = (Double) input.p(serialDescriptor, 7, x_2.a, value);
                    seen |= 128;
                    break;
                case 8:
                    device = (String) input.p(serialDescriptor, 8, u1_2.a, device);
                    seen |= 256;
                    break;
                case 9:
                    width = (Integer) input.p(serialDescriptor, 9, n0_2.a, width);
                    seen |= 512;
                    break;
                case 10:
                    height = (Integer) input.p(serialDescriptor, 10, n0_2.a, height);
                    seen |= 1024;
                    break;
                case 11:
                    bitrate = (Integer) input.p(serialDescriptor, 11, n0_2.a, bitrate);
                    // Element 11 sets 2048, which is 1 << 11. Each case's constant must match its
                    // index.
                    seen |= 2048;
                    break;
                case 12:
                    code = (String) input.p(serialDescriptor, 12, u1_2.a, code);
                    seen |= 4096;
                    break;
                case 13:
                    medium = (String) input.p(serialDescriptor, 13, u1_2.a, medium);
                    seen |= 8192;
                    break;
                case 14:
                    os = (String) input.p(serialDescriptor, 14, u1_2.a, os);
                    seen |= 16384;
                    break;
                case 15:
                    deviceModel = (String) input.p(serialDescriptor, 15, u1_2.a, deviceModel);
                    seen |= 32768;
                    break;
                case 16:
                    app = (String) input.p(serialDescriptor, 16, u1_2.a, app);
                    seen |= 65536;
                    break;
                case 17:
                    appVersion = (String) input.p(serialDescriptor, 17, u1_2.a, appVersion);
                    seen |= 131072;
                    break;
                case 18:
                    type = (String) input.p(serialDescriptor, 18, u1_2.a, type);
                    seen |= 262144;
                    break;
                case 19:
                    token = (String) input.p(serialDescriptor, 19, u1_2.a, token);
                    seen |= 524288;
                    break;
                case 20:
                    message = (String) input.p(serialDescriptor, 20, u1_2.a, message);
                    seen |= 1048576;
                    break;
                default:
                    throw new n_2(index);
            }
        }
        // Reached only after -1 ends the loop. A thrown n_2 leaves the loop before this call.
        input.a(serialDescriptor);
        // This constructor assigns nothing, so every field must be set below: to the read value
        // when its bit is set, otherwise to null. An element absent from the input always yields
        // null.
        QoeRequestBody body = new QoeRequestBody(0);
        if ((seen & 1) == 0) {
            body.contentId = null;
        } else {
            body.contentId = contentId;
        }
        if ((seen & 2) == 0) {
            body.containerId = null;
        } else {
            body.containerId = containerId;
        }
        if ((seen & 4) == 0) {
            body.title = null;
        } else {
            body.title = title;
        }
        if ((seen & 8) == 0) {
            body.streamUrl = null;
        } else {
            body.streamUrl = streamUrl;
        }
        if ((seen & 16) == 0) {
            body.sessionId = null;
        } else {
            body.sessionId = sessionId;
        }
        if ((seen & 32) == 0) {
            body.userId = null;
        } else {
            body.userId = userId;
        }
        if ((seen & 64) == 0) {
            body.streamType = null;
        } else {
            body.streamType = streamType;
        }
        if ((seen & 128) == 0) {
            body.value = null;
        } else {
            body.value = value;
        }
        if ((seen & 256) == 0) {
            body.device = null;
        } else {
            body.device = device;
        }
        if ((seen & 512) == 0) {
            body.width = null;
        } else {
            body.width = width;
        }
        if ((seen & 1024) == 0) {
            body.height = null;
        } else {
            body.height = height;
        }
        if ((seen & 2048) == 0) {
            body.bitrate = null;
        } else {
            body.bitrate = bitrate;
        }
        if ((seen & 4096) == 0) {
            body.code = null;
        } else {
            body.code = code;
        }
        if ((seen & 8192) == 0) {
            body.medium = null;
        } else {
            body.medium = medium;
        }
        if ((seen & 16384) == 0) {
            body.os = null;
        } else {
            body.os = os;
        }
        if ((seen & 32768) == 0) {
            body.deviceModel = null;
        } else {
            body.deviceModel = deviceModel;
        }
        if ((seen & 65536) == 0) {
            body.app = null;
        } else {
            body.app = app;
        }
        if ((seen & 131072) == 0) {
            body.appVersion = null;
        } else {
            body.appVersion = appVersion;
        }
        if ((seen & 262144) == 0) {
            body.type = null;
        } else {
            body.type = type;
        }
        if ((seen & 524288) == 0) {
            body.token = null;
        } else {
            body.token = token;
        }
        if ((seen & 1048576) == 0) {
            body.message = null;
        } else {
            body.message = message;
        }
        return body;
    }

    @Override
    public final g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(d_2 encoder, Object obj) {
        // Any object other than a QoeRequestBody throws ClassCastException here, before the h_2.h
        // calls run.
        QoeRequestBody body = (QoeRequestBody) obj;
        h_2.h(encoder, "encoder");
        h_2.h(body, "value");
        i1_2 serialDescriptor = descriptor;
        zg.b_2 output = encoder.c(serialDescriptor);
        // A null field is written only when output.q returns true, and otherwise it is left out;
        // deserialize then sets it to null. Non-null fields are always written, in index order 0
        // to 20.
        if (output.q(serialDescriptor) || body.contentId != null) {
            output.k(serialDescriptor, 0, u1_2.a, body.contentId);
        }
        if (output.q(serialDescriptor) || body.containerId != null) {
            output.k(serialDescriptor, 1, u1_2.a, body.containerId);
        }
        if (output.q(serialDescriptor) || body.title != null) {
            output.k(serialDescriptor, 2, u1_2.a, body.title);
        }
        if (output.q(serialDescriptor) || body.streamUrl != null) {
            output.k(serialDescriptor, 3, u1_2.a, body.streamUrl);
        }
        if (output.q(serialDescriptor) || body.sessionId != null) {
            output.k(serialDescriptor, 4, u1_2.a, body.sessionId);
        }
        if (output.q(serialDescriptor) || body.userId != null) {
            output.k(serialDescriptor, 5, u1_2.a, body.userId);
        }
        if (output.q(serialDescriptor) || body.streamType != null) {
            output.k(serialDescriptor, 6, u1_2.a, body.streamType);
        }
        if (output.q(serialDescriptor) || body.value != null) {
            output.k(serialDescriptor, 7, x_2.a, body.value);
        }
        if (output.q(serialDescriptor) || body.device != null) {
            output.k(serialDescriptor, 8, u1_2.a, body.device);
        }
        if (output.q(serialDescriptor) || body.width != null) {
            output.k(serialDescriptor, 9, n0_2.a, body.width);
        }
        if (output.q(serialDescriptor) || body.height != null) {
            output.k(serialDescriptor, 10, n0_2.a, body.height);
        }
        if (output.q(serialDescriptor) || body.bitrate != null) {
            output.k(serialDescriptor, 11, n0_2.a, body.bitrate);
        }
        if (output.q(serialDescriptor) || body.code != null) {
            output.k(serialDescriptor, 12, u1_2.a, body.code);
        }
        if (output.q(serialDescriptor) || body.medium != null) {
            output.k(serialDescriptor, 13, u1_2.a, body.medium);
        }
        if (output.q(serialDescriptor) || body.os != null) {
            output.k(serialDescriptor, 14, u1_2.a, body.os);
        }
        if (output.q(serialDescriptor) || body.deviceModel != null) {
            output.k(serialDescriptor, 15, u1_2.a, body.deviceModel);
        }
        if (output.q(serialDescriptor) || body.app != null) {
            output.k(serialDescriptor, 16, u1_2.a, body.app);
        }
        if (output.q(serialDescriptor) || body.appVersion != null) {
            output.k(serialDescriptor, 17, u1_2.a, body.appVersion);
        }
        if (output.q(serialDescriptor) || body.type != null) {
            output.k(serialDescriptor, 18, u1_2.a, body.type);
        }
        if (output.q(serialDescriptor) || body.token != null) {
            output.k(serialDescriptor, 19, u1_2.a, body.token);
        }
        if (output.q(serialDescriptor) || body.message != null) {
            output.k(serialDescriptor, 20, u1_2.a, body.message);
        }
        // Pairs with encoder.c above. A throw from any write skips it.
        output.a(serialDescriptor);
    }

    @Override
    public final xg.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }
}
