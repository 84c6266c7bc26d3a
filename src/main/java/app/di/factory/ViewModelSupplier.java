/*
 * Creates one view model on each call to get, chosen by the id fixed at construction. Ids 0 to 6
 * map in turn to the channel details, channel list, content info, DVR, live player, playback
 * activity and splash view models. Dependencies come from the provider fields of the shared
 * component, and the SavedStateHandle comes from the owning ViewModelComponent.
 */
package app.di.factory;

import app.content.CategoryRepository;
import app.content.ChannelListLoader;
import app.content.ContentRepository;
import app.content.DeviceChecker;
import app.content.EpgRepository;
import app.content.FavoriteToggler;
import app.content.GetAppTextsUseCase;
import app.content.PackageLoader;
import app.content.PageFetcher;
import app.content.PageListLoader;
import app.content.StreamAvailabilityChecker;
import app.content.TicketInfoLoader;
import app.network.ConnectivityChecker;
import app.player.PlayerFactory;
import app.qoe.LatencyReporter;
import app.qoe.QoeInfoReporter;
import app.shared.SharedChannelData;
import update.ForceUpdateUseCase;
import com.obdanex.androidtv.presentation.stateholder.ChannelDetailsViewModel;
import com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel;
import com.obdanex.androidtv.presentation.stateholder.ContentInfoViewModel;
import com.obdanex.androidtv.presentation.stateholder.DvrViewModel;
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel;
import com.obdanex.androidtv.presentation.stateholder.PlaybackActivityViewModel;
import com.obdanex.androidtv.presentation.stateholder.SplashViewModel;

public final class ViewModelSupplier implements javax.inject.Provider {
    public final GeneratedComponent component;
    public final ViewModelComponent owner;
    /**
     * Set once by the constructor. ViewModelComponent passes 0 through 6, and any other value
     * makes get throw.
     */
    public final int id;

    public ViewModelSupplier(GeneratedComponent component, ViewModelComponent owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
    }

    /**
     * get builds a new object on every call instead of reusing one. Each dependency is read from
     * its component provider at that moment, cast to the constructor's parameter type, and passed
     * in the order that constructor declares.
     */
    @Override // qf.a_2
    public final Object get() {
        if (this.id == 0) {
            return new ChannelDetailsViewModel(this.owner.lifecycleOwner, (EpgRepository) this.component.epgRepositoryProvider.get(), (GetAppTextsUseCase) this.component.appTextsProvider.get());
        }
        if (this.id == 1) {
            return new ChannelListViewModel((PackageLoader) this.component.packageLoaderProvider.get(), (CategoryRepository) this.component.categoryRepositoryProvider.get(), (ChannelListLoader) this.component.channelListLoaderProvider.get(), (EpgRepository) this.component.epgRepositoryProvider.get(), (ContentRepository) this.component.contentRepositoryProvider.get(), (GetAppTextsUseCase) this.component.appTextsProvider.get(), (SharedChannelData) this.component.sharedChannelDataProvider.get());
        }
        if (this.id == 2) {
            return new ContentInfoViewModel(this.owner.lifecycleOwner, (GetAppTextsUseCase) this.component.appTextsProvider.get());
        }
        if (this.id == 3) {
            // DvrViewModel takes only the SavedStateHandle, and PlaybackActivityViewModel below
            // takes nothing, so neither branch reads the component.
            return new DvrViewModel(this.owner.lifecycleOwner);
        }
        if (this.id == 4) {
            // Fourteen dependencies, listed in the order LivePlayerViewModel's constructor
            // declares them. Adding or reordering a constructor parameter means changing this list
            // to match.
            return new LivePlayerViewModel((PlayerFactory) this.component.playerFactoryProvider.get(), (CategoryRepository) this.component.categoryRepositoryProvider.get(), (ChannelListLoader) this.component.channelListLoaderProvider.get(), (EpgRepository) this.component.epgRepositoryProvider.get(), (TicketInfoLoader) this.component.ticketInfoLoaderProvider.get(), (ContentRepository) this.component.contentRepositoryProvider.get(), (FavoriteToggler) this.component.favoriteTogglerProvider.get(), (PageFetcher) this.component.pageFetcherProvider.get(), (GetAppTextsUseCase) this.component.appTextsProvider.get(), (StreamAvailabilityChecker) this.component.streamAvailabilityCheckerProvider.get(), (QoeInfoReporter) this.component.qoeInfoReporterProvider.get(), (LatencyReporter) this.component.latencyReporterProvider.get(), (SharedChannelData) this.component.sharedChannelDataProvider.get(), (ConnectivityChecker) this.component.connectivityCheckerProvider.get());
        }
        if (this.id == 5) {
            return new PlaybackActivityViewModel();
        }
        if (this.id == 6) {
            return new SplashViewModel((PageListLoader) this.component.pageListLoaderProvider.get(), (GetAppTextsUseCase) this.component.appTextsProvider.get(), (DeviceChecker) this.component.deviceCheckerProvider.get(), (ForceUpdateUseCase) this.component.forceUpdateUseCaseProvider.get(), (ConnectivityChecker) this.component.connectivityCheckerProvider.get());
        }
        // Reached only for an id outside 0 to 6. The error carries the id, for example
        // AssertionError(7).
        throw new AssertionError(this.id);
    }
}
