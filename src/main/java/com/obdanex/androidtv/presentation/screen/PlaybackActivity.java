/*
 * Hosts live playback: on first creation it adds the player fragment to the content view, and it
 * forwards each key press to its view model by launching a job in that model's coroutine scope.
 * Hilt wiring comes from a lazily created activity component and a view model factory that wraps
 * the default one. The view model itself is resolved on first use through a ViewModelLazy.
 */
package com.obdanex.androidtv.presentation.screen;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import jobs.PlaybackKeyJob;

import kotlinx.coroutines.BuildersKt;
import com.obdanex.androidtv.presentation.stateholder.PlaybackActivityViewModel;

import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Objects;
import java.util.Set;

import listeners.ContextListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;



import app.livetv.ui.ActivityExtrasSupplier;
import app.livetv.ui.ActivityLookupSupplier;
import app.livetv.ui.LivePlayerFragment;


public final class PlaybackActivity extends FragmentActivity implements GeneratedComponentManager {
   public volatile ActivityComponentManager component;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public final ViewModelLazy viewModel$delegate;

   public PlaybackActivity() {
      this.addOnContextAvailableListener(new ContextListener(this, 1));
      ActivityLookupSupplier factoryProducer = new ActivityLookupSupplier(this, 0);
      this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PlaybackActivityViewModel.class), new ActivityLookupSupplier(this, 1), factoryProducer, new ActivityExtrasSupplier(this, 0));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets the fast path skip the lock, and the
      // second null check under componentLock keeps concurrent first calls from building two
      // managers.
      if (this.component == null) {
         synchronized (this.componentLock) {
            if (this.component == null) {
               this.component = new ActivityComponentManager((Activity) this);
            }
         }
      }

      return this.component.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(defaultFactory));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // A null bundle means a fresh start; after recreation the fragment manager restores the
      // fragment itself, so adding it again would stack a second player.
      if (savedInstanceState == null) {
         FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
         transaction.add(android.R.id.content, new LivePlayerFragment(), null);
         transaction.commit();
      }

   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      PlaybackActivityViewModel viewModel = (PlaybackActivityViewModel) this.viewModel$delegate.getValue();
      // The job is launched, not awaited: it runs later in the view model scope and is cancelled
      // if the view model is cleared.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaybackKeyJob(keyCode, viewModel, null));
      // The key is not consumed here, so the default handling still decides the return value.
      return super.onKeyDown(keyCode, event);
   }
}
