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
        this.userAgent = "AndroidTV/" + application.getPackageName();
    }

    public Object apiClient() {
        return new client.ApiClient(userAgent);
    }

    public Object epgModule() {
        return new epg.EpgModule(userAgent);
    }

    public Object pageDataSource() {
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

    public Object appTexts(GeneratedComponent c) {
        return new app.content.GetAppTextsUseCase(new app.texts.AppTextsRepository(
                new app.modules.SecondaryClient(userAgent), new app.cache.CacheStore(), (local.LocalDataSource) c.localDataSourceProvider.get()));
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

    public Object epgRepository(GeneratedComponent c) {
        return new app.content.EpgRepository((epg.EpgModule) c.epgModuleProvider.get(), (app.content.GetAppTextsUseCase) c.appTextsProvider.get());
    }

    public Object packageLoader(GeneratedComponent c) {
        return new app.content.PackageLoader((client.ApiClient) c.apiClientProvider.get(), (app.content.PageDataSource) c.pageDataSourceProvider.get());
    }

    public Object categoryRepository(GeneratedComponent c) {
        return new app.content.CategoryRepository((client.ApiClient) c.apiClientProvider.get(), (app.content.PageDataSource) c.pageDataSourceProvider.get());
    }

    public Object channelListLoader(GeneratedComponent c) {
        return new app.content.ChannelListLoader((client.ApiClient) c.apiClientProvider.get());
    }

    public Object contentRepository(GeneratedComponent c) {
        return new app.content.ContentRepository((data.ContentDataSource) c.contentDataSourceProvider.get(), (client.ApiClient) c.apiClientProvider.get(),
                (epg.EpgModule) c.epgModuleProvider.get(), (app.content.GetAppTextsUseCase) c.appTextsProvider.get());
    }

    public Object playerFactory(GeneratedComponent c) {
        return new app.player.PlayerFactory();
    }

    public Object ticketInfoLoader(GeneratedComponent c) {
        return new app.content.TicketInfoLoader(new app.modules.TicketServiceModule(userAgent));
    }

    public Object favoriteToggler(GeneratedComponent c) {
        return new app.content.FavoriteToggler((data.ContentDataSource) c.contentDataSourceProvider.get());
    }

    public Object pageFetcher(GeneratedComponent c) {
        return new app.content.PageFetcher((app.content.PageDataSource) c.pageDataSourceProvider.get());
    }

    public Object streamAvailabilityChecker(GeneratedComponent c) {
        return new app.content.StreamAvailabilityChecker(userAgent);
    }

    public Object qoeInfoReporter(GeneratedComponent c) {
        return new app.qoe.QoeInfoReporter(new app.modules.QoeServiceModule(userAgent), (local.LocalDataSource) c.localDataSourceProvider.get(),
                new app.security.CacheDataSource(), application.getPackageManager(), (app.texts.DeviceRepository) c.deviceRepositoryProvider.get());
    }

    public Object latencyReporter(GeneratedComponent c) {
        return new app.qoe.LatencyReporter(new app.modules.QoeServiceModule(userAgent), (local.LocalDataSource) c.localDataSourceProvider.get(),
                new app.security.CacheDataSource(), application.getPackageManager(), (app.texts.DeviceRepository) c.deviceRepositoryProvider.get());
    }

    public Object pageListLoader(GeneratedComponent c) {
        return new app.content.PageListLoader((client.ApiClient) c.apiClientProvider.get());
    }

    public Object deviceChecker(GeneratedComponent c) {
        return new app.content.DeviceChecker((app.texts.DeviceRepository) c.deviceRepositoryProvider.get());
    }
}
