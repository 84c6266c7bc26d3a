/*
 * Carries one-off playback events: with no replay and no extra buffer, an emit suspends until
 * subscribers take the value, and eventFlow is its read-only view.
 */
package com.obdanex.androidtv.presentation.stateholder;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class PlaybackActivityViewModel extends ViewModel {
   public final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
   public final SharedFlow<Object> eventFlow;

   public PlaybackActivityViewModel() {
      this.eventFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.events);
   }
}
