/*
 * Singleton zero-argument function whose d() returns AppLogs.defaultInstance() on each call,
 * passing arity 0 to its base class.
 */
package app.plugin.config;

import app.logging.AppLogs;

import dg.a_2;

import eg.i_2;

public final class DefaultValueProvider extends i_2 implements a_2 {
    public static final DefaultValueProvider INSTANCE = new DefaultValueProvider(0);

    public final Object d() {
        return AppLogs.defaultInstance();
    }

    public DefaultValueProvider(int arity) {
        super(arity);
    }
}
