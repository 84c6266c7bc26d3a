/*
 * Builds the view model map for this scope. The constructor creates seven ViewModelSupplier
 * objects with ids 0 to 6, and all of them share the given component and this object.
 * getHiltViewModelMap then pairs those suppliers with the class names from viewModelKeys by
 * position. The supplier order in the map must match the name order in viewModelKeys, and each id
 * must match the branch in ViewModelSupplier.get that builds the view model with that name.
 */
package app.di.factory;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponent implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
    public final ViewModelSupplier channelDetailsSupplier;
    public final ViewModelSupplier channelListSupplier;
    public final ViewModelSupplier contentInfoSupplier;
    public final ViewModelSupplier dvrSupplier;
    public final ViewModelSupplier livePlayerSupplier;
    /**
     * ViewModelSupplier.get passes this SavedStateHandle to the view models it builds for ids 0, 2
     * and 3.
     */
    public final SavedStateHandle lifecycleOwner;
    public final ViewModelSupplier playbackActivitySupplier;
    public final ViewModelSupplier splashSupplier;

    public ViewModelComponent(GeneratedComponent component, RetainedComponent retainedComponent, SavedStateHandle lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // The id is the only thing that tells one supplier from another. Id 0 makes get build a
        // ChannelDetailsViewModel, which is also the first name viewModelKeys lists.
        this.channelDetailsSupplier = new ViewModelSupplier(component, this, 0);
        this.channelListSupplier = new ViewModelSupplier(component, this, 1);
        this.contentInfoSupplier = new ViewModelSupplier(component, this, 2);
        this.dvrSupplier = new ViewModelSupplier(component, this, 3);
        this.livePlayerSupplier = new ViewModelSupplier(component, this, 4);
        this.playbackActivitySupplier = new ViewModelSupplier(component, this, 5);
        this.splashSupplier = new ViewModelSupplier(component, this, 6);
    }

    /** The view models' class names, in supplier order (the @HiltViewModel key set). */
    public static java.util.Set<String> viewModelKeys() {
        return new java.util.LinkedHashSet<>(java.util.Arrays.asList(
                com.obdanex.androidtv.presentation.stateholder.ChannelDetailsViewModel.class.getName(),
                com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel.class.getName(),
                com.obdanex.androidtv.presentation.stateholder.ContentInfoViewModel.class.getName(),
                com.obdanex.androidtv.presentation.stateholder.DvrViewModel.class.getName(),
                com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel.class.getName(),
                com.obdanex.androidtv.presentation.stateholder.PlaybackActivityViewModel.class.getName(),
                com.obdanex.androidtv.presentation.stateholder.SplashViewModel.class.getName()));
    }

    @Override
    public java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        java.util.Map map = new java.util.LinkedHashMap();
        ViewModelSupplier[] suppliers = {channelDetailsSupplier, channelListSupplier, contentInfoSupplier,
                dvrSupplier, livePlayerSupplier, playbackActivitySupplier, splashSupplier};
        // LinkedHashSet keeps insertion order, so the first key pairs with channelDetailsSupplier
        // and the seventh with splashSupplier. With fewer than seven distinct names, next() would
        // throw NoSuchElementException.
        java.util.Iterator<String> keys = viewModelKeys().iterator();
        for (ViewModelSupplier supplier : suppliers) {
            map.put(keys.next(), supplier);
        }
        return map;
    }
}
