/*
 * Builds the app-wide object graph: the constructor makes one AppModule over the Application and
 * turns each module factory into a raw Provider field that consumers call get() on. Ten providers
 * are wrapped in DoubleCheck and keep the first instance they build, while fourteen are plain
 * lambdas that call the module on every get(). The lambdas pass the component itself to the
 * module, so a factory can reach the other provider fields. retainedComponentBuilder leads down to
 * the activity-retained level and hands each RetainedComponent this same component.
 */
package app.di.factory;

import android.app.Application;

import com.obdanex.androidtv.App;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The singleton component (Hilt's SingletonC), written by hand: one provider per binding the view
 * models and fragments take. Bindings the app shares are scoped (DoubleCheck), the use cases are
 * built anew for each view model, as their unscoped @Inject constructors would be.
 */
public final class GeneratedComponent implements di.ApplicationEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {
    public final Application application;
    /**
     * The fields are raw Provider types, so get() returns Object and each consumer casts it to the
     * type it expects.
     */
    public final Provider apiClientProvider;
    public final Provider epgModuleProvider;
    public final Provider pageDataSourceProvider;
    public final Provider deviceRepositoryProvider;
    public final Provider contentDataSourceProvider;
    public final Provider localDataSourceProvider;
    public final Provider appTextsProvider;
    public final Provider epgRepositoryProvider;
    public final Provider packageLoaderProvider;
    public final Provider categoryRepositoryProvider;
    public final Provider channelListLoaderProvider;
    public final Provider contentRepositoryProvider;
    public final Provider sharedChannelDataProvider;
    public final Provider playerFactoryProvider;
    public final Provider ticketInfoLoaderProvider;
    public final Provider favoriteTogglerProvider;
    public final Provider pageFetcherProvider;
    public final Provider streamAvailabilityCheckerProvider;
    public final Provider qoeInfoReporterProvider;
    public final Provider latencyReporterProvider;
    public final Provider connectivityCheckerProvider;
    public final Provider pageListLoaderProvider;
    public final Provider deviceCheckerProvider;
    public final Provider forceUpdateUseCaseProvider;

    public GeneratedComponent(Application application) {
        this.application = application;
        // One module instance serves every provider, so scoped and unscoped factories all run
        // against the same Application.
        AppModule module = new AppModule(application);
        // DoubleCheck builds the object on the first get() and returns that same object on later
        // calls, across threads.
        apiClientProvider = DoubleCheck.provider((Provider) module::apiClient);
        epgModuleProvider = DoubleCheck.provider((Provider) module::epgModule);
        pageDataSourceProvider = DoubleCheck.provider((Provider) module::pageDataSource);
        deviceRepositoryProvider = DoubleCheck.provider((Provider) module::deviceRepository);
        contentDataSourceProvider = DoubleCheck.provider((Provider) module::contentDataSource);
        localDataSourceProvider = DoubleCheck.provider((Provider) module::localDataSource);
        sharedChannelDataProvider = DoubleCheck.provider((Provider) module::sharedChannelData);
        connectivityCheckerProvider = DoubleCheck.provider((Provider) module::connectivityChecker);
        forceUpdateUseCaseProvider = DoubleCheck.provider((Provider) module::forceUpdateUseCase);
        // The module method needs the component, so it is wrapped in a lambda rather than a method
        // reference; the Provider cast gives the lambda its target type for DoubleCheck.provider.
        appTextsProvider = DoubleCheck.provider((Provider) () -> module.appTexts(this));
        // No caching from here on: every get() makes a fresh object. The lambda reads `this` only
        // when get() runs, and by then the constructor has assigned every field the module may
        // read.
        epgRepositoryProvider = () -> module.epgRepository(this);
        packageLoaderProvider = () -> module.packageLoader(this);
        categoryRepositoryProvider = () -> module.categoryRepository(this);
        channelListLoaderProvider = () -> module.channelListLoader(this);
        contentRepositoryProvider = () -> module.contentRepository(this);
        playerFactoryProvider = () -> module.playerFactory(this);
        ticketInfoLoaderProvider = () -> module.ticketInfoLoader(this);
        favoriteTogglerProvider = () -> module.favoriteToggler(this);
        pageFetcherProvider = () -> module.pageFetcher(this);
        streamAvailabilityCheckerProvider = () -> module.streamAvailabilityChecker(this);
        qoeInfoReporterProvider = () -> module.qoeInfoReporter(this);
        latencyReporterProvider = () -> module.latencyReporter(this);
        pageListLoaderProvider = () -> module.pageListLoader(this);
        deviceCheckerProvider = () -> module.deviceChecker(this);
    }

    @Override
    public void injectApp(App app) {
    }

    /** No @DisableFragmentGetContextFix binding: Hilt's default. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call yields a new builder, and each build() makes a new RetainedComponent, so
        // retained state is not shared between two builds.
        return () -> new RetainedComponent(this);
    }
}
