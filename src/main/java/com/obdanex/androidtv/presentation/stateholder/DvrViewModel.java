/*
 * A view model whose constructor creates a mutable state flow seeded with a new DvrState.
 */
package com.obdanex.androidtv.presentation.stateholder;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import state.DvrState;

import kotlinx.coroutines.flow.StateFlowKt;

public final class DvrViewModel extends ViewModel {

   public DvrViewModel(SavedStateHandle savedStateHandle) {
      super();
      StateFlowKt.MutableStateFlow(new DvrState());
   }
}
