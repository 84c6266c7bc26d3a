/*
 * A Transform that returns its payload unchanged and ignores the context; INSTANCE is the one
 * shared, stateless instance.
 */
package app.transform;

import context.Context2;

import payload.Payload;

public final class IdentityTransform implements Transform {

    public static final IdentityTransform INSTANCE;

    static {
        INSTANCE = new IdentityTransform();
    }

    @Override
    public final Payload transform(Payload payload, Context2 context2) {
        return payload;
    }
}
