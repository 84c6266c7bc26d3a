/*
 * Holds three Kotlin function objects used as Ktor client configuration blocks, chosen by variant.
 * One adds an OkHttp logging interceptor to the engine, one sets JSON parsing options, and one
 * installs JSON content negotiation. The install block builds its Json from JSON_CONFIG, so the
 * JSON options reach the client only through that block. Each block casts its argument to the
 * receiver it expects, rejects null and returns Unit.
 */
package app.config2;

import kotlinx.serialization.json.JsonBuilder;

import io.ktor.serialization.kotlinx.json.JsonSupportKt;

import java.util.HashMap;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;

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
        ENGINE_CONFIG = new ConfigInstaller(0);
        // JSON_CONFIG is created before INSTALL_CONFIG, whose block refers to it inside invoke.
        JSON_CONFIG = new ConfigInstaller(1);
        INSTALL_CONFIG = new ConfigInstaller(2);
    }

    @Override
    public final Object invoke(Object invoke) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                // An argument of any other type fails here with ClassCastException before any
                // configuration runs.
                io.ktor.client.engine.okhttp.OkHttpConfig engine = (io.ktor.client.engine.okhttp.OkHttpConfig) invoke;
                Intrinsics.checkNotNullParameter(engine, "$this$engine");
                okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
                // BODY logs request and response lines, headers and bodies.
                loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
                engine.addInterceptor(loggingInterceptor);
                return unit;
            }
            default: {
                // Any variant other than 0 or 1, such as 2 for INSTALL_CONFIG, takes the install
                // branch.
                if (variant != 1) {
                    ContentNegotiation.Config install = (ContentNegotiation.Config) invoke;
                    Intrinsics.checkNotNullParameter(install, "$this$install");
                    JsonSupportKt.json(install, kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, JSON_CONFIG), io.ktor.http.ContentType.Application.INSTANCE.getJson());
                }
                else {
                    JsonBuilder json = (JsonBuilder) invoke;
                    Intrinsics.checkNotNullParameter(json, "$this$Json");
                    json.setIgnoreUnknownKeys(true);
                    json.setSerializersModule(new kotlinx.serialization.modules.SerialModuleImpl(new HashMap<>(), new HashMap<>(), new HashMap<>(), new HashMap<>(), new HashMap<>()));
                }
                return unit;
            }
        }
    }
}
