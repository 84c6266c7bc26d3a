/*
 * Provides three shared callbacks chosen by variant: 0 installs the default interceptors on a
 * ModuleBuilder, while 1 and 2 only check their receiver and do nothing else. ModuleRegistry
 * starts its installer chain from NO_OP_CONFIG.
 */
package app.plugin.config;

import app.core.ValueHolder;

import app.incoming.IncomingPhases;

import app.outgoing.OutgoingPhases;

import app.phase.PipelinePhase;

import app.pipeline.Pipeline;

import app.plugin.PluginDefaults;

import app.session.SessionConfig;

import app.session.SessionInterceptor;

import app.ui.errors.Configurator;

import dg.l_2;

import eg.i_2;

import mf.h_2;

import rf.w_2;

public final class StandardInstaller extends i_2 implements l_2 {
    public static final StandardInstaller DEFAULT_INSTALLER = new StandardInstaller(0);
    public static final StandardInstaller NO_OP_CONFIG = new StandardInstaller(1);
    public static final StandardInstaller NO_OP_ACTION = new StandardInstaller(2);
    /**
     * Any value other than 0 or 1 behaves like NO_OP_ACTION.
     */
    public final int variant;

    public StandardInstaller(int variant) {
        super(1);
        this.variant = variant;
    }

    public final Object c(Object obj) {
        w_2 unit = w_2.a;
        int variant = this.variant;
        if (variant == 0) {
            ModuleBuilder moduleBuilder = (ModuleBuilder) obj;
            h_2.h(moduleBuilder, "$this$install");
            // Reading the field makes sure PluginDefaults is initialized first.
            ValueHolder defaultValue = PluginDefaults.defaultValue;
            Configurator configurator = new Configurator(5, null);
            // The outgoing pipeline gets one Configurator at OutgoingPhases.MAIN.
            moduleBuilder.outgoingPipeline.intercept(OutgoingPhases.MAIN, configurator);
            PipelinePhase phase = IncomingPhases.MAIN;
            SessionInterceptor sessionInterceptor = new SessionInterceptor(null);
            Pipeline pipeline = moduleBuilder.incomingPipeline;
            // Both incoming interceptors go to the same IncomingPhases.MAIN phase, with
            // SessionInterceptor registered first.
            pipeline.intercept(phase, sessionInterceptor);
            pipeline.intercept(phase, new Configurator(6, null));
            return unit;
        } else if (variant == 1) {
            // Only the cast matters here: a receiver that is not a SessionConfig throws
            // ClassCastException.
            h_2.h((SessionConfig) obj, "$this$null");
            return unit;
        } else {
            h_2.h(obj, "$this$null");
            return unit;
        }
    }
}
