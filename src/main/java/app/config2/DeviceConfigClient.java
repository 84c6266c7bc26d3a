/*
 * Builds the repository that serves device configuration. It uses an OkHttp-backed Ktor
 * HttpClient, set up by DialogAndClientLambda with this object and the user agent, wraps that
 * client in ApiWrapper and pairs it with default ClientOptions.
 */
package app.config2;

import api.ApiWrapper;

import forceupdate.ForceUpdateRepository;

import kotlin.jvm.internal.Intrinsics;

import options.ClientOptions;

import app.ui.DialogAndClientLambda;

public final class DeviceConfigClient {
    public final ForceUpdateRepository client;
    public final String baseUrl;
    public final boolean enabled;

    public DeviceConfigClient(String userAgent) {
        // A null userAgent throws here, before any client is built.
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        this.baseUrl = "https://config.example/devices/";
        this.enabled = false;
        ClientOptions options = new ClientOptions();
        // The underlying client is created lazily on first use.
        io.ktor.client.HttpClient lazyClient = io.ktor.client.HttpClientKt.HttpClient(io.ktor.client.engine.okhttp.OkHttp.INSTANCE, (kotlin.jvm.functions.Function1) new DialogAndClientLambda(3, this, userAgent));
        this.client = new ForceUpdateRepository(new ApiWrapper(lazyClient), options);
    }

}
