package response;

import app.plugin.config.e_2;

import oe.c_2;

/**
 * Adds no behaviour; only passes the client to the superclass.
 */
public final class HttpCallImpl extends c_2 {

    public HttpCallImpl(e_2 client) {
        super(client);
    }

}
