package app.config2;

import bh.h_2;

import ef.d_2;

import java.util.HashMap;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import ue.c_2;

public final class ConfigInstaller extends Lambda implements Function1 {

    public static final ConfigInstaller ENGINE_CONFIG;
    public static final ConfigInstaller INSTALL_CONFIG;
    public static final ConfigInstaller JSON_CONFIG;
    // Selects which configuration block invoke() applies.
    public final int variant;

    public ConfigInstaller(int variant) {
        super(1);
        this.variant = variant;
    }

    static {
        // Variant 0 configures an engine, 1 a Json builder and 2 an install block.
        ENGINE_CONFIG = new ConfigInstaller(0);
        JSON_CONFIG = new ConfigInstaller(1);
        INSTALL_CONFIG = new ConfigInstaller(2);
    }

    @Override
    public final Object invoke(Object invoke) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                // Each cast throws ClassCastException if the receiver does not match the variant.
                re.b_2 engine = (re.b_2) invoke;
                Intrinsics.checkNotNullParameter(engine, "$this$engine");
                rh.b_2 setting = new rh.b_2();
                setting.c = 4;
                engine.a(setting);
                return unit;
            }
            default: {
                // Every variant other than 0 and 1 takes the install branch, not only 2.
                if (variant != 1) {
                    c_2 install = (c_2) invoke;
                    Intrinsics.checkNotNullParameter(install, "$this$install");
                    // Uses JSON_CONFIG, which the static block creates before any invoke() can
                    // run.
                    d_2.a(install, uh.b_2.c(JSON_CONFIG));
                }
                else {
                    h_2 json = (h_2) invoke;
                    Intrinsics.checkNotNullParameter(json, "$this$Json");
                    json.c = true;
                    // New empty maps on each call, so configured builders never share them.
                    json.o = new dh.b_2(new HashMap<>(), new HashMap<>(), new HashMap<>(), new HashMap<>(), new HashMap<>());
                }
                return unit;
            }
        }
    }
}
