/*
 * Loads program details for an info screen. It starts in Loading, reads the program and two flags
 * from the saved state, and launches ContentInfoLoad in its scope at construction, exposing state
 * as a read-only view of mutableState.
 */
package com.obdanex.androidtv.presentation.stateholder;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.ui.state.Loading;

import app.jobs.ContentInfoLoad;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import media.stream.ChannelEpg;

import java.util.Objects;

import app.content.GetAppTextsUseCase;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ContentInfoViewModel extends ViewModel {
   public final GetAppTextsUseCase appTextsUseCase;
   public final MutableStateFlow mutableState;
   public final StateFlow state;

   public ContentInfoViewModel(SavedStateHandle savedStateHandle, GetAppTextsUseCase getAppTextsUseCase) {
      super();
      this.appTextsUseCase = getAppTextsUseCase;
      this.mutableState = StateFlowKt.MutableStateFlow(Loading.INSTANCE);
      this.state = FlowKt.asStateFlow(this.mutableState);
      ChannelEpg program = (ChannelEpg) savedStateHandle.get("arg_program");
      // A flag is true only when the stored value equals Boolean.TRUE; a missing key or any other
      // value gives false. The program is null if arg_program is absent.
      boolean recordable = Objects.equals(savedStateHandle.get("channel_recordable"), Boolean.TRUE);
      boolean hasDvr = Objects.equals(savedStateHandle.get("has_dvr"), Boolean.TRUE);
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentInfoLoad(program, this, recordable, hasDvr, null));
   }

}
