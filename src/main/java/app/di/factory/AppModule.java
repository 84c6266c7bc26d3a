/*
 * Builds each app-wide dependency by hand. Methods without arguments construct from the
 * application or the user agent. Methods taking the generated component pull their dependencies
 * from its providers and cast them to concrete types. Every call constructs new objects, so any
 * sharing comes from how the component's providers keep the results.
 */
package app.di.factory;

import android.app.Application;

/**
 * What the app's Hilt modules provide (@Provides), written by hand: how each binding of the
 * singleton component is built. Every server's base URL goes through app.config.ServerSetting.
 */
public final class AppModule {
    public final Application application;
    /** The user agent the app's HTTP clients send. */
    public final String userAgent;

    public AppModule(Application application) {
        this.application = application;
        // Prefixes the package name, so a package named a.b sends AndroidTV/a.b.
        this.userAgent = "AndroidTV/" + application.getPackageName();
    }

    /**
     * Every client built here sends this same user agent string.
     */
    public Object apiClient() {
        return new client.ApiClient(userAgent);
    }

    public Object epgModule() {
        return new epg.EpgModule(userAgent);
    }

    public Object pageDataSource() {
        // Each call opens a DataStore over the packages file, so the component must keep one
        // result.
        return new app.content.PageDataSource(application);
    }

    public Object contentDataSource() {
        return new data.ContentDataSource(application);
    }

    public Object localDataSource() {
        return new local.LocalDataSource(application);
    }

    public Object deviceRepository() {
        return new app.texts.DeviceRepository(userAgent);
    }

    public Object appTexts(GeneratedComponent component) {
        // Each use case gets its own text client and a fresh in-memory text cache, so cached texts
        // live only as long as that instance; the local data source comes from the component.
        return new app.content.GetAppTextsUseCase(new app.texts.AppTextsRepository(
                new app.modules.SecondaryClient(userAgent), new app.cache.CacheStore(), (local.LocalDataSource) component.localDataSourceProvider.get()));
    }

    public Object sharedChannelData() {
        return new app.shared.SharedChannelData();
    }

    public Object connectivityChecker() {
        return new app.network.ConnectivityChecker(application);
    }

    public Object forceUpdateUseCase() {
        return new update.ForceUpdateUseCase(userAgent);
    }

    public Object epgRepository(GeneratedComponent component) {
        return new app.content.EpgRepository((epg.EpgModule) component.epgModuleProvider.get(), (app.content.GetAppTextsUseCase) component.appTextsProvider.get());
    }

    public Object packageLoader(GeneratedComponent component) {
        // The casts throw ClassCastException if a provider holds another type.
        return new app.content.PackageLoader((client.ApiClient) component.apiClientProvider.get(), (app.content.PageDataSource) component.pageDataSourceProvider.get());
    }

    public Object categoryRepository(GeneratedComponent component) {
        return new app.content.CategoryRepository((client.ApiClient) component.apiClientProvider.get(), (app.content.PageDataSource) component.pageDataSourceProvider.get());
    }

    public Object channelListLoader(GeneratedComponent component) {
        return new app.content.ChannelListLoader((client.ApiClient) component.apiClientProvider.get());
    }

    public Object contentRepository(GeneratedComponent component) {
        return new app.content.ContentRepository((data.ContentDataSource) component.contentDataSourceProvider.get(), (client.ApiClient) component.apiClientProvider.get(),
                (epg.EpgModule) component.epgModuleProvider.get(), (app.content.GetAppTextsUseCase) component.appTextsProvider.get());
    }

    public Object playerFactory(GeneratedComponent component) {
        // Reads nothing from the component.
        return new app.player.PlayerFactory();
    }

    public Object ticketInfoLoader(GeneratedComponent component) {
        // The ticket service module is built here on each call rather than taken from the
        // component.
        return new app.content.TicketInfoLoader(new app.modules.TicketServiceModule(userAgent));
    }

    public Object favoriteToggler(GeneratedComponent component) {
        return new app.content.FavoriteToggler((data.ContentDataSource) component.contentDataSourceProvider.get());
    }

    public Object pageFetcher(GeneratedComponent component) {
        return new app.content.PageFetcher((app.content.PageDataSource) component.pageDataSourceProvider.get());
    }

    public Object streamAvailabilityChecker(GeneratedComponent component) {
        // Each checker draws its own random session id, so every call starts a new watch session.
        return new app.content.StreamAvailabilityChecker(userAgent);
    }

    public Object qoeInfoReporter(GeneratedComponent component) {
        // Both reporters get a new QoE service module and cache source each, and take the local
        // data source and device repository from the component's providers.
        return new app.qoe.QoeInfoReporter(new app.modules.QoeServiceModule(userAgent), (local.LocalDataSource) component.localDataSourceProvider.get(),
                new app.security.CacheDataSource(), application.getPackageManager(), (app.texts.DeviceRepository) component.deviceRepositoryProvider.get());
    }

    public Object latencyReporter(GeneratedComponent component) {
        return new app.qoe.LatencyReporter(new app.modules.QoeServiceModule(userAgent), (local.LocalDataSource) component.localDataSourceProvider.get(),
                new app.security.CacheDataSource(), application.getPackageManager(), (app.texts.DeviceRepository) component.deviceRepositoryProvider.get());
    }

    public Object pageListLoader(GeneratedComponent component) {
        return new app.content.PageListLoader((client.ApiClient) component.apiClientProvider.get());
    }

    public Object deviceChecker(GeneratedComponent component) {
        // The device repository comes from the same provider the reporters use.
        return new app.content.DeviceChecker((app.texts.DeviceRepository) component.deviceRepositoryProvider.get());
    }
}
