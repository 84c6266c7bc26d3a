/*
 * Shows a full-screen splash video while its view model loads startup data, then moves to
 * playback. The video follows the activity lifecycle: started in onStart, paused and resumed with
 * the activity, and stopped in onStop. Three view model flows are collected in the lifecycle
 * scope, so collection ends when the activity is destroyed. openNextScreen decides from the ui
 * state and the update check whether to leave, and navigateToPlayback starts PlaybackActivity and
 * closes the splash.
 */
package com.obdanex.androidtv.presentation.screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.lifecycle.ViewModelLazy;

import androidx.lifecycle.LifecycleOwnerKt;
import com.obdanex.androidtv.presentation.stateholder.SplashViewModel;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.FlowKt;


import app.livetv.ui.ActivityExtrasSupplier;
import app.livetv.ui.ActivityLookupSupplier;
import app.livetv.ui.ComponentActivityBase;
import app.livetv.ui.SplashCompletionListener;
import app.livetv.ui.SplashErrorListener;
import app.livetv.ui.SplashEventCollector;
import ui.SplashNavigationCollector;
import app.livetv.ui.SplashReadyCollector;

@SuppressLint({"CustomSplashScreen"})
public final class SplashActivity extends ComponentActivityBase {
   public static final int INITIAL_STATE = 0;
   public static final int INIT_TOKEN = INITIAL_STATE;
   public VideoView videoView;
   public final ViewModelLazy viewModel$delegate;

   public SplashActivity() {
      ActivityLookupSupplier factoryProducer = new ActivityLookupSupplier(this, 2);
      this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashViewModel.class), new ActivityLookupSupplier(this, 3), factoryProducer, new ActivityExtrasSupplier(this, 1));
   }

   public final SplashViewModel getViewModel() {
      return (SplashViewModel) this.viewModel$delegate.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // A failure while setting up the video is only printed, so the flow collection below still
      // starts.
      try {
         this.setContentView(this.videoView = new VideoView(this));
         // The splash video is bundled as a raw resource of this package.
         Uri videoUri = Uri.parse("android.resource://" + this.getPackageName() + "/2131820550");
         this.videoView.setVideoURI(videoUri);
         this.videoView.setOnCompletionListener(new SplashCompletionListener(this));
         this.videoView.setOnErrorListener(new SplashErrorListener(this));
      } catch (Exception e) {
         e.printStackTrace();
      }

      SplashViewModel model = this.getViewModel();
      SplashNavigationCollector navigationCollector = new SplashNavigationCollector(this, null);
      // The three launchIn calls run concurrently; each getViewModel call returns the same lazily
      // created instance.
      FlowKt.launchIn(FlowKt.onEach(model.eventFlow, navigationCollector), LifecycleOwnerKt.getLifecycleScope(this));
      model = this.getViewModel();
      SplashEventCollector eventCollector = new SplashEventCollector(this, null);
      FlowKt.launchIn(FlowKt.onEach(model.loadingFlow, eventCollector), LifecycleOwnerKt.getLifecycleScope(this));
      model = this.getViewModel();
      SplashReadyCollector readyCollector = new SplashReadyCollector(this, null);
      FlowKt.launchIn(FlowKt.onEach(model.uiStateFlow, readyCollector), LifecycleOwnerKt.getLifecycleScope(this));
   }

   @Override
   public final void onPause() {
      super.onPause();
      this.videoView.pause();
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.videoView.resume();
   }

   @Override
   public final void onStart() {
      super.onStart();
      this.videoView.start();
   }

   @Override
   public final void onStop() {
      super.onStop();
      this.videoView.stopPlayback();
   }

   public static final void openNextScreen(SplashActivity activity) {
      // Both the ready state and the update check may ask for the next screen: it opens once, when
      // data and video are done and the check is up to date, or when the user went on (Later).
      SplashViewModel model = activity.getViewModel();
      app.ui.state.SplashUiState state = model.uiState.getValue();
      Object check = model.loadingState.getValue();
      // && binds tighter than ||, so a ProceedEvent alone is enough, while an UpToDateEvent also
      // needs both flags; for example, UpToDateEvent with videoCompleted false yields not ready.
      boolean ready = check instanceof events.ProceedEvent || check instanceof events.UpToDateEvent && state.dataRetrieved && state.videoCompleted;
      // Once navigateToPlayback has run, isFinishing returns true, so a second request from
      // another collector does not start PlaybackActivity again.
      if (ready && !activity.isFinishing()) {
         navigateToPlayback(activity);
      }
   }

   public static final void navigateToPlayback(SplashActivity this$0) {
      this$0.startActivity(new Intent(this$0, PlaybackActivity.class));
      // finishAffinity closes this activity and those below it in the same task that share its
      // affinity, so Back from playback does not return to the splash.
      this$0.finishAffinity();
   }
}
