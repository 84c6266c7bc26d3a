/*
 * Built by the activity component's fragment builder for one fragment. It offers adapters through
 * constructor-reference providers and assembles the fragment view-model factory from the same key
 * set the activity uses.
 */
package app.di.factory;

import androidx.fragment.app.Fragment;

import app.guide.CategoryMenuAdapter;
import app.guide.ChannelListAdapter;
import app.guide.DateAdapter;
import app.guide.EpgListAdapter;
import app.guide.PackageAdapter;
import app.livetv.ui.ChannelDetailsFragmentInjector;
import app.livetv.ui.ChannelGuideFragmentInjector;
import app.livetv.ui.ContentInfoFragmentInjector;
import app.livetv.ui.PlaybackVideoFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import javax.inject.Provider;

/**
 * The fragment component (Hilt's FragmentC): the fragments' injectors, with a new adapter per
 * injection, the player factory from the singleton component (playerScope), and the Hilt
 * view-model factory for fragments.
 */
public final class ComponentBindings implements dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent,
        ChannelDetailsFragmentInjector, ChannelGuideFragmentInjector, ContentInfoFragmentInjector,
        PlaybackVideoFragmentInjector {
    /**
     * The singleton component passed on by the activity component, used for building view models.
     */
    public final GeneratedComponent playerScope;
    public final ActivityComponentBindings activityComponent;
    public final Fragment fragment;
    /**
     * Each get() runs the constructor, so every injection receives a new adapter.
     */
    public final Provider epgListAdapterProvider = EpgListAdapter::new;
    public final Provider dateAdapterProvider = DateAdapter::new;
    public final Provider channelListAdapterProvider = ChannelListAdapter::new;
    public final Provider categoryMenuAdapterProvider = CategoryMenuAdapter::new;
    public final Provider packageAdapterProvider = PackageAdapter::new;

    public ComponentBindings(GeneratedComponent playerScope, ActivityComponentBindings activityComponent, Fragment fragment) {
        this.playerScope = playerScope;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs the singleton component with the activity's retained component, so fragment view
        // models are built against the same retained scope as the activity's.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ActivityComponentBindings.viewModelKeys(),
                new ViewModelComponentBuilderImpl(playerScope, activityComponent.retainedComponent));
    }
}
