/*
 * Drives the splash screen. It holds the dependencies the startup job uses and four flows the
 * activity observes: a ui state with both flags false, a one-slot event stream, an error state
 * holding SplashScreen(null), and a loading state that starts at LoadingMarker. The startup job is
 * launched on the default dispatcher from the constructor, so work begins as soon as the view
 * model is created and ends when its scope is cancelled on clearing.
 */
package com.obdanex.androidtv.presentation.stateholder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.jobs.SplashStartupJob;

import kotlinx.coroutines.BuildersKt;

import app.network.ConnectivityChecker;

import app.ui.text.SplashScreen;

import kotlinx.coroutines.Dispatchers;

import app.content.GetAppTextsUseCase;
import app.content.PageListLoader;
import app.content.DeviceChecker;

import loading.LoadingMarker;

import app.ui.state.SplashUiState;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import update.ForceUpdateUseCase;
import update.UpdatePayload;

public final class SplashViewModel extends ViewModel {
   public final PageListLoader configUseCase;
   public final GetAppTextsUseCase appTextsUseCase;
   public final DeviceChecker devicesUseCase;
   public final ForceUpdateUseCase forceUpdateUseCase;
   public final ConnectivityChecker connectivityChecker;
   public final MutableStateFlow<SplashUiState> uiState;
   public final StateFlow<SplashUiState> uiStateFlow;
   public final MutableSharedFlow<Object> eventBuffer;
   public final SharedFlow<Object> eventFlow;
   public final MutableStateFlow<SplashScreen> errorState;
   public final StateFlow<SplashScreen> errorFlow;
   public final MutableStateFlow<UpdatePayload> loadingState;
   public final StateFlow<UpdatePayload> loadingFlow;

   public SplashViewModel(PageListLoader getConfigUseCase, GetAppTextsUseCase getAppTextsUseCase, DeviceChecker getDevicesUseCase, ForceUpdateUseCase forceUpdateUseCase, ConnectivityChecker connectivityChecker) {
      super();
      this.configUseCase = getConfigUseCase;
      this.appTextsUseCase = getAppTextsUseCase;
      this.devicesUseCase = getDevicesUseCase;
      this.forceUpdateUseCase = forceUpdateUseCase;
      this.connectivityChecker = connectivityChecker;
      this.uiState = StateFlowKt.MutableStateFlow(new SplashUiState(false, false));
      this.uiStateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.uiState);
      // Replay 1 keeps the latest event, so a collector that subscribes after the emit still
      // receives it; extra buffer 0 with SUSPEND makes a new emit wait for slow collectors.
      this.eventBuffer = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
      this.eventFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.eventBuffer);
      this.errorState = StateFlowKt.MutableStateFlow(new SplashScreen(null));
      this.errorFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.errorState);
      this.loadingState = StateFlowKt.MutableStateFlow(LoadingMarker.INSTANCE);
      this.loadingFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.loadingState);
      // A new SplashStartupJob, given this view model, is created per launch and run as the
      // coroutine body.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SplashStartupJob(this).run(scope, continuation));
   }

}
