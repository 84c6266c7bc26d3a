package app.plugin.config;

import app.security.SecurityConfig;

import app.session.SessionConfig;

import dg.l_2;

import eg.i_2;

import mf.h_2;

import rf.w_2;

public final class ComposedInstaller extends i_2 implements l_2 {
    public final int variant;
    public final l_2 first;
    public final l_2 second;

    /**
     * For every variant, first runs before second, so second sees whatever first has set.
     */
    public ComposedInstaller(l_2 first, l_2 second, int variant) {
        super(1);
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    public final Object c(Object obj) {
        w_2 unit = w_2.a;
        int variant = this.variant;
        l_2 secondFunction = this.second;
        l_2 firstFunction = this.first;
        switch (variant) {
            // Variant 0 needs both functions to be non-null. ModuleRegistry.addInstaller builds
            // this variant.
            case 0:
                SessionConfig sessionConfig = (SessionConfig) obj;
                h_2.h(sessionConfig, "$this$null");
                firstFunction.c(sessionConfig);
                secondFunction.c(sessionConfig);
                return unit;
            case 1:
                h_2.h(obj, "$this$null");
                // There is no first function when nothing was configured before.
                if (firstFunction != null) {
                    firstFunction.c(obj);
                }
                secondFunction.c(obj);
                return unit;
            // Any variant other than 0 and 1 treats the receiver as a SecurityConfig.
            default:
                SecurityConfig securityConfig = (SecurityConfig) obj;
                h_2.h(securityConfig, "$this$null");
                firstFunction.c(securityConfig);
                secondFunction.c(securityConfig);
                return unit;
        }
    }
}
