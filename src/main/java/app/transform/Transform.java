/*
 * Contract for mapping a Payload to a Payload, with access to a Context2.
 */
package app.transform;

import context.Context2;

import payload.Payload;

public interface Transform {

    Payload transform(Payload payload, Context2 context2);
}
