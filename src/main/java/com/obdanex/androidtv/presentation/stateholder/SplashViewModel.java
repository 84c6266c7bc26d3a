package com.obdanex.androidtv.presentation.stateholder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.jobs.SplashStartupJob;

import com.bumptech.glide.d_2;

import network.ConnectivityChecker;

import app.ui.text.SplashScreen;

import coroutines.DispatcherPool;

import app.content.GetAppTextsUseCase;
import app.content.PageListLoader;
import app.content.DeviceChecker;

import loading.LoadingMarker;

import app.ui.state.SplashUiState;

import flow.SharedFlowView;
import flow.ReadOnlyState;
import flow.EventChannel;
import flow.SharedFlowFactory;
import flow.MutableState;
import flow.MutableStateFactory;

import update.ForceUpdateUseCase;

/**
 * Runs the startup checks and publishes UI state, one-off events, errors and loading as separate
 * flows.
 */
public final class SplashViewModel extends ViewModel {
   public final PageListLoader configUseCase;
   public final GetAppTextsUseCase appTextsUseCase;
   public final DeviceChecker devicesUseCase;
   public final ForceUpdateUseCase forceUpdateUseCase;
   public final ConnectivityChecker connectivityChecker;
   public final MutableState uiState;
   public final ReadOnlyState uiStateFlow;
   public final EventChannel eventBuffer;
   public final SharedFlowView eventFlow;
   public final MutableState errorState;
   public final ReadOnlyState errorFlow;
   public final MutableState loadingState;
   public final ReadOnlyState loadingFlow;

   public SplashViewModel(PageListLoader getConfigUseCase, GetAppTextsUseCase getAppTextsUseCase, DeviceChecker getDevicesUseCase, ForceUpdateUseCase forceUpdateUseCase, ConnectivityChecker connectivityChecker) {
      super();
      this.configUseCase = getConfigUseCase;
      this.appTextsUseCase = getAppTextsUseCase;
      this.devicesUseCase = getDevicesUseCase;
      this.forceUpdateUseCase = forceUpdateUseCase;
      this.connectivityChecker = connectivityChecker;
      // Both flags start false, so the screen is not ready until the startup job updates them.
      this.uiState = MutableStateFactory.create(new SplashUiState(false, false));
      this.uiStateFlow = new ReadOnlyState(this.uiState);
      // eventFlow wraps this buffer read-only, so only this class emits events.
      this.eventBuffer = SharedFlowFactory.create(1, 6);
      this.eventFlow = new SharedFlowView(this.eventBuffer);
      // The error state starts with a null payload.
      this.errorState = MutableStateFactory.create(new SplashScreen(null));
      this.errorFlow = new ReadOnlyState(this.errorState);
      this.loadingState = MutableStateFactory.create(LoadingMarker.INSTANCE);
      this.loadingFlow = new ReadOnlyState(this.loadingState);
      // The startup job begins in the constructor on the default dispatcher, so it runs once per
      // view model instance.
      d_2.L(ViewModelKt.getViewModelScope(this), DispatcherPool.DEFAULT, 0, new SplashStartupJob(this, null), 2);
   }

}
