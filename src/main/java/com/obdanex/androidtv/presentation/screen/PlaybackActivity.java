package com.obdanex.androidtv.presentation.screen;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ActivityComponentBindings;
import jobs.PlaybackKeyJob;

import com.bumptech.glide.d_2;
import com.obdanex.androidtv.presentation.stateholder.PlaybackActivityViewModel;

import reflect.ClassReferences;

import fragment.FragmentHostActivity;
import fragment.FragmentHostManager;
import fragment.PendingTransaction;

import viewmodelfactory.ViewModelFactoryEntryPoint;
import viewmodelfactory.ViewModelFactoryWrapper;

import java.util.Objects;
import java.util.Set;

import listeners.ContextListener;

import component.ComponentManager;

import componentmanager.ActivityComponentHolder;

import entrypoint.EntryPointLookup;

import tuples.ValuePair;

import app.livetv.ui.ActivityExtrasSupplier;
import app.livetv.ui.ActivityLookupSupplier;
import app.livetv.ui.PlaybackVideoFragment;

import factoryholder.ViewModelFactoryHolder;

/**
 * Hosts the playback fragment and forwards key presses to its view model.
 */
public final class PlaybackActivity extends FragmentHostActivity implements ComponentManager {
   public volatile ActivityComponentHolder component;
   public final Object componentLock = new Object();
   public boolean injected = false;
   /**
    * The view model is created on first getValue(), not when the activity is constructed.
    */
   public final ViewModelLazy viewModel$delegate;

   public PlaybackActivity() {
      this.addOnContextAvailableListener(new ContextListener(this, 1));
      ActivityLookupSupplier factoryProducer = new ActivityLookupSupplier(this, 0);
      this.viewModel$delegate = new ViewModelLazy(ClassReferences.kotlinClassOf(PlaybackActivityViewModel.class), new ActivityLookupSupplier(this, 1), factoryProducer, new ActivityExtrasSupplier(this, 0));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field plus the lock make only one thread create the
      // holder, and later calls skip the lock.
      if (this.component == null) {
         synchronized (this.componentLock) {
            if (this.component == null) {
               this.component = new ActivityComponentHolder((Activity) this);
            }
         }
      }

      return this.component.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The wrapper receives the default factory, so view models the injected bindings do not
      // cover can still be built.
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      ValuePair dependencies = ((ActivityComponentBindings) (ViewModelFactoryEntryPoint) EntryPointLookup.get(this, ViewModelFactoryEntryPoint.class)).viewModelFactoryArguments();
      return new ViewModelFactoryWrapper((Set) dependencies.first, Objects.requireNonNull(defaultFactory), (ViewModelFactoryHolder) dependencies.second);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // After recreation the fragment manager restores the existing fragment, so adding one again
      // here would stack a second playback fragment.
      if (savedInstanceState == null) {
         FragmentHostManager fragmentManager = this.fragments.getSupportFragmentManager();
         PendingTransaction transaction = new PendingTransaction(fragmentManager);
         transaction.add(android.R.id.content, new PlaybackVideoFragment(), null);
         transaction.commit();
      }

   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      PlaybackActivityViewModel viewModel = (PlaybackActivityViewModel) this.viewModel$delegate.getValue();
      // The key is handed to the view model in its own scope, so the job is cancelled when the
      // view model is cleared.
      d_2.L(ViewModelKt.getViewModelScope(viewModel), null, 0, new PlaybackKeyJob(keyCode, viewModel, null), 3);
      // Always defers to super, so the key press is never consumed here.
      return super.onKeyDown(keyCode, event);
   }
}
