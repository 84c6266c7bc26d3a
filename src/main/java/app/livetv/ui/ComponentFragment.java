/*
 * Shared Hilt-style base for four fragments, with kind naming the concrete class: 0 is
 * ChannelDetailsFragment, 1 is ChannelGuideFragment, 2 is ContentInfoFragment, and any other value
 * is LivePlayerFragment. On attach it first builds a wrapped context once and then injects the
 * concrete fragment's fields from the generated component. The component manager is created lazily
 * under a lock and kept. getContext and the layout inflater both hand out the wrapped context.
 * Both onAttach overloads run the same two steps, and guards keep each step to a single run.
 */
package app.livetv.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ComponentBindings;
import app.guide.CategoryMenuAdapter;
import app.guide.ChannelListAdapter;
import app.guide.DateAdapter;
import app.guide.EpgListAdapter;
import app.guide.PackageAdapter;
import app.player.PlayerFactory;

/**
 * Base fragment that wraps the context, creates the component manager lazily and injects
 * the members of the concrete fragment selected by {@code kind}.
 */
public abstract class ComponentFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * injectMembers casts this to a subclass chosen by kind, so passing a kind that does not match
     * the subclass fails with ClassCastException.
     */
    public final int kind;
    /**
     * Built once from the first host context and then returned by getContext for the rest of the
     * fragment's life.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when it is true, getContext keeps
     * returning the wrapper even after super.getContext() has become null.
     */
    public boolean contextWrapperNeeded;
    /**
     * Volatile for the double-checked creation in getComponent and its helpers.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager component;
    public final Object lock = new Object();
    /**
     * Set before injection starts, so the second of the two onAttach paths finds it true and skips
     * injection.
     */
    public boolean injected = false;

    public ComponentFragment(int contentLayoutId, int kind) {
        super(contentLayoutId);
        this.kind = kind;
    }

    @Override
    public final void onAttach(Context context) {
        // When the host is an activity, super.onAttach(Context) also calls onAttach(Activity), so
        // the wrapper and injection may already be done; in that case both calls below do nothing.
        super.onAttach(context);
        switch (kind) {
            case 0 -> initContextWrapperCase0();
            case 1 -> initContextWrapperCase1();
            case 2 -> initContextWrapperCase2();
            default -> initContextWrapperCase3();
        }
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the component wrapper means views inflated by this fragment
        // get a context that reaches its component.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponent() {
        // Kinds 0 to 2 go to helpers whose code matches the default branch: the manager is created
        // once under the lock and reused after that.
        switch (kind) {
            case 0 -> {
                return getComponentCase0();
            }
            case 1 -> {
                return getComponentCase1();
            }
            case 2 -> {
                return getComponentCase2();
            }
            default -> {
                // Unlocked check for the common path; the second check inside the lock stops a
                // duplicate manager when two threads both see null.
                if (component == null) {
                    synchronized (lock) {
                        if (component == null) {
                            component = createComponent();
                        }
                    }
                }
                return component;
            }
        }
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager createComponent() {
        // Every kind builds the same kind of manager around this fragment.
        switch (kind) {
            case 0 -> {
                return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
            case 1 -> {
                return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
            case 2 -> {
                return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
            default -> {
                return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
        }
    }

    /**
     * Injects the members of the concrete fragment once.
     */
    public final void injectMembers() {
        // Each branch sets injected first, then casts the component to ComponentBindings and pulls
        // each field from its provider.
        switch (kind) {
            case 0 -> {
                if (!injected) {
                    injected = true;
                    // generatedComponent goes through getComponent, so injection also creates the
                    // component manager if it does not exist yet.
                    ChannelDetailsFragmentInjector injector = (ChannelDetailsFragmentInjector) generatedComponent();
                    ChannelDetailsFragment channelDetailsFragment = (ChannelDetailsFragment) this;
                    ComponentBindings componentBindings = (ComponentBindings) injector;
                    channelDetailsFragment.epgAdapter = (EpgListAdapter) componentBindings.epgListAdapterProvider.get();
                    channelDetailsFragment.guideDateAdapter = (DateAdapter) componentBindings.dateAdapterProvider.get();
                }
            }
            case 1 -> {
                if (!injected) {
                    injected = true;
                    ChannelGuideFragmentInjector injector = (ChannelGuideFragmentInjector) generatedComponent();
                    ChannelGuideFragment channelGuideFragment = (ChannelGuideFragment) this;
                    ComponentBindings componentBindings = (ComponentBindings) injector;
                    channelGuideFragment.channelAdapter = (ChannelListAdapter) componentBindings.channelListAdapterProvider.get();
                    channelGuideFragment.categoryAdapter = (CategoryMenuAdapter) componentBindings.categoryMenuAdapterProvider.get();
                    channelGuideFragment.packageAdapter = (PackageAdapter) componentBindings.packageAdapterProvider.get();
                }
            }
            case 2 -> {
                if (!injected) {
                    injected = true;
                    ContentInfoFragmentInjector injector = (ContentInfoFragmentInjector) generatedComponent();
                    ContentInfoFragment contentInfoFragment = (ContentInfoFragment) this;
                    injector.getClass();
                }
            }
            default -> {
                if (!injected) {
                    injected = true;
                    PlaybackVideoFragmentInjector injector = (PlaybackVideoFragmentInjector) generatedComponent();
                    LivePlayerFragment fragment = (LivePlayerFragment) this;
                    // The player factory is read from the nested playerScope of the bindings,
                    // while the adapters above are read from the bindings directly.
                    fragment.playerFactory = (PlayerFactory) ((ComponentBindings)
                            injector).playerScope.playerFactoryProvider.get();
                }
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on the first call and reused on later ones.
        return getComponent().generatedComponent();
    }

    private dagger.hilt.internal.GeneratedComponentManagerHolder unused() {
        return null;
    }

    /**
     * Same lazy, lock-guarded creation as the default branch of getComponent.
     */
    private dagger.hilt.android.internal.managers.FragmentComponentManager getComponentCase0() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private dagger.hilt.android.internal.managers.FragmentComponentManager getComponentCase1() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private dagger.hilt.android.internal.managers.FragmentComponentManager getComponentCase2() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    @Override
    public final Context getContext() {
        switch (kind) {
            case 0 -> {
                // Returns null only when super.getContext() is null and contextWrapperNeeded is false.
                // Otherwise it returns the wrapper, building it first if needed.
                if (super.getContext() == null && !contextWrapperNeeded) {
                    return null;
                }
                initContextWrapperCase0();
                return contextWrapper;
            }
            case 1 -> {
                if (super.getContext() == null && !contextWrapperNeeded) {
                    return null;
                }
                initContextWrapperCase1();
                return contextWrapper;
            }
            case 2 -> {
                if (super.getContext() == null && !contextWrapperNeeded) {
                    return null;
                }
                initContextWrapperCase2();
                return contextWrapper;
            }
            default -> {
                if (super.getContext() == null && !contextWrapperNeeded) {
                    return null;
                }
                initContextWrapperCase3();
                return contextWrapper;
            }
        }
    }

    public final void initContextWrapperCase0() {
        // The wrapper and contextWrapperNeeded are set only once. After that, later changes to
        // super.getContext() are not picked up.
        if (contextWrapper == null) {
            // Uses super.getContext(), the raw host context; calling this.getContext() here would
            // call back into this method before the wrapper exists and recurse without end.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only here, at the moment the wrapper is built; getContext then uses it to
            // decide whether a detached fragment still exposes the wrapper.
            contextWrapperNeeded = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initContextWrapperCase1() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperNeeded = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initContextWrapperCase2() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperNeeded = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initContextWrapperCase3() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperNeeded = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Deprecated overload, also reached from super.onAttach(Context); the guards on the
        // wrapper and on injected make the repeated work do nothing.
        switch (kind) {
            case 0 -> {
                super.onAttach(activity);
                // An existing wrapper must lead back to the same activity, because the wrapper is
                // never rebuilt for a new host.
                dagger.hilt.internal.Preconditions.checkState(
                        contextWrapper == null
                                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
                initContextWrapperCase0();
                injectMembers();
            }
            case 1 -> {
                super.onAttach(activity);
                dagger.hilt.internal.Preconditions.checkState(
                        contextWrapper == null
                                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
                initContextWrapperCase1();
                injectMembers();
            }
            case 2 -> {
                super.onAttach(activity);
                dagger.hilt.internal.Preconditions.checkState(
                        contextWrapper == null
                                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
                initContextWrapperCase2();
                injectMembers();
            }
            default -> {
                super.onAttach(activity);
                dagger.hilt.internal.Preconditions.checkState(
                        contextWrapper == null
                                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
                initContextWrapperCase3();
                injectMembers();
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (kind) {
            case 0 -> {
                // Every kind passes the superclass factory as the delegate to the fragment factory
                // from DefaultViewModelFactories.
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 1 -> {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 2 -> {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            default -> {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
        }
    }
}
