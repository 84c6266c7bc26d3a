package com.obdanex.androidtv.presentation.stateholder;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.ui.state.Loading;

import app.jobs.ContentInfoLoad;

import com.bumptech.glide.d_2;

import media.stream.ChannelEpg;

import java.util.Objects;

import app.content.GetAppTextsUseCase;

import flow.MutableState;
import flow.MutableStateFactory;
import flow.ReadOnlyState;

/**
 * Loads program details from navigation arguments and exposes them through a read-only state.
 */
public final class ContentInfoViewModel extends ViewModel {
   public final GetAppTextsUseCase appTextsUseCase;
   public final MutableState mutableState;
   public final ReadOnlyState state;

   public ContentInfoViewModel(SavedStateHandle savedStateHandle, GetAppTextsUseCase getAppTextsUseCase) {
      super();
      this.appTextsUseCase = getAppTextsUseCase;
      // Observers see Loading until the load job publishes a result.
      this.mutableState = MutableStateFactory.create(Loading.INSTANCE);
      this.state = new ReadOnlyState(this.mutableState);
      // Null if the argument is absent.
      ChannelEpg program = (ChannelEpg) savedStateHandle.get("arg_program");
      // Comparing against Boolean.TRUE is null-safe, so a missing or non-Boolean argument counts
      // as false.
      boolean recordable = Objects.equals(savedStateHandle.get("channel_recordable"), Boolean.TRUE);
      boolean hasDvr = Objects.equals(savedStateHandle.get("has_dvr"), Boolean.TRUE);
      // The load starts as soon as the view model is built and is cancelled with its scope.
      d_2.L(ViewModelKt.getViewModelScope(this), null, 0, new ContentInfoLoad(program, this, recordable, hasDvr, null), 3);
   }

}
